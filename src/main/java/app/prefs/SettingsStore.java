/*
 * Wraps an app-private SharedPreferences file named after the package, which holds the ad-removal
 * and subscription flags and the scan settings as Gson JSON. Each instance makes one Editor in its
 * constructor and reuses it, and every write here calls commit, which writes synchronously.
 * isRemoveAds copies the stored flags into the static AdManager.isAdsFree as well as returning the
 * result.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.AdManager;
import app.model.SettingBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SettingsStore {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;


    public SettingsStore(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
        editor = preferences.edit();
    }

    /**
     * The result is true if either "removeAds" or "isSubscribed" is stored as true, and it is also
     * written into AdManager.isAdsFree.
     */
    public boolean isRemoveAds() {
        AdManager.isAdsFree = preferences.getBoolean("removeAds", false);
        if(!AdManager.isAdsFree){
            AdManager.isAdsFree = preferences.getBoolean("isSubscribed", false);
        }
        return AdManager.isAdsFree;
    }

    // Resets the stored subscription state and refreshes the ad-free flag.
    public void clearSubscription() {
        editor.putBoolean("isSubscribed", false);
        editor.commit();
        editor.putString("mSubscribedPlan", "");
        editor.commit();
        editor.putLong("mSubscribedTime", 0L);
        editor.commit();
        editor.commit();
        // Recomputes AdManager.isAdsFree, which stays true if "removeAds" is still set.
        isRemoveAds();
    }

    public boolean isSubscribed() {
        return preferences.getBoolean("isSubscribed", false);
    }

    public SettingBean loadSettings() {
        Gson gSon = new Gson();
        String prefString = preferences.getString("mSettings", null);
        Type typeRef = new TypeToken<SettingBean>() {  }.getType();
        // Returns null when nothing has been saved; malformed JSON is not caught here, so the Gson
        // parse exception reaches the caller.
        return prefString != null ? (SettingBean) gSon.fromJson(prefString, typeRef) : null;
    }

    public void saveSettings(SettingBean settingBean) {
        // A serialization failure is printed and the previously stored JSON is left in place.
        try {
            String prefString = new Gson().toJson(settingBean);
            editor.putString("mSettings", prefString);
            editor.commit();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
