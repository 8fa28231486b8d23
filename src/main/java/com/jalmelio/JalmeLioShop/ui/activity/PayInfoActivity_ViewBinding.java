/*
 * Both buttons share click(View) on the activity, which receives the tapped view and so can tell
 * them apart. tv_complete_btn is also stored as tvComplete, while tv_continue is bound only for
 * its click and has no field.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelio.JalmeLioShop.R;

/**
 * Binds PayInfoActivity's fields and routes tv_continue and tv_complete_btn to click(View).
 */
public class PayInfoActivity_ViewBinding implements Unbinder {
  private PayInfoActivity target;

  /**
   * Both button views are kept so unbind can remove their listeners.
   */
  private View completeView;
  private View continueView;

  public PayInfoActivity_ViewBinding(PayInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayInfoActivity_ViewBinding(final PayInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_complete_btn, "field 'tvComplete' and method 'click'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete_btn, "field 'tvComplete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivIcon'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The message names only the method, since no field takes this view; a missing tv_continue
    // still throws.
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'click'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of touching null views.
    this.target = null;

    target.tvComplete = null;
    target.ivIcon = null;
    target.tvTips = null;

    completeView.setOnClickListener(null);
    completeView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
