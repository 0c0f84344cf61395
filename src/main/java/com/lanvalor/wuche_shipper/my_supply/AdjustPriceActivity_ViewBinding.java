/*
 * Binds the adjust-price screen's views to its fields and routes taps on the submit button to its
 * onClick. The constructor looks up every view in source by id and stores it on the target. unbind
 * reverses this by nulling those fields, detaching the click listener and dropping the target. A
 * binding can be cleared only once, and a second unbind throws.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AdjustPriceActivity_ViewBinding<T extends AdjustPriceActivity> implements Unbinder {
  protected T target;

  private View viewBtnSubmit;

  @UiThread
  public AdjustPriceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from the layout or
    // the view has another type; the quoted text names the field in that error.
    target.tv_remainingAmount = Utils.findRequiredViewAsType(source, R.id.tv_remainingAmount, "field 'tv_remainingAmount'", TextView.class);
    target.tv_remainingCar = Utils.findRequiredViewAsType(source, R.id.tv_remainingCar, "field 'tv_remainingCar'", TextView.class);
    target.tv_freightUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_freightUnitPrice, "field 'tv_freightUnitPrice'", TextView.class);
    target.et_adjustUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_adjustUnitPrice, "field 'et_adjustUnitPrice'", EditText.class);
    target.et_adjustElePrice = Utils.findRequiredViewAsType(source, R.id.et_adjustElePrice, "field 'et_adjustElePrice'", EditText.class);
    target.tv_taxPrice = Utils.findRequiredViewAsType(source, R.id.tv_taxPrice, "field 'tv_taxPrice'", TextView.class);
    target.tv_taxElePrice = Utils.findRequiredViewAsType(source, R.id.tv_taxElePrice, "field 'tv_taxElePrice'", TextView.class);
    // Kept in a field so that unbind can remove the listener again.
    viewBtnSubmit = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    // DebouncingOnClickListener filters taps that arrive in quick succession before it passes the
    // view on to target.onClick.
    viewBtnSubmit.setOnClickListener(new DebouncingOnClickListener() {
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
    // A null target means unbind has already run, so a second call fails instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_remainingAmount = null;
    target.tv_remainingCar = null;
    target.tv_freightUnitPrice = null;
    target.et_adjustUnitPrice = null;
    target.et_adjustElePrice = null;
    target.tv_taxPrice = null;
    target.tv_taxElePrice = null;

    // Removing the listener drops the button's reference to the anonymous class, which holds the
    // activity through the captured target.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    this.target = null;
  }
}
