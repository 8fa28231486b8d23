/*
 * Looks up LogisticsActivity's two lists, goods image and three text views in a view tree, assigns
 * them to the activity's fields, and sets them back to null on unbind. The one-argument
 * constructor binds against the window's decor view, so it can only run after the content view is
 * set.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmelio.JalmeLioShop.R;
import com.jalmelio.JalmeLioShop.ui.view.RoundAngleImageView;

public class LogisticsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared, so a second unbind throws.
   */
  private LogisticsActivity target;

  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if the id is missing or the
    // view has another type, so a layout change fails at bind time.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rivGoods = Utils.findRequiredViewAsType(source, R.id.riv_goods, "field 'rivGoods'", RoundAngleImageView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rivGoods = null;
    target.rvGoods = null;
    target.tvCompany = null;
    target.tvNo = null;
    target.tvState = null;
  }
}
