package com.lanvalor.wuche_shipper.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View view2131231506;

  private View view2131231599;

  private View view2131231567;

  private View view2131231457;

  private View view2131231352;

  private View view2131231501;

  private View view2131231393;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeView'", MarqueeView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    target.tv_unreadTotal = Utils.findRequiredViewAsType(source, R.id.tv_unreadTotal, "field 'tv_unreadTotal'", TextView.class);
    target.cl_hyzy_isShow = Utils.findRequiredViewAsType(source, R.id.cl_hyzy_isShow, "field 'cl_hyzy_isShow'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_news, "method 'onClick'");
    view2131231506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "method 'onClick'");
    view2131231599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendGoods, "method 'onClick'");
    view2131231567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_source, "method 'onClick'");
    view2131231457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accountInformation, "method 'onClick'");
    view2131231352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onClick'");
    view2131231501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cargoStatistics, "method 'onClick'");
    view2131231393 = view;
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

    target.mConvenientBanner = null;
    target.mMarqueeView = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.tv_unreadTotal = null;
    target.cl_hyzy_isShow = null;

    view2131231506.setOnClickListener(null);
    view2131231506 = null;
    view2131231599.setOnClickListener(null);
    view2131231599 = null;
    view2131231567.setOnClickListener(null);
    view2131231567 = null;
    view2131231457.setOnClickListener(null);
    view2131231457 = null;
    view2131231352.setOnClickListener(null);
    view2131231352 = null;
    view2131231501.setOnClickListener(null);
    view2131231501 = null;
    view2131231393.setOnClickListener(null);
    view2131231393 = null;

    this.target = null;
  }
}
