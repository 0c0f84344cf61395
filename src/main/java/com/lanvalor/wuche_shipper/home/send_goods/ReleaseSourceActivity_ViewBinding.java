/*
 * Connects a ReleaseSourceActivity's widget fields to the views in its layout and sends clicks
 * from eleven of those views to the activity's single onClick method. The constructor looks up
 * each required view under the given source view, casts it to the field's widget type and assigns
 * it to the activity. For each click target it also stores the view in a private field and
 * attaches a listener that forwards to onClick. unbind reverses both steps and must run at most
 * once after construction; a second call throws IllegalStateException.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * Keeps the bound activity plus one View reference per click target, so unbind can remove
 * listeners even from the five click targets that have no field on the activity.
 */
public class ReleaseSourceActivity_ViewBinding<T extends ReleaseSourceActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; set to null at the end of unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these view fields holds one clickable view found in the constructor, kept only so
   * unbind can clear its listener and drop the reference.
   */
  private View view2131231561;

  private View view2131231547;

  private View view2131231224;

  private View view2131231446;

  private View view2131231616;

  private View view2131230807;

  private View view2131231403;

  private View view2131231101;

  private View view2131231448;

  private View view2131231046;

  private View view2131231358;

  @UiThread
  public ReleaseSourceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.check_other = Utils.findRequiredViewAsType(source, R.id.check_other, "field 'check_other'", CheckBox.class);
    // Reused for each click target, so its value is only meaningful between a lookup and the
    // listener assignment that follows it.
    View view;
    // For views that are both a field and a click target, the view is looked up once untyped and
    // then cast, so the field, the stored reference and the listener all use the same instance.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view2131231561 = view;
    // The debouncing listener ignores further clicks until the one in progress has finished, so a
    // quick double tap on a view produces a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick with the clicked view, so the activity must
        // tell the targets apart by that view.
        target.onClick(p0);
      }
    });
    target.et_reasonableLoss = Utils.findRequiredViewAsType(source, R.id.et_reasonableLoss, "field 'et_reasonableLoss'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reasonableLossUnit, "field 'tv_reasonableLossUnit' and method 'onClick'");
    target.tv_reasonableLossUnit = Utils.castView(view, R.id.tv_reasonableLossUnit, "field 'tv_reasonableLossUnit'", TextView.class);
    view2131231547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_freightUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_freightUnitPrice, "field 'et_freightUnitPrice'", EditText.class);
    target.et_tram_freight = Utils.findRequiredViewAsType(source, R.id.et_tram_freight, "field 'et_tram_freight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_freightUnit, "field 'tv_freightUnit' and method 'onClick'");
    target.tv_freightUnit = Utils.castView(view, R.id.tv_freightUnit, "field 'tv_freightUnit'", TextView.class);
    view2131231446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tram_freightUnit, "field 'tv_tram_freightUnit' and method 'onClick'");
    target.tv_tram_freightUnit = Utils.castView(view, R.id.tv_tram_freightUnit, "field 'tv_tram_freightUnit'", TextView.class);
    view2131231616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named mCheckBox but the view it receives is the one whose id is checkbox.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    target.ll_scale = Utils.findRequiredViewAsType(source, R.id.ll_scale, "field 'll_scale'", LinearLayout.class);
    target.et_scale = Utils.findRequiredViewAsType(source, R.id.et_scale, "field 'et_scale'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_placeOrder, "field 'btn_placeOrder' and method 'onClick'");
    target.btn_placeOrder = Utils.castView(view, R.id.btn_placeOrder, "field 'btn_placeOrder'", Button.class);
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commentSit, "field 'tv_commentSit' and method 'onClick'");
    target.tv_commentSit = Utils.castView(view, R.id.tv_commentSit, "field 'tv_commentSit'", TextView.class);
    view2131231403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_add_shipping_address = Utils.findRequiredViewAsType(source, R.id.tv_add_shipping_address, "field 'tv_add_shipping_address'", TextView.class);
    target.tv_goodNameKey = Utils.findRequiredViewAsType(source, R.id.tv_goodNameKey, "field 'tv_goodNameKey'", TextView.class);
    target.et_boatName = Utils.findRequiredViewAsType(source, R.id.et_boatName, "field 'et_boatName'", EditText.class);
    target.et_relatedCompany = Utils.findRequiredViewAsType(source, R.id.et_relatedCompany, "field 'et_relatedCompany'", EditText.class);
    // This view and the four click targets after it are bound only for their clicks; the activity
    // gets no field for them, and only the private reference keeps them.
    view = Utils.findRequiredView(source, R.id.ll_other_settings, "method 'onClick'");
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addRoute, "method 'onClick'");
    view2131231224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_goods_msg, "method 'onClick'");
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_frequentShipments, "method 'onClick'");
    view2131231448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    view2131231358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, or the activity's
   * fields and listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the view references below are already null by then and
    // would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields stops it from holding on to views of a layout it no longer
    // uses.
    target.check_other = null;
    target.tv_right_text = null;
    target.et_reasonableLoss = null;
    target.tv_reasonableLossUnit = null;
    target.et_freightUnitPrice = null;
    target.et_tram_freight = null;
    target.tv_freightUnit = null;
    target.tv_tram_freightUnit = null;
    target.mCheckBox = null;
    target.ll_scale = null;
    target.et_scale = null;
    target.btn_placeOrder = null;
    target.tv_commentSit = null;
    target.tv_add_shipping_address = null;
    target.tv_goodNameKey = null;
    target.et_boatName = null;
    target.et_relatedCompany = null;

    // Each listener captures target, so it is detached before the reference is dropped; otherwise
    // a view that is still alive would keep the activity reachable.
    view2131231561.setOnClickListener(null);
    view2131231561 = null;
    view2131231547.setOnClickListener(null);
    view2131231547 = null;
    view2131231446.setOnClickListener(null);
    view2131231446 = null;
    view2131231616.setOnClickListener(null);
    view2131231616 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131231403.setOnClickListener(null);
    view2131231403 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231224.setOnClickListener(null);
    view2131231224 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231448.setOnClickListener(null);
    view2131231448 = null;
    view2131231358.setOnClickListener(null);
    view2131231358 = null;

    // Cleared last so that if unbind is called again, the null check at the top rejects the call.
    this.target = null;
  }
}
