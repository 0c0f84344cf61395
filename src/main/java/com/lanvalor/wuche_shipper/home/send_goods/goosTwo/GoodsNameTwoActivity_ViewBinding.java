/*
 * Connects GoodsNameTwoActivity to its layout. The constructor fills the four lists, the two
 * divider views and the save text view, and sends taps on that text view to the activity's
 * onClick. unbind nulls the same fields and removes the listener. Every lookup is a required one,
 * so the layout must hold each id or binding fails at the first id it lacks.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goosTwo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class GoodsNameTwoActivity_ViewBinding<T extends GoodsNameTwoActivity> implements Unbinder {
    protected T target;

    private View viewTvRightText;

    @UiThread
    public GoodsNameTwoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.recycler_view1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recycler_view1'", RecyclerView.class);
        target.recycler_view2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recycler_view2'", RecyclerView.class);
        target.recycler_view3 = Utils.findRequiredViewAsType(source, R.id.recycler_view3, "field 'recycler_view3'", RecyclerView.class);
        target.recycler_view4 = Utils.findRequiredViewAsType(source, R.id.recycler_view4, "field 'recycler_view4'", RecyclerView.class);
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
        // A single lookup serves both the field and the click method, and castView then checks
        // that the view is a TextView before storing it.
        View view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
        target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
        viewTvRightText = view;
        // The debouncing listener ignores a tap that closely follows another, so save does not
        // fire twice from a quick double tap.
        viewTvRightText.setOnClickListener(new DebouncingOnClickListener() {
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
        // Bindings can be cleared only once; the first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recycler_view1 = null;
        target.recycler_view2 = null;
        target.recycler_view3 = null;
        target.recycler_view4 = null;
        target.view_line = null;
        target.view_line1 = null;
        target.tv_right_text = null;

        // The listener is removed so the view no longer holds a reference to the activity through
        // it.
        viewTvRightText.setOnClickListener(null);
        viewTvRightText = null;

        this.target = null;
    }
}
