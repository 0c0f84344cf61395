/*
 * Looks up each view DetailsActivity uses by id and stores it in the matching field of target. It
 * then attaches one click listener, forwarding to target.onClick, to four views. unbind undoes
 * both steps, so the construct and unbind calls must come in pairs. The constructor needs source
 * to be the inflated root holding every id, because findRequiredView and findRequiredViewAsType
 * throw when an id is absent or of another type.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * The binding of DetailsActivity's @BindView fields and @OnClick views, in the form of the other
 * committed *_ViewBinding classes (no annotation processor runs in this build).
 */
public class DetailsActivity_ViewBinding<T extends DetailsActivity> implements Unbinder {
  /**
   * unbind uses this to clear the activity's fields, and sets it to null at the end to mark the
   * binding as cleared.
   */
  protected T target;

  /**
   * Kept so unbind removes the listener from exactly the views that received it.
   */
  private View[] clickViews;

  @UiThread
  public DetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup passes a description naming the field. findRequiredViewAsType puts that
    // description in its error, so a missing or mistyped id points at the field.
    target.iv_arrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'iv_arrow1'", ImageView.class);
    target.iv_arrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'iv_arrow2'", ImageView.class);
    target.iv_loadQR = Utils.findRequiredViewAsType(source, R.id.iv_loadQR, "field 'iv_loadQR'", ImageView.class);
    target.iv_unloadQR = Utils.findRequiredViewAsType(source, R.id.iv_unloadQR, "field 'iv_unloadQR'", ImageView.class);
    target.el_loadQR = Utils.findRequiredViewAsType(source, R.id.el_loadQR, "field 'el_loadQR'", ExpandableLayout.class);
    target.el_unloadQR = Utils.findRequiredViewAsType(source, R.id.el_unloadQR, "field 'el_unloadQR'", ExpandableLayout.class);
    target.tv_carNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tv_carNumber'", TextView.class);
    target.tv_shipperAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipperAddress, "field 'tv_shipperAddress'", TextView.class);
    target.tv_shipperName = Utils.findRequiredViewAsType(source, R.id.tv_shipperName, "field 'tv_shipperName'", TextView.class);
    target.tv_shipperPhone = Utils.findRequiredViewAsType(source, R.id.tv_shipperPhone, "field 'tv_shipperPhone'", TextView.class);
    target.tv_consigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consigneeAddress, "field 'tv_consigneeAddress'", TextView.class);
    target.tv_consigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consigneeName, "field 'tv_consigneeName'", TextView.class);
    target.tv_consigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consigneePhone, "field 'tv_consigneePhone'", TextView.class);
    target.tv_coalTypeName = Utils.findRequiredViewAsType(source, R.id.tv_coalTypeName, "field 'tv_coalTypeName'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_coalName = Utils.findRequiredViewAsType(source, R.id.tv_coalName, "field 'tv_coalName'", TextView.class);
    target.tv_coalPrice = Utils.findRequiredViewAsType(source, R.id.tv_coalPrice, "field 'tv_coalPrice'", TextView.class);
    target.tv_taxPrice = Utils.findRequiredViewAsType(source, R.id.tv_taxPrice, "field 'tv_taxPrice'", TextView.class);
    target.tv_taxEleprice = Utils.findRequiredViewAsType(source, R.id.tv_taxEleprice, "field 'tv_taxEleprice'", TextView.class);
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    target.tv_NumberOfCarsRequired = Utils.findRequiredViewAsType(source, R.id.tv_NumberOfCarsRequired, "field 'tv_NumberOfCarsRequired'", TextView.class);
    target.tv_lastUnloadingTime = Utils.findRequiredViewAsType(source, R.id.tv_lastUnloadingTime, "field 'tv_lastUnloadingTime'", TextView.class);
    target.tv_lastLoadingTime = Utils.findRequiredViewAsType(source, R.id.tv_lastLoadingTime, "field 'tv_lastLoadingTime'", TextView.class);
    target.tv_limitWastageAmount = Utils.findRequiredViewAsType(source, R.id.tv_limitWastageAmount, "field 'tv_limitWastageAmount'", TextView.class);
    target.tv_numberOfMissCars = Utils.findRequiredViewAsType(source, R.id.tv_numberOfMissCars, "field 'tv_numberOfMissCars'", TextView.class);
    target.tv_lastWeight = Utils.findRequiredViewAsType(source, R.id.tv_lastWeight, "field 'tv_lastWeight'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_totalPriceOfGoods = Utils.findRequiredViewAsType(source, R.id.tv_totalPriceOfGoods, "field 'tv_totalPriceOfGoods'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_insuredAmount = Utils.findRequiredViewAsType(source, R.id.tv_insuredAmount, "field 'tv_insuredAmount'", TextView.class);
    target.tv_unitPriceIncludingTax = Utils.findRequiredViewAsType(source, R.id.tv_unitPriceIncludingTax, "field 'tv_unitPriceIncludingTax'", TextView.class);
    target.tv_highestPrice = Utils.findRequiredViewAsType(source, R.id.tv_highestPrice, "field 'tv_highestPrice'", TextView.class);
    target.tv_maximumTaxIncludedPrice = Utils.findRequiredViewAsType(source, R.id.tv_maximumTaxIncludedPrice, "field 'tv_maximumTaxIncludedPrice'", TextView.class);
    target.tv_allFee = Utils.findRequiredViewAsType(source, R.id.tv_allFee, "field 'tv_allFee'", TextView.class);
    target.tv_taxFee = Utils.findRequiredViewAsType(source, R.id.tv_taxFee, "field 'tv_taxFee'", TextView.class);
    target.tv_taxPayFee = Utils.findRequiredViewAsType(source, R.id.tv_taxPayFee, "field 'tv_taxPayFee'", TextView.class);
    target.tv_pushTargetName = Utils.findRequiredViewAsType(source, R.id.tv_pushTargetName, "field 'tv_pushTargetName'", TextView.class);
    target.tv_pushVehicleUse = Utils.findRequiredViewAsType(source, R.id.tv_pushVehicleUse, "field 'tv_pushVehicleUse'", TextView.class);
    target.tv_billingTypeName = Utils.findRequiredViewAsType(source, R.id.tv_billingTypeName, "field 'tv_billingTypeName'", TextView.class);
    target.tv_upstreamName = Utils.findRequiredViewAsType(source, R.id.tv_upstreamName, "field 'tv_upstreamName'", TextView.class);
    target.tv_inFee = Utils.findRequiredViewAsType(source, R.id.tv_inFee, "field 'tv_inFee'", TextView.class);
    target.tv_isOftenOrder = Utils.findRequiredViewAsType(source, R.id.tv_isOftenOrder, "field 'tv_isOftenOrder'", TextView.class);
    target.tv_transportType = Utils.findRequiredViewAsType(source, R.id.tv_transportType, "field 'tv_transportType'", TextView.class);
    target.tv_insuranceFee = Utils.findRequiredViewAsType(source, R.id.tv_insuranceFee, "field 'tv_insuranceFee'", TextView.class);
    // This is the only field whose name differs from its id (effectiveTime against
    // tv_effectiveTime), so renaming either side means changing this lookup and the matching line
    // in unbind.
    target.effectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_effectiveTime, "field 'effectiveTime'", TextView.class);
    // Containers are bound with their exact classes, so changing a container's tag in the layout
    // makes this bind fail at startup rather than later.
    target.ll_QR = Utils.findRequiredViewAsType(source, R.id.ll_QR, "field 'll_QR'", LinearLayout.class);
    target.rl_insuredAmount = Utils.findRequiredViewAsType(source, R.id.rl_insuredAmount, "field 'rl_insuredAmount'", RelativeLayout.class);
    target.rl_highestPrice = Utils.findRequiredViewAsType(source, R.id.rl_highestPrice, "field 'rl_highestPrice'", RelativeLayout.class);
    target.rl_maximumTaxIncludedPrice = Utils.findRequiredViewAsType(source, R.id.rl_maximumTaxIncludedPrice, "field 'rl_maximumTaxIncludedPrice'", RelativeLayout.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.rl_upstreamName = Utils.findRequiredViewAsType(source, R.id.rl_upstreamName, "field 'rl_upstreamName'", RelativeLayout.class);
    target.rl_inFee = Utils.findRequiredViewAsType(source, R.id.rl_inFee, "field 'rl_inFee'", RelativeLayout.class);
    target.rl_numberOfMissCars = Utils.findRequiredViewAsType(source, R.id.rl_numberOfMissCars, "field 'rl_numberOfMissCars'", RelativeLayout.class);
    // A single DebouncingOnClickListener serves all four views. After a click it ignores further
    // clicks, on any of them, until the main thread re-enables it, so a quick double tap reaches
    // onClick once.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    // cl_loadQR and cl_unloadQR are looked up only for clicks and never stored in fields.
    // iv_loadQR and iv_unloadQR reuse the fields assigned above, so those assignments must come
    // before this array is built.
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.cl_loadQR, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.cl_unloadQR, "method 'onClick'"),
        target.iv_loadQR,
        target.iv_unloadQR};
    // Every view gets the same listener, so target.onClick receives the clicked view and must tell
    // the four apart itself.
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check and the clears below all work on this one local reference.
    T target = this.target;
    // A repeat call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The listeners are removed before clickViews is dropped, so these views stop calling into the
    // activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
    // Every field set in the constructor is cleared, in the same order, so the activity keeps no
    // views after unbind. A field added to the constructor needs a matching line here.
    target.iv_arrow1 = null;
    target.iv_arrow2 = null;
    target.iv_loadQR = null;
    target.iv_unloadQR = null;
    target.el_loadQR = null;
    target.el_unloadQR = null;
    target.tv_carNumber = null;
    target.tv_shipperAddress = null;
    target.tv_shipperName = null;
    target.tv_shipperPhone = null;
    target.tv_consigneeAddress = null;
    target.tv_consigneeName = null;
    target.tv_consigneePhone = null;
    target.tv_coalTypeName = null;
    target.tv_weight = null;
    target.tv_coalName = null;
    target.tv_coalPrice = null;
    target.tv_taxPrice = null;
    target.tv_taxEleprice = null;
    target.tv_industry = null;
    target.tv_NumberOfCarsRequired = null;
    target.tv_lastUnloadingTime = null;
    target.tv_lastLoadingTime = null;
    target.tv_limitWastageAmount = null;
    target.tv_numberOfMissCars = null;
    target.tv_lastWeight = null;
    target.tv_distance = null;
    target.tv_totalPriceOfGoods = null;
    target.tv_price = null;
    target.tv_insuredAmount = null;
    target.tv_unitPriceIncludingTax = null;
    target.tv_highestPrice = null;
    target.tv_maximumTaxIncludedPrice = null;
    target.tv_allFee = null;
    target.tv_taxFee = null;
    target.tv_taxPayFee = null;
    target.tv_pushTargetName = null;
    target.tv_pushVehicleUse = null;
    target.tv_billingTypeName = null;
    target.tv_upstreamName = null;
    target.tv_inFee = null;
    target.tv_isOftenOrder = null;
    target.tv_transportType = null;
    target.tv_insuranceFee = null;
    target.effectiveTime = null;
    target.ll_QR = null;
    target.rl_insuredAmount = null;
    target.rl_highestPrice = null;
    target.rl_maximumTaxIncludedPrice = null;
    target.rl_layout = null;
    target.rl_upstreamName = null;
    target.rl_inFee = null;
    target.rl_numberOfMissCars = null;

    // Cleared last, so the guard at the top of unbind catches a second call.
    this.target = null;
  }
}
