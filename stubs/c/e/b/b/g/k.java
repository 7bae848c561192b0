// Stand-in for Google Play services' TaskExecutors (not available here): a runs on the main thread.
package c.e.b.b.g;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class k {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
