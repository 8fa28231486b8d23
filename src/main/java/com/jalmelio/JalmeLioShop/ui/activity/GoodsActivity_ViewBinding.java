/*
 * Looks up the goods list screen's two RecyclerViews and its SmartRefreshLayout by id and assigns
 * them to GoodsActivity's fields. It also routes taps on the search button and the back image to
 * GoodsActivity.click, then undoes all of this in unbind.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelio.JalmeLioShop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsActivity_ViewBinding implements Unbinder {
  private GoodsActivity target;

  private View tvSearchBtn;

  private View imgBack;

  /**
   * Searches the activity's whole window decor view, so each id must exist somewhere in the
   * activity's layout.
   */
  public GoodsActivity_ViewBinding(GoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRecyclerView'", RecyclerView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_goods, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search_btn, "method 'click'");
    tvSearchBtn = view;
    // DebouncingOnClickListener forwards to doClick and ignores further clicks that arrive before
    // the first one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    GoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rvType = null;
    target.mSmartRefreshLayout = null;

    tvSearchBtn.setOnClickListener(null);
    tvSearchBtn = null;
    imgBack.setOnClickListener(null);
    imgBack = null;
  }
}
