/*
 * Binds WithdrawalActivity's amount field and bank-info text and sends btn_save clicks to the
 * activity's onClick, which checks the id. unbind clears both fields and detaches the listener,
 * and it throws if called a second time.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class WithdrawalActivity_ViewBinding<T extends WithdrawalActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the btn_save listener, which captures target.
   */
  private View view2131230816;

  @UiThread
  public WithdrawalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mMoney'", EditText.class);
    target.bankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bankInfo, "field 'bankInfo'", TextView.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mMoney = null;
    target.bankInfo = null;

    view2131230816.setOnClickListener(null);
    view2131230816 = null;

    this.target = null;
  }
}
