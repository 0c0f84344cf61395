/*
 * Binds the views of a FilloutGoodsMsgActivity's layout into that activity's fields and sends
 * clicks on seven of them to its single onClick method. The constructor looks up every view by id
 * in the given source view and fails at once if any id is missing or has the wrong type, so a
 * layout change that drops a view breaks the bind, not a later click. Each clickable view is also
 * kept in a private field here, so unbind can detach its listener after the target's fields are
 * nulled. Expected order: construct once, then unbind once; a second unbind throws.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/**
 * The type parameter accepts the activity or any subclass of it, so one binding serves both.
 */
public class FilloutGoodsMsgActivity_ViewBinding<T extends FilloutGoodsMsgActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener from this clickable view; the matching target field may
   * hold the same view but is cleared first.
   */
  private View view2131231582;

  private View view2131231583;

  private View view2131231017;

  private View view2131231018;

  private View view2131230792;

  private View view2131230802;

  private View view2131230816;

  /**
   * Must run on the UI thread; every lookup is required, so a missing id or a view of another type
   * aborts the whole bind with an exception.
   */
  @UiThread
  public FilloutGoodsMsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_name1 = Utils.findRequiredViewAsType(source, R.id.et_name1, "field 'et_name1'", EditText.class);
    target.et_name2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'et_name2'", EditText.class);
    target.et_phone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'et_phone1'", EditText.class);
    target.et_phone2 = Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'et_phone2'", EditText.class);
    // Clickable views are looked up untyped, cast for the field, then stored for unbind; the
    // description names both field and method so a lookup error says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_sit1, "field 'tv_sit1' and method 'onClick'");
    target.tv_sit1 = Utils.castView(view, R.id.tv_sit1, "field 'tv_sit1'", TextView.class);
    view2131231582 = view;
    // The debouncing listener keeps a burst of rapid taps from calling onClick more than once in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick, so it must tell the views apart from the view
        // it receives, for example by id.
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
    target.ll_good_model = Utils.findRequiredViewAsType(source, R.id.ll_good_model, "field 'll_good_model'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onClick'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    view2131230792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btn_del' and method 'onClick'");
    target.btn_del = Utils.castView(view, R.id.btn_del, "field 'btn_del'", Button.class);
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.init_good_msg = Utils.findRequiredViewAsType(source, R.id.init_good_msg, "field 'init_good_msg'", LinearLayout.class);
    target.tv_cargoUnit = Utils.findRequiredViewAsType(source, R.id.tv_cargoUnit, "field 'tv_cargoUnit'", TextView.class);
    target.tv_unitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unitPrice, "field 'tv_unitPrice'", TextView.class);
    target.et_cargoNumber = Utils.findRequiredViewAsType(source, R.id.et_cargoNumber, "field 'et_cargoNumber'", EditText.class);
    // tv_goodsName is looked up as an EditText, so the activity's field must be declared with a
    // type that accepts EditText.
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", EditText.class);
    target.et_unitPriceOfGoods = Utils.findRequiredViewAsType(source, R.id.et_unitPriceOfGoods, "field 'et_unitPriceOfGoods'", EditText.class);
    // btn_save has a click handler but no field on the target; this private field is its only
    // reference.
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
    // Reading into a local and checking for null makes a second unbind fail instead of throwing a
    // NullPointerException partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.ll_good_model = null;
    target.btn_add = null;
    target.btn_del = null;
    target.init_good_msg = null;
    target.tv_cargoUnit = null;
    target.tv_unitPrice = null;
    target.et_cargoNumber = null;
    target.tv_goodsName = null;
    target.et_unitPriceOfGoods = null;

    // Listeners are removed through the kept views because the target fields were already nulled;
    // dropping them also drops the anonymous listeners' references to the target.
    view2131231582.setOnClickListener(null);
    view2131231582 = null;
    view2131231583.setOnClickListener(null);
    view2131231583 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;

    // Cleared last, after every view reference, so the binding counts as released only when all
    // cleanup above has run.
    this.target = null;
  }
}
