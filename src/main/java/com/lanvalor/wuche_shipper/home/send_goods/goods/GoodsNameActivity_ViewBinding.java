/*
 * Connects GoodsNameActivity to its layout. The constructor finds the flow layout, the list and
 * the confirm button, and routes button clicks to the activity's onClick. unbind clears those
 * references and the listener, and it may run only once.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsNameActivity_ViewBinding<T extends GoodsNameActivity> implements Unbinder {
    protected T target;

    private View viewBtnDetermine;

    @UiThread
    public GoodsNameActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup is required, so the layout must contain every one of these ids.
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        viewBtnDetermine = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
        // The debouncing listener ignores a click that comes right after another, so a double tap
        // does not confirm twice.
        viewBtnDetermine.setOnClickListener(new DebouncingOnClickListener() {
                                                @Override
                                                public void doClick(View v) {
                                                    target.onClick(v);
                                                }
                                            }
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFlowLayout = null;
        target.mRecyclerView = null;

        viewBtnDetermine.setOnClickListener(null);
        viewBtnDetermine = null;

        this.target = null;
    }
}
