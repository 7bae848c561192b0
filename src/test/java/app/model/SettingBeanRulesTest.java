/*
 * Writes one SettingBean with every field away from its default into a Parcel, rewinds the parcel,
 * reads it back through CREATOR and compares the two by toString.
 */
package app.model;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The filter settings keep every field through a parcel (writeToParcel and CREATOR in step). */
@RunWith(RobolectricTestRunner.class)
public class SettingBeanRulesTest {

    @Test
    public void parcelKeepsEveryField() {
        SettingBean bean = new SettingBean();
        bean.deleteMode = 5;
        bean.targetSizeFilter = ">";
        // The size is beyond int range, so writing it as an int would change it; showDCIM is false
        // beside true flags, so swapped booleans would show.
        bean.targetFileSize = 123456789012L;
        bean.extensions = Arrays.asList("png", "3gp");
        bean.enableDateFilter = true;
        bean.fromDate = "01/01/2021";
        bean.toDate = "31/12/2021";
        bean.enableShowDCIM = true;
        bean.showDCIM = false;
        bean.enableDeletedItem = true;

        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // Rewinding is required; without it the read would start after the written data.
        parcel.setDataPosition(0);
        SettingBean copy = SettingBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // toString prints every field.
        assertEquals(bean.toString(), copy.toString());
    }
}
