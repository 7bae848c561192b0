// Stand-in for Firebase Remote Config's ConfigMetadataClient (not available here).
package c.e.d.v.q;

import android.content.SharedPreferences;

public class n {
    public n(SharedPreferences preferences) {
    }
}
