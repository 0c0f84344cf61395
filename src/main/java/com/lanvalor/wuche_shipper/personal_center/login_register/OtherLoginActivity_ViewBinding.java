/*
 * Binds the login screen's layout to `OtherLoginActivity`. The constructor looks up each view,
 * assigns the five view fields and attaches a `DebouncingOnClickListener` to six clickable views,
 * each one forwarding to `target.onClick`. The clickable views are kept in fields so `unbind` can
 * detach their listeners, null the target's view fields and mark the binding cleared.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class OtherLoginActivity_ViewBinding<T extends OtherLoginActivity> implements Unbinder {
  /**
   * Set to null by `unbind`; a null here means the bindings are already cleared.
   */
  protected T target;

  /**
   * Each clickable view is held only so that `unbind` can remove its listener.
   */
  private View view2131231552;

  private View view2131230805;

  private View view2131230804;

  private View view2131231601;

  private View view2131231050;

  private View view2131231443;

  @UiThread
  public OtherLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verificationCode = Utils.findRequiredViewAsType(source, R.id.et_verificationCode, "field 'et_verificationCode'", EditText.class);
    // `findRequiredView` throws if the id is absent from `source`. The message names the field and
    // method, so a missing id fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_getVerificationCode, "field 'btn_getVerificationCode' and method 'onClick'");
    target.btn_getVerificationCode = Utils.castView(view, R.id.btn_getVerificationCode, "field 'btn_getVerificationCode'", Button.class);
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_branch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tv_branch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_branch, "field 'll_branch' and method 'onClick'");
    target.ll_branch = Utils.castView(view, R.id.ll_branch, "field 'll_branch'", LinearLayout.class);
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login button gets no field on the target, only a click listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    view2131231443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view2131231552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "method 'onClick'");
    view2131231601 = view;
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
    // A second call to `unbind` throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.et_verificationCode = null;
    target.btn_getVerificationCode = null;
    target.tv_branch = null;
    target.ll_branch = null;

    // Removing the listeners drops each view's reference to the activity held through `target`.
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131231443.setOnClickListener(null);
    view2131231443 = null;
    view2131231552.setOnClickListener(null);
    view2131231552 = null;
    view2131231601.setOnClickListener(null);
    view2131231601 = null;

    this.target = null;
  }
}
