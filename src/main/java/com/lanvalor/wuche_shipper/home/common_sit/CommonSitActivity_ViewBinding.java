/*
 * Connects CommonSitActivity's five fields to views in its layout, and sends clicks on the right
 * title text and the search icon to its onClick. All lookups happen once in the constructor and
 * throw IllegalStateException if a view is missing or of another type. unbind clears the fields
 * and both listeners, and it can run only once.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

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

public class CommonSitActivity_ViewBinding<T extends CommonSitActivity> implements Unbinder {
  protected T target;

  private View view2131755392;

  private View view2131755464;

  @UiThread
  public CommonSitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // tv_right_text is both a field and a click target, so a single lookup serves both, and
    // castView checks its type.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view2131755392 = view;
    // Both listeners call target.onClick, which tells the views apart by id. The debouncing
    // wrapper lets one click through until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.et_searchContent = Utils.findRequiredViewAsType(source, R.id.et_searchContent, "field 'et_searchContent'", EditText.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131755464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.tv_right_text = null;
    target.mSwipeRefreshLayout = null;
    target.et_searchContent = null;
    target.mLinearLayout = null;

    // The listeners are detached because each one holds target; otherwise the activity would stay
    // reachable through these views.
    view2131755392.setOnClickListener(null);
    view2131755392 = null;
    view2131755464.setOnClickListener(null);
    view2131755464 = null;

    // Setting target to null last makes a second unbind call throw.
    this.target = null;
  }
}
