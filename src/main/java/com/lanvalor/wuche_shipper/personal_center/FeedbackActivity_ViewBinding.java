/*
 * Connects FeedbackActivity's et_content field and its btn_determine button to the layout, and
 * sends button clicks to the activity's onClick. unbind clears the field and the listener, and
 * throws if it is called a second time.
 */
package com.lanvalor.wuche_shipper.personal_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Stored only so unbind can detach the click listener it was given.
   */
  private View view2131230803;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view2131230803 = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
    // Debouncing drops a second click that arrives before the first is handled, which guards
    // against posting the same feedback twice.
    view2131230803.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_content = null;

    // Detaching the listener drops its captured reference to the activity.
    view2131230803.setOnClickListener(null);
    view2131230803 = null;

    this.target = null;
  }
}
