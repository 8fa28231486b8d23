/*
 * Binds SubmitOrderActivity's two address frames, its texts, two lists and the submit button from
 * the layout. Debounced clicks from layout_address, flayout_address and tv_submit all go to the
 * one click(View) method, which tells them apart by the view passed in. Each clickable view is
 * kept in its own field so unbind() can remove its listener; unbind() then nulls every target
 * field and may run only once.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelio.JalmeLioShop.R;

/**
 * Binds SubmitOrderActivity's fields and routes its three clickable ids to click(View).
 */
public class SubmitOrderActivity_ViewBinding implements Unbinder {
  private SubmitOrderActivity target;

  /**
   * Field names do not follow the ids: addAddressView holds layout_address, addressView holds
   * flayout_address.
   */
  private View addAddressView;
  private View addressView;
  private View submitView;

  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and then cast, so the field and the listener share one view instance; a
    // missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'flAdd' and method 'click'");
    target.flAdd = Utils.castView(view, R.id.layout_address, "field 'flAdd'", FrameLayout.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so click(View) can branch on its id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flayout_address, "field 'flAddress' and method 'click'");
    target.flAddress = Utils.castView(view, R.id.flayout_address, "field 'flAddress'", FrameLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Plain fields with no click; each lookup also checks the view's type.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // The submit id is tv_submit even though the field is tvBtn.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvBtn' and method 'click'");
    target.tvBtn = Utils.castView(view, R.id.tv_submit, "field 'tvBtn'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // Clearing target first makes a second unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAdd = null;
    target.flAddress = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rvInfo = null;
    target.rvGoods = null;
    target.tvTotal = null;
    target.tvHeji = null;
    target.tvGoodsCount = null;
    target.tvTotalPrice = null;
    target.tvBtn = null;

    // Listeners are removed so the anonymous classes stop holding the activity.
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
