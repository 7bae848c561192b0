package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.AdManager;
import app.model.SettingBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SettingsStore {

    public SharedPreferences sharedPref;
    public SharedPreferences.Editor preferencesEditor;


    /**
     * Settings live in a private preferences file named after the package, and every write goes
     * through one shared editor.
     */
    public SettingsStore(Context context) {
        if (sharedPref == null) {
            sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
        preferencesEditor = sharedPref.edit();
    }

    /**
     * True if either "removeAds" or "isSubscribed" is stored true. The result is also written to
     * AdManager.isAdsFree.
     */
    public boolean isRemoveAds() {
        AdManager.isAdsFree = sharedPref.getBoolean("removeAds", false);
        if(!AdManager.isAdsFree){
            AdManager.isAdsFree = sharedPref.getBoolean("isSubscribed", false);
        }
        return AdManager.isAdsFree;
    }

    // Resets the stored subscription state and refreshes the ad-free flag.
    public void clearSubscription() {
        preferencesEditor.putBoolean("isSubscribed", false);
        preferencesEditor.commit();
        preferencesEditor.putString("mSubscribedPlan", "");
        preferencesEditor.commit();
        preferencesEditor.putLong("mSubscribedTime", 0L);
        preferencesEditor.commit();
        preferencesEditor.commit();
        // Recomputes AdManager.isAdsFree; a stored "removeAds" true keeps it true.
        isRemoveAds();
    }

    public boolean isSubscribed() {
        return sharedPref.getBoolean("isSubscribed", false);
    }

    public SettingBean loadSettings() {
        Gson gSon = new Gson();
        String prefString = sharedPref.getString("mSettings", null);
        Type typeRef = new TypeToken<SettingBean>() {  }.getType();
        // Returns null when no settings have been saved yet.
        return prefString != null ? (SettingBean) gSon.fromJson(prefString, typeRef) : null;
    }

    public void saveSettings(SettingBean settingBean) {
        try {
            String prefString = new Gson().toJson(settingBean);
            preferencesEditor.putString("mSettings", prefString);
            // commit writes synchronously; a serialization failure is only printed and the stored
            // value stays unchanged.
            preferencesEditor.commit();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
