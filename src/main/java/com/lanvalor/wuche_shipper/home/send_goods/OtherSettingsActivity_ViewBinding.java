/*
 * Connects OtherSettingsActivity's annotated fields to views in the given source view and sends
 * clicks on seven views to the activity's onClick. Each required lookup carries a description
 * naming the field or method, which appears in the error raised when a view is missing or of
 * another type. Views with a click listener are also kept in their own fields so that unbind can
 * detach the listeners. unbind then nulls every bound field and the target, so a second call
 * throws.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class OtherSettingsActivity_ViewBinding<T extends OtherSettingsActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The views that carry click listeners are held only so that unbind can remove those listeners.
   */
  private View view2131231474;

  private View view2131231390;

  private View view2131231374;

  private View view2131230816;

  private View view2131231057;

  private View view2131231124;

  private View view2131231121;

  @UiThread
  public OtherSettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // When one view both fills a field and gets a listener, it is found once and then cast, so the
    // lookup is not repeated.
    view = Utils.findRequiredView(source, R.id.tv_insuredAmount, "field 'tv_insuredAmount' and method 'onClick'");
    target.tv_insuredAmount = Utils.castView(view, R.id.tv_insuredAmount, "field 'tv_insuredAmount'", TextView.class);
    view2131231474 = view;
    // ButterKnife's debouncing listener suppresses a repeat click until the previous one has been
    // handled; doClick passes the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click handler are found and cast in one call.
    target.tv_designatedDriver = Utils.findRequiredViewAsType(source, R.id.tv_designatedDriver, "field 'tv_designatedDriver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tv_carType' and method 'onClick'");
    target.tv_carType = Utils.castView(view, R.id.tv_carType, "field 'tv_carType'", TextView.class);
    view2131231390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_billingMethod, "field 'tv_billingMethod' and method 'onClick'");
    target.tv_billingMethod = Utils.castView(view, R.id.tv_billingMethod, "field 'tv_billingMethod'", TextView.class);
    view2131231374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_upstreamCustomer = Utils.findRequiredViewAsType(source, R.id.tv_upstreamCustomer, "field 'tv_upstreamCustomer'", TextView.class);
    target.tv_transportType = Utils.findRequiredViewAsType(source, R.id.tv_transportType, "field 'tv_transportType'", TextView.class);
    target.et_coalName = Utils.findRequiredViewAsType(source, R.id.et_coalName, "field 'et_coalName'", EditText.class);
    target.effectiveTime = Utils.findRequiredViewAsType(source, R.id.et_effectiveTime, "field 'effectiveTime'", EditText.class);
    target.et_carNumber = Utils.findRequiredViewAsType(source, R.id.et_carNumber, "field 'et_carNumber'", EditText.class);
    target.sc_switch2 = Utils.findRequiredViewAsType(source, R.id.sc_switch2, "field 'sc_switch2'", SwitchCompat.class);
    target.sc_switch3 = Utils.findRequiredViewAsType(source, R.id.sc_switch3, "field 'sc_switch3'", SwitchCompat.class);
    target.et_highestOffer = Utils.findRequiredViewAsType(source, R.id.et_highestOffer, "field 'et_highestOffer'", EditText.class);
    target.ll_highestOfferLayout = Utils.findRequiredViewAsType(source, R.id.ll_highestOfferLayout, "field 'll_highestOfferLayout'", LinearLayout.class);
    target.tv_highestOfferUnit = Utils.findRequiredViewAsType(source, R.id.tv_highestOfferUnit, "field 'tv_highestOfferUnit'", TextView.class);
    // btn_save and the three layouts below get only a listener, since the activity has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_designatedDriver, "method 'onClick'");
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upstreamCustomerLayout, "method 'onClick'");
    view2131231124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transportType, "method 'onClick'");
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_insuredAmount = null;
    target.tv_designatedDriver = null;
    target.tv_carType = null;
    target.tv_billingMethod = null;
    target.tv_upstreamCustomer = null;
    target.tv_transportType = null;
    target.et_coalName = null;
    target.effectiveTime = null;
    target.et_carNumber = null;
    target.sc_switch2 = null;
    target.sc_switch3 = null;
    target.et_highestOffer = null;
    target.ll_highestOfferLayout = null;
    target.tv_highestOfferUnit = null;

    // Removing the listeners drops the views' references to the target held by the anonymous
    // listeners.
    view2131231474.setOnClickListener(null);
    view2131231474 = null;
    view2131231390.setOnClickListener(null);
    view2131231390 = null;
    view2131231374.setOnClickListener(null);
    view2131231374 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;

    // Clearing the target marks the binding as released.
    this.target = null;
  }
}
