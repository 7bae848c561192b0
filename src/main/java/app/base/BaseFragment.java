/*
 * A base fragment that inflates getLayoutId() without attaching it to the container, binds
 * ButterKnife to the new view, lets the subclass set it up in initViews, and unbinds when the view
 * is destroyed. Subclasses supply only the layout and the setup.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends lib.base.core.BaseCoreFragment {

    public Unbinder unbinder;

    @Override
    public void
    onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is added to the container by the
        // fragment machinery, not here.
        View view = inflater.inflate(getLayoutId(), container, false);
        // The unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView; if onCreateView never ran, it is null here.
        unbinder.unbind();
    }

    public abstract int getLayoutId();

    /**
     * onCreateView ignores the returned value and returns the inflated view itself.
     */
    public abstract View initViews(View v);

}
