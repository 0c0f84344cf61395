/*
 * Connects AddRouteActivity to its layout for ButterKnife. The constructor looks up each of the
 * twelve annotated views in the source view and casts it into the matching field. It gives the
 * five clickable views a debouncing listener that forwards to the activity's onClick. The view
 * fields keep those five views so unbind can detach their listeners; unbind then clears every
 * activity field and may run only once.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AddRouteActivity_ViewBinding<T extends AddRouteActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener from this view; the other view fields below serve
   * the same purpose.
   */
  private View view2131231582;

  private View view2131231583;

  private View view2131231017;

  private View view2131231018;

  private View view2131230816;

  @UiThread
  public AddRouteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has the wrong type, so a layout change fails at bind time.
    target.et_name1 = Utils.findRequiredViewAsType(source, R.id.et_name1, "field 'et_name1'", EditText.class);
    target.et_name2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'et_name2'", EditText.class);
    target.et_phone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'et_phone1'", EditText.class);
    target.et_phone2 = Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'et_phone2'", EditText.class);
    // Views that are both a field and a click target are looked up once, cast into the field,
    // stored for unbind, then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_sit1, "field 'tv_sit1' and method 'onClick'");
    target.tv_sit1 = Utils.castView(view, R.id.tv_sit1, "field 'tv_sit1'", TextView.class);
    view2131231582 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap does not run
    // onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sit2, "field 'tv_sit2' and method 'onClick'");
    target.tv_sit2 = Utils.castView(view, R.id.tv_sit2, "field 'tv_sit2'", TextView.class);
    view2131231583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_address1 = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'et_address1'", EditText.class);
    target.et_address2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'et_address2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_location1, "field 'iv_location1' and method 'onClick'");
    target.iv_location1 = Utils.castView(view, R.id.iv_location1, "field 'iv_location1'", ImageView.class);
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location2, "field 'iv_location2' and method 'onClick'");
    target.iv_location2 = Utils.castView(view, R.id.iv_location2, "field 'iv_location2'", ImageView.class);
    view2131231018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_arrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'iv_arrow1'", ImageView.class);
    target.iv_arrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'iv_arrow2'", ImageView.class);
    // The save button has no activity field, so only its listener holder keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131230816 = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name1 = null;
    target.et_name2 = null;
    target.et_phone1 = null;
    target.et_phone2 = null;
    target.tv_sit1 = null;
    target.tv_sit2 = null;
    target.et_address1 = null;
    target.et_address2 = null;
    target.iv_location1 = null;
    target.iv_location2 = null;
    target.iv_arrow1 = null;
    target.iv_arrow2 = null;

    // Listeners are removed so these views no longer hold a reference to the activity through the
    // forwarding callbacks.
    view2131231582.setOnClickListener(null);
    view2131231582 = null;
    view2131231583.setOnClickListener(null);
    view2131231583 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
  }
}
