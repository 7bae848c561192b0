/*
 * Fetches remote values and saves ad unit ids and a latest version into SettingsStore preferences;
 * getAdUnitId reads ids from the preferences file named after the package and falls back to string
 * resources. The static initializer builds remoteConfig once, when the class is first loaded, from
 * three caches named fetch, activate and defaults plus a settings store. fetchConfig does nothing
 * after a completed fetch has set initialized, and it runs the callback and returns when no
 * network is active. Otherwise it applies defaults and settings, then starts a task whose
 * completion listener copies the values. The callback is invoked only on the offline path.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import app.prefs.SettingsStore;

import c.e.b.b.e.a.so2;
import c.e.b.b.g.e0;

import com.binback.datarecovery.recyclebin.R;

import app.util.AppUtils;

import java.util.HashMap;
import java.util.concurrent.Executor;

public class RemoteAdConfig {
    /**
     * Defaults set before each fetch; it holds only AppLatestVersion, mapped to an empty string.
     */
    public static HashMap<String, Object> configDefaults;
    public static c.e.d.v.j remoteConfig;
    public static SettingsStore prefs;
    /**
     * Set by the completion listener whether or not the task succeeded, so after one completed
     * fetch later fetchConfig calls return at once; offline calls leave it false.
     */
    public static boolean initialized;

    static {
        new c.e.e.j();
        initialized = false;
        c.e.d.g_2 app = c.e.d.g_2.b();
        app.a();
        c.e.d.v.p component = app.d.a(c.e.d.v.p.class);
        c.e.d.v.j config;
        // Locking the component keeps the cache lookups and config construction from interleaving
        // with other code that locks the same object.
        synchronized (component) {
            c.e.d.v.q.j fetchCache = component.b("firebase", "fetch");
            c.e.d.v.q.j activateCache = component.b("firebase", "activate");
            c.e.d.v.q.j defaultsCache = component.b("firebase", "defaults");
            // The settings file name is frc_, then component.h, then _firebase_settings; for an h
            // of abc it is frc_abc_firebase_settings.
            SharedPreferences sharedPreferences = component.b.getSharedPreferences(String.format("%s_%s_%s_%s", "frc",
                    component.h, "firebase", "settings"), Context.MODE_PRIVATE);
            c.e.d.v.q.n settingsStorage = new c.e.d.v.q.n(sharedPreferences);
            c.e.d.v.q.m valueGetter = new c.e.d.v.q.m(component.c_4, activateCache, defaultsCache);
            c.e.d.g_2 componentApp = component.d;
            c.e.d.r.b<c.e.d.k.a.a> provider = component.g;
            componentApp.a();
            c.e.d.v.q.p configListener;
            // only the default app gets the value listener
            if (componentApp.b.equals("[DEFAULT]")) {
                configListener = new c.e.d.v.q.p(provider);
            } else {
                configListener = null;
            }
            if (configListener != null) {
                c.e.d.v.q.p listener = configListener;
                c.e.b.b.b.l.c_2<String, c.e.d.v.q.k> consumer = (key, container) -> listener.a(key, container);
                // The consumer is added under the list's own lock, so other code that locks
                // valueGetter.a does not see the list mid-change.
                synchronized (valueGetter.a) {
                    valueGetter.a.add(consumer);
                }
            }
            config = component.a(component.d, "firebase", component.e, component.f, component.c_4, fetchCache,
                    activateCache, defaultsCache, component.d("firebase", fetchCache, settingsStorage), valueGetter,
                    settingsStorage);
        }
        remoteConfig = config;
    }

    @SuppressWarnings("unchecked")
    public static void fetchConfig(Context context, FetchCallback callback) {
        try {
            if (initialized) {
                return;
            }
            // prefs is recreated on each call until initialized is set.
            prefs = new SettingsStore(context);
            boolean connected = false;
            // Any exception while checking connectivity leaves connected false, so the call takes
            // the offline path.
            try {
                ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager.getActiveNetworkInfo() != null &&
                    connectivityManager.getActiveNetworkInfo().isConnected()) {
                    connected = true;
                }
                StringBuilder connectivityLog = new StringBuilder();
                connectivityLog.append("=== ");
                connectivityLog.append(connected);
                connectivityLog.toString().isEmpty();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With no network, nothing is fetched and the callback is run instead.
            if (!connected) {
                if(callback != null)
                    callback.onFetched();
                return;
            }
            configDefaults = new HashMap<>();
            configDefaults.put("AppLatestVersion", "");
            remoteConfig.j(configDefaults);
            c.e.d.v.o.b settingsBuilder = new c.e.d.v.o.b();
            settingsBuilder.b = 1L;
            settingsBuilder.a = 5L;
            final c.e.d.v.o settings = new c.e.d.v.o(settingsBuilder,null);
            final c.e.d.v.j fc = remoteConfig;

            c.e.b.b.b.l.h_2.d(fc.b, () -> fc.g(settings));
            c.e.b.b.g.i_2<Boolean> fetchTask = remoteConfig.b();
            c.e.b.b.g.d_2<Boolean> completeListener = new c.e.b.b.g.d_2<Boolean>()  {

                    public void a(c.e.b.b.g.i_2<Boolean> task) {
                        // Values are copied only when task.j() is true; a false result still falls
                        // through to set initialized.
                        if (task.j()) {
                            boolean updated = (Boolean)task.h();
                            if(prefs == null)
                                prefs = new SettingsStore(context);
                            final String appId = remoteConfig.c("Admob_AppId");
                            final String bannerId = remoteConfig.c("Admob_Banner");
                            final String nativeId = remoteConfig.c("Admob_Native");
                            final String OpenId = remoteConfig.c("Admob_Open");
                            final String RewardId = remoteConfig.c("Admob_Reward");
                            final String InterId = remoteConfig.c("Admob_Interstitial");
                            if (prefs != null) {
                                // The six ids are stored under the same keys they are read with,
                                // which are also the keys getAdUnitId looks up.
                                prefs.editor.putString("Admob_AppId", appId);
                                prefs.editor.commit();
                                prefs.editor.putString("Admob_Banner", bannerId);
                                prefs.editor.commit();
                                prefs.editor.putString("Admob_Native", nativeId);
                                prefs.editor.commit();
                                prefs.editor.putString("Admob_Open", OpenId);
                                prefs.editor.commit();
                                prefs.editor.putString("Admob_Reward", RewardId);
                                prefs.editor.commit();
                                prefs.editor.putString("Admob_Interstitial", InterId);
                                prefs.editor.commit();
                                // so2.f().c runs only when AppUtils.isEmpty(appId) is false.
                                if(!AppUtils.isEmpty(appId))
                                    so2.f().c(context,appId,null);
                            }
                            final String latestVersionText = remoteConfig.c("AppLatestVersion");
                            if(!AppUtils.isEmpty(latestVersionText)) {
                                // The version must be a whole number: "12" is stored as 12, while
                                // a value such as "1.2" throws NumberFormatException here, so
                                // initialized is not set and a later call fetches again.
                                int latestVersion = Integer.parseInt(latestVersionText);
                                if (prefs != null) {
                                    prefs.editor.putInt("AppLatestVersion", latestVersion);
                                    prefs.editor.commit();
                                }
                            }
                        }
                        initialized = true;
                    }
                };
            // fetchTask must be an e0, or the cast throws and the outer catch prints it;
            // completeListener is registered on b_3 to run through the executor in c.e.b.b.g.k.a
            // before p() is called.
            e0 taskImpl = (e0) fetchTask;
            Executor executor = c.e.b.b.g.k.a;
            taskImpl.b_3.b(new c.e.b.b.g.t<>(executor, completeListener));
            taskImpl.p();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * A stored value is returned when AppUtils.isEmpty rejects nothing, that is, when AppUtils.isEmpty(adId) is false.
     * Otherwise the six known keys fall back to string resources, and any other key returns the
     * stored value unchanged.
     */
    public static String getAdUnitId(Context context, String adType) {
        String adUnitId;
        // Reads from the preferences file named after the package; a missing key yields an empty
        // string.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        adType.equalsIgnoreCase("");
        String adId = sharedPreferences.getString(adType,"");

        if(!AppUtils.isEmpty(adId))
            return adId;

        // For example, "Admob_Banner" with nothing stored returns the banner_id resource, while an
        // unknown key such as "Admob_Other" returns the value that AppUtils.isEmpty rejected.
        switch (adType){
            case "Admob_AppId":
                adUnitId = context.getResources().getString(R.string.app_id);
                break;
            case "Admob_Banner":
                adUnitId = context.getResources().getString(R.string.banner_id);
                break;
            case "Admob_Native":
                adUnitId = context.getResources().getString(R.string.native_id);
                break;
            case "Admob_Open":
                adUnitId = context.getResources().getString(R.string.open_id);
                break;
            case "Admob_Reward":
                adUnitId = context.getResources().getString(R.string.reward_id);
                break;
            case "Admob_Interstitial":
                adUnitId = context.getResources().getString(R.string.interstitial_id);
                break;
            default:
                adUnitId = adId;

        }
        return adUnitId;


    }

    /**
     * fetchConfig runs this only when no network is active; a fetch that goes ahead does not call
     * it.
     */
    public interface FetchCallback{
        void onFetched();
    }
}
