/*
 * Exercises SettingsStore on the Robolectric application's preferences. A SettingBean saved by one
 * store must be read back by a new store, and the subscription keys must drive isRemoveAds and the
 * static AdManager.isAdsFree. setUp clears isAdsFree before each test because it is process-wide
 * state.
 */
package app.prefs;

import android.content.Context;

import app.ads.AdManager;
import app.model.SettingBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.*;

/** The saved filter settings and the subscription keys that decide ad-free use. */
@RunWith(RobolectricTestRunner.class)
public class SettingsStoreRulesTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AdManager.isAdsFree = false;
    }

    @Test
    public void settingsRoundTrip() {
        // Nothing has been saved yet, so loadSettings returns null rather than defaults.
        assertNull(new SettingsStore(context).loadSettings());
        SettingBean bean = new SettingBean();
        bean.extensions = Arrays.asList("jpg", "mp4");
        bean.targetSizeFilter = ">";
        bean.targetFileSize = 5000;
        bean.enableDateFilter = true;
        bean.fromDate = "01/02/2020";
        bean.showDCIM = false;
        new SettingsStore(context).saveSettings(bean);
        // A new store (as the next screen makes) reads what the last one saved.
        SettingBean loaded = new SettingsStore(context).loadSettings();
        assertEquals(bean.extensions, loaded.extensions);
        assertEquals(">", loaded.targetSizeFilter);
        assertEquals(5000, loaded.targetFileSize);
        assertTrue(loaded.enableDateFilter);
        assertEquals("01/02/2020", loaded.fromDate);
        assertFalse(loaded.showDCIM);
    }

    @Test
    public void subscriptionKeys() {
        SettingsStore store = new SettingsStore(context);
        assertFalse(store.isRemoveAds());
        assertFalse(AdManager.isAdsFree);

        // The keys go straight through the store's editor and are committed, as a purchase would
        // leave them, so isRemoveAds reads them at once.
        store.editor.putBoolean("isSubscribed", true).putString("mSubscribedPlan", "sku1m")
                .putLong("mSubscribedTime", 7).commit();
        assertTrue(store.isRemoveAds());
        // isRemoveAds also sets AdManager.isAdsFree, so the static follows the most recent check.
        assertTrue(AdManager.isAdsFree);
        store.clearSubscription();
        assertFalse(store.isSubscribed());
        // clearSubscription writes an empty plan and a time of 0 rather than removing the keys, as
        // the defaults null and -1 show.
        assertEquals("", store.preferences.getString("mSubscribedPlan", null));
        assertEquals(0, store.preferences.getLong("mSubscribedTime", -1));
        assertFalse(AdManager.isAdsFree);

        // The one-time remove-ads purchase survives a cleared subscription.
        store.editor.putBoolean("removeAds", true).commit();
        store.clearSubscription();
        assertTrue(AdManager.isAdsFree);
    }
}
