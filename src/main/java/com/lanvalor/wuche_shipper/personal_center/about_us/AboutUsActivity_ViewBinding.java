/*
 * Connects the about-screen layout to AboutUsActivity. It finds each required view in the source
 * root, casts it and stores it in the activity's fields, and sends taps on six views to the
 * activity's single onClick through debouncing listeners. Views that take clicks are also kept
 * here so unbind can detach their listeners. unbind nulls the activity's fields and then target,
 * so a second call throws IllegalStateException.
 */
package com.lanvalor.wuche_shipper.personal_center.about_us;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  /**
   * Becomes null once unbind has run. unbind checks it to refuse a second call.
   */
  protected T target;

  /**
   * Views that take clicks are held only so that unbind can remove their listeners later.
   */
  private View tvVersionView;

  private View ivLogoView;

  private View llLayoutView;

  private View llLayout1View;

  private View tvText3View;

  private View tvText2View;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id. The description string names the field
    // and method to report in that error.
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tv_version' and method 'onClick'");
    target.tv_version = Utils.castView(view, R.id.tv_version, "field 'tv_version'", TextView.class);
    tvVersionView = view;
    // Every listener forwards to target.onClick, where the switch on the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'iv_logo' and method 'onClick'");
    target.iv_logo = Utils.castView(view, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in a single step.
    target.tv_appName = Utils.findRequiredViewAsType(source, R.id.tv_appName, "field 'tv_appName'", TextView.class);
    target.tv_url = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tv_url'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_versionNumber = Utils.findRequiredViewAsType(source, R.id.tv_versionNumber, "field 'tv_versionNumber'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // ll_layout and ll_layout1 get only a listener. The activity reads their text from tv_url and
    // tv_tel.
    view = Utils.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
    llLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout1, "method 'onClick'");
    llLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text3, "method 'onClick'");
    tvText3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text2, "method 'onClick'");
    tvText2View = view;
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

    target.tv_version = null;
    target.iv_logo = null;
    target.tv_appName = null;
    target.tv_url = null;
    target.tv_tel = null;
    target.tv_text = null;
    target.tv_text1 = null;
    target.tv_versionNumber = null;
    target.iv_image = null;

    // Each listener is cleared before its reference is dropped, so the views stop holding the
    // activity through these listeners.
    tvVersionView.setOnClickListener(null);
    tvVersionView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    llLayoutView.setOnClickListener(null);
    llLayoutView = null;
    llLayout1View.setOnClickListener(null);
    llLayout1View = null;
    tvText3View.setOnClickListener(null);
    tvText3View = null;
    tvText2View.setOnClickListener(null);
    tvText2View = null;

    this.target = null;
  }
}
