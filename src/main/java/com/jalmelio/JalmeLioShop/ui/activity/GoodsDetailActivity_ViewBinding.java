/*
 * Finds the product detail screen's views by id and assigns them to GoodsDetailActivity's fields.
 * The back and cart images are both fields and click targets, so each is looked up once, cast, and
 * wired to GoodsDetailActivity.click. unbind reverses all of this, clearing every field and both
 * listeners, and can run only once.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelio.JalmeLioShop.R;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  private View ivBackView;

  private View ivCarView;

  /**
   * Uses the window's decor view as the search root, so every id below must be present in the
   * activity's inflated layout.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    target.mObservableScrollView = Utils.findRequiredViewAsType(source, R.id.osv_crop_detail, "field 'mObservableScrollView'", NestedScrollView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'mTitleView'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.cbStar = Utils.findRequiredViewAsType(source, R.id.cb_star, "field 'cbStar'", CheckBox.class);
    View view;
    // A missing id fails with an exception that quotes this description, which names both the
    // field and the click method bound to the view.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.img_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_car, "field 'ivCar' and method 'click'");
    target.ivCar = Utils.castView(view, R.id.img_car, "field 'ivCar'", ImageView.class);
    // The raw view is kept separately so that unbind can remove its listener after the field has
    // been cleared.
    ivCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_old_price, "field 'tvOldPrice'", TextView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_goods_detail, "field 'rvDetail'", RecyclerView.class);
    target.rvBtn = Utils.findRequiredViewAsType(source, R.id.rv_btn, "field 'rvBtn'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Nulling target before the fields means a repeated unbind throws here rather than running
    // with nothing bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mObservableScrollView = null;
    target.mTitleView = null;
    target.tvTitle = null;
    target.mBanner = null;
    target.cbStar = null;
    target.ivBack = null;
    target.ivCar = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.rvDetail = null;
    target.rvBtn = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCarView.setOnClickListener(null);
    ivCarView = null;
  }
}
