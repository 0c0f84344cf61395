/*
 * Connects OrderSourceActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's fields, and routes taps on the confirm and search views to the
 * activity's onClick. unbind reverses this and may run only once.
 */
package com.lanvalor.wuche_shipper.home.send_goods.order_source;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class OrderSourceActivity_ViewBinding<T extends OrderSourceActivity> implements Unbinder {
    /**
     * Activity being bound; null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Tapped views are kept so that unbind can remove their listeners.
     */
    private View view2131230803;
    private View view2131231565;

    @UiThread
    public OrderSourceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup names the field it fills, and fails with an exception when the view is
        // missing or has the wrong type.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.et_searchContent = Utils.findRequiredViewAsType(source, R.id.et_searchContent, "field 'et_searchContent'", EditText.class);
        target.tv_countTotal = Utils.findRequiredViewAsType(source, R.id.tv_countTotal, "field 'tv_countTotal'", TextView.class);
        view2131230803 = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
        // A debouncing listener drops taps that come too close together, so a double tap does not
        // open the popup or search twice.
        view2131230803.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131231565 = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view2131231565.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLinearLayout = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.et_searchContent = null;
        target.tv_countTotal = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        view2131230803.setOnClickListener(null);
        view2131230803 = null;
        view2131231565.setOnClickListener(null);
        view2131231565 = null;

        this.target = null;
    }
}
