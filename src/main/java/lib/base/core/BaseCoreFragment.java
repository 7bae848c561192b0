package lib.base.core;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments.
 */
public abstract class BaseCoreFragment extends Fragment {
}
