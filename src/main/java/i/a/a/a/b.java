package i.a.a.a;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments.
 */
public abstract class b extends Fragment {
}
