/*
 * Connects MyFragment's annotated fields and its click method to the inflated layout. The
 * constructor looks up each view by id and assigns it to the fragment's field. Three views (share
 * code, all orders, message icon) get a DebouncingOnClickListener that forwards to
 * MyFragment.click. unbind reverses all of this and may run only once.
 */
package com.jalmelio.JalmeLioShop.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelio.JalmeLioShop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here marks the bindings as already cleared.
   */
  private MyFragment target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View tvShareCodeView;

  private View tvAllOrderView;

  private View ivMsgView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing from
    // the layout or has a different view type.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvOrder'", RecyclerView.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_my_service, "field 'rvService'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.flMsg = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'flMsg'", FrameLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvMsg'", TextView.class);
    target.civMsg = Utils.findRequiredViewAsType(source, R.id.civ_round, "field 'civMsg'", CircleImageView.class);
    target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'civPhoto'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvName'", TextView.class);
    // tv_share_code is both a bound field and a click source, so it is looked up once, cast for
    // the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_share_code, "field 'tvShareCode' and method 'click'");
    target.tvShareCode = Utils.castView(view, R.id.tv_share_code, "field 'tvShareCode'", TextView.class);
    tvShareCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    // The all-orders link and the message icon are not stored in MyFragment fields; they are bound
    // here only as click sources.
    view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'click'");
    tvAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'click'");
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.rvService = null;
    target.refreshLayout = null;
    target.flMsg = null;
    target.tvMsg = null;
    target.civMsg = null;
    target.civPhoto = null;
    target.tvName = null;
    target.tvShareCode = null;
    target.ivAuth = null;

    // Removing the listeners means the views no longer hold the fragment through the forwarding
    // callbacks.
    tvShareCodeView.setOnClickListener(null);
    tvShareCodeView = null;
    tvAllOrderView.setOnClickListener(null);
    tvAllOrderView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
  }
}
