/*
 * Binds the certification screen's views into a CertificationActivity's fields and sends clicks on
 * seven of those views to its single onClick(View) method; unbind undoes both. The constructor
 * finds each view by resource id inside source, casts it and stores it on the target. Clickable
 * views are also kept in private fields so unbind can detach their listeners without looking them
 * up again. The target must declare every bound field and onClick, and the constructor must run on
 * the UI thread before unbind, which may be called only once.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class CertificationActivity_ViewBinding<T extends CertificationActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * This and the six view fields below hold only the views that get click listeners, so unbind can
   * remove those listeners later.
   */
  private View view2131231067;

  private View view2131230844;

  private View view2131230845;

  private View view2131230816;

  private View view2131231064;

  private View view2131231065;

  private View view2131231066;

  @UiThread
  public CertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has the wrong type,
    // so a layout missing any of these views fails here when the screen opens rather than on first
    // use.
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.tv_text3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tv_text3'", TextView.class);
    target.tv_authStatus = Utils.findRequiredViewAsType(source, R.id.tv_authStatus, "field 'tv_authStatus'", TextView.class);
    target.tv_text4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tv_text4'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // ll_image4 is both a field and a click target: the view is found once, cast for the field,
    // and the same object is kept in view2131231067 and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_image4, "field 'll_image4' and method 'onClick'");
    target.ll_image4 = Utils.castView(view, R.id.ll_image4, "field 'll_image4'", LinearLayout.class);
    view2131231067 = view;
    // Every listener in this constructor forwards to the same target.onClick, so the activity must
    // tell the views apart by their id; the debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.tv_text1_1 = Utils.findRequiredViewAsType(source, R.id.tv_text1_1, "field 'tv_text1_1'", TextView.class);
    target.tv_text2_1 = Utils.findRequiredViewAsType(source, R.id.tv_text2_1, "field 'tv_text2_1'", TextView.class);
    target.tv_text3_1 = Utils.findRequiredViewAsType(source, R.id.tv_text3_1, "field 'tv_text3_1'", TextView.class);
    target.tv_text4_1 = Utils.findRequiredViewAsType(source, R.id.tv_text4_1, "field 'tv_text4_1'", TextView.class);
    target.tv_idText1 = Utils.findRequiredViewAsType(source, R.id.tv_idText1, "field 'tv_idText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_layout1, "field 'cl_layout1' and method 'onClick'");
    target.cl_layout1 = Utils.castView(view, R.id.cl_layout1, "field 'cl_layout1'", ConstraintLayout.class);
    view2131230844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_layout2, "field 'cl_layout2' and method 'onClick'");
    target.cl_layout2 = Utils.castView(view, R.id.cl_layout2, "field 'cl_layout2'", ConstraintLayout.class);
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbLongTerm = Utils.findRequiredViewAsType(source, R.id.cb_longTerm, "field 'cbLongTerm'", CheckBox.class);
    target.tv_link = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tv_link'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    // btn_save and the three ll_image views below are bound for clicks only, so no target field
    // receives them, and the error text names only the method.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image1, "method 'onClick'");
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image2, "method 'onClick'");
    view2131231065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image3, "method 'onClick'");
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv gathers sixteen TextViews in id order, so index 0 is tv1 and index 15 is tv16; every
    // element is still a required lookup and throws if missing.
    target.tv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv14, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tv'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv16, "field 'tv'", TextView.class));
  }

  /**
   * Clears every reference the constructor set, first the target's fields, then the click
   * listeners, and last the target itself.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled only at the end of unbind, so a second call fails here instead of
    // calling setOnClickListener on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.tv_text3 = null;
    target.tv_authStatus = null;
    target.tv_text4 = null;
    target.ll_layout = null;
    target.ll_image4 = null;
    target.rl_layout = null;
    target.tv_text1_1 = null;
    target.tv_text2_1 = null;
    target.tv_text3_1 = null;
    target.tv_text4_1 = null;
    target.tv_idText1 = null;
    target.cl_layout1 = null;
    target.cl_layout2 = null;
    target.cbLongTerm = null;
    target.tv_link = null;
    target.tv_account = null;
    target.tv = null;

    // Listeners are detached before the view references are dropped, because each anonymous
    // listener captures target and would otherwise keep it reachable from the views.
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;

    this.target = null;
  }
}
