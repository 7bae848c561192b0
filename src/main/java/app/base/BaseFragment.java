package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends i.a.a.a.b {

    public Unbinder unbinder;

    @Override
    public void
    R(Bundle savedInstanceState) {
        super.R(savedInstanceState);
    }

    @Override
    public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the view itself; true would attach it
        // twice.
        View view = inflater.inflate(getLayoutId(), container, false);
        // The unbinder is kept for W.
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    @Override
    public void O(Context context) {
        super.O(context);
    }

    @Override
    public void W() {
        super.W();
        // unbinder is set only in U; if U never ran, it is null here.
        unbinder.unbind();
    }

    public abstract int getLayoutId();

    public abstract View initViews(View v);

}
