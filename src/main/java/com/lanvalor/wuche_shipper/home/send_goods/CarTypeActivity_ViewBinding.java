/*
 * Binds CarTypeActivity for ButterKnife: the constructor puts the two tag layouts into their
 * fields and sends clicks on btn_determine, through a debouncing listener, to the activity's
 * onClick. unbind clears both fields and that listener, and throws if called a second time.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CarTypeActivity_ViewBinding<T extends CarTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm button only so unbind can remove its listener.
   */
  private View view2131230803;

  @UiThread
  public CarTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTagFlowLayout1 = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mTagFlowLayout1'", TagFlowLayout.class);
    // Each lookup throws with the quoted field name if the layout lacks the id or the view is not
    // a TagFlowLayout.
    target.mTagFlowLayout2 = Utils.findRequiredViewAsType(source, R.id.id_flowlayout1, "field 'mTagFlowLayout2'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
    view2131230803 = view;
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
    this.target = null;

    target.mTagFlowLayout1 = null;
    target.mTagFlowLayout2 = null;

    view2131230803.setOnClickListener(null);
    view2131230803 = null;
  }
}
