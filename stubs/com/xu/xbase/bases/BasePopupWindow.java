package com.xu.xbase.bases;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Stand-in for the base library's popup: inflates getViewId() into view, and reports a choice
 * through mClickListener.
 */
public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener {

    public interface ClickListener {
        void onClickListener(Object object);
    }

    protected Activity mActivity;
    protected View view;
    protected ClickListener mClickListener;

    public BasePopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        view = LayoutInflater.from(activity).inflate(getViewId(), null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
    }

    public abstract int getViewId();

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }
}
