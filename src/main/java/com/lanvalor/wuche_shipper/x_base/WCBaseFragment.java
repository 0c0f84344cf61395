/*
 * Base fragment for the app's pages. onCreateView inflates the layout from getLayoutId(), binds
 * the ButterKnife fields to it and keeps the host as a WCBaseActivity; onViewCreated then calls
 * initView(), so subclasses can use the bound views there. The dialog, toast, navigation and
 * RecyclerView helpers all hand on to that host through mActivity, which is only set in
 * onCreateView. onDestroyView releases the binding.
 */
package com.lanvalor.wuche_shipper.x_base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every page inside a screen: binds the layout of getLayoutId(), then calls initView().
 * Its helpers hand on to the WCBaseActivity that holds it.
 */
public abstract class WCBaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Each fragment instance gets its own empty parameter set for subclasses to fill before a
     * request.
     */
    protected HttpParams mParams = new HttpParams();
    /**
     * Holds the same HttpHeaders object that WCBaseActivity.HEADERS refers to when the fragment is
     * built, so entries put into it later, such as the Authorization header, show up here too.
     */
    protected HttpHeaders mHeaders = WCBaseActivity.HEADERS;
    protected Bundle mBundle = new Bundle();
    protected WCBaseActivity mActivity;
    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before the view is returned, so the fields are ready when onViewCreated
        // calls initView().
        mUnbinder = ButterKnife.bind(this, view);
        // The cast needs the host to extend WCBaseActivity; any other host throws
        // ClassCastException here.
        mActivity = (WCBaseActivity) getActivity();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder was set in onCreateView, which always runs before this view's onDestroyView.
        mUnbinder.unbind();
    }

    @Override
    public void onClick(View v) {
    }

    public void showDialog() {
        mActivity.showDialog();
    }

    public void hideDialog() {
        mActivity.hideDialog();
    }

    public void toastShow(String msg) {
        mActivity.toastShow(msg);
    }

    public void openActivity(Class<?> cls) {
        mActivity.openActivity(cls);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        mActivity.openActivity(cls, bundle);
    }

    public void setRecycleViewLayoutManager(RecyclerView recyclerView) {
        mActivity.setRecycleViewLayoutManager(recyclerView);
    }
}
