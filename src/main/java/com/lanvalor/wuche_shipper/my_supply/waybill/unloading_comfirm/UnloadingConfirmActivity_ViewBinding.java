/*
 * Connects UnloadingConfirmActivity's layout to the activity: the constructor looks up each view
 * by its id in source and stores it, cast to the expected type, in the activity's fields. It also
 * sends clicks on ll_otherFee, btn_save and btn_turnDown to the activity's single onClick. unbind
 * reverses all of this. Call the constructor once and then unbind once; a second unbind throws.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.unloading_comfirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class UnloadingConfirmActivity_ViewBinding<T extends UnloadingConfirmActivity> implements Unbinder {
  /**
   * Holds the bound activity. It is set to null at the end of unbind, and unbind uses that null as
   * its sign that bindings were already cleared.
   */
  protected T target;

  /**
   * Views with click listeners are kept in fields like this one so unbind can detach their
   * listeners later.
   */
  private View view2131231100;

  private View view2131230816;

  private View view2131230820;

  /**
   * Must run on the UI thread. source is the root view that all the ids below are searched under.
   */
  @UiThread
  public UnloadingConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted description only appears in the error thrown when the id is missing or the view
    // has a different type, so a layout change that drops a view fails here rather than later.
    target.tv_driverName = Utils.findRequiredViewAsType(source, R.id.tv_driverName, "field 'tv_driverName'", TextView.class);
    target.tv_driverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driverPhone, "field 'tv_driverPhone'", TextView.class);
    target.tv_carGrad = Utils.findRequiredViewAsType(source, R.id.tv_carGrad, "field 'tv_carGrad'", TextView.class);
    target.tv_unloadWeight = Utils.findRequiredViewAsType(source, R.id.tv_unloadWeight, "field 'tv_unloadWeight'", TextView.class);
    target.tv_lastUnloadingTime = Utils.findRequiredViewAsType(source, R.id.tv_lastUnloadingTime, "field 'tv_lastUnloadingTime'", TextView.class);
    target.sc_switch1 = Utils.findRequiredViewAsType(source, R.id.sc_switch1, "field 'sc_switch1'", SwitchCompat.class);
    target.el_layout1 = Utils.findRequiredViewAsType(source, R.id.el_layout1, "field 'el_layout1'", ExpandableLayout.class);
    target.sc_switch2 = Utils.findRequiredViewAsType(source, R.id.sc_switch2, "field 'sc_switch2'", SwitchCompat.class);
    target.el_layout2 = Utils.findRequiredViewAsType(source, R.id.el_layout2, "field 'el_layout2'", ExpandableLayout.class);
    target.et_receiptNumber = Utils.findRequiredViewAsType(source, R.id.et_receiptNumber, "field 'et_receiptNumber'", EditText.class);
    target.recycler_receipt = Utils.findRequiredViewAsType(source, R.id.recycler_receipt, "field 'recycler_receipt'", RecyclerView.class);
    target.et_exceptionNotes = Utils.findRequiredViewAsType(source, R.id.et_exceptionNotes, "field 'et_exceptionNotes'", EditText.class);
    target.et_abnormalFee = Utils.findRequiredViewAsType(source, R.id.et_abnormalFee, "field 'et_abnormalFee'", EditText.class);
    target.recycler_abnormal = Utils.findRequiredViewAsType(source, R.id.recycler_abnormal, "field 'recycler_abnormal'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.tv_cargoUnit = Utils.findRequiredViewAsType(source, R.id.tv_cargoUnit, "field 'tv_cargoUnit'", TextView.class);
    target.tv_otherFee = Utils.findRequiredViewAsType(source, R.id.tv_otherFee, "field 'tv_otherFee'", TextView.class);
    // Only the listener is needed here, so the view is fetched without a type cast and is not
    // stored on the activity.
    view2131231100 = Utils.findRequiredView(source, R.id.ll_otherFee, "method 'onClick'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not call onClick twice.
    view2131231100.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same onClick, so the activity has to switch on
        // v.getId() to tell them apart.
        target.onClick(v);
      }
    });
    view2131230816 = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131230816.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view2131230820 = Utils.findRequiredView(source, R.id.btn_turnDown, "method 'onClick'");
    view2131230820.setOnClickListener(new DebouncingOnClickListener() {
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
    // The null check makes a repeated unbind fail loudly instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be freed once the activity no longer shows them; the
    // activity must not use these fields after unbind.
    target.tv_driverName = null;
    target.tv_driverPhone = null;
    target.tv_carGrad = null;
    target.tv_unloadWeight = null;
    target.tv_lastUnloadingTime = null;
    target.sc_switch1 = null;
    target.el_layout1 = null;
    target.sc_switch2 = null;
    target.el_layout2 = null;
    target.et_receiptNumber = null;
    target.recycler_receipt = null;
    target.et_exceptionNotes = null;
    target.et_abnormalFee = null;
    target.recycler_abnormal = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.tv_text = null;
    target.tv_quantity = null;
    target.rl_layout = null;
    target.tv_cargoUnit = null;
    target.tv_otherFee = null;

    // Each anonymous listener captured target, so detaching it stops the views from keeping the
    // activity reachable.
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;

    this.target = null;
  }
}
