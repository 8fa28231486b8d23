/*
 * Fills RealNameInfoActivity's four text views from its layout and makes tv_btn both a field and
 * the click trigger, routing debounced clicks to click(). unbind() reverses every assignment and
 * can run only once.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelio.JalmeLioShop.R;

/** Binds RealNameInfoActivity's texts; tv_btn is also its click. */
public class RealNameInfoActivity_ViewBinding implements Unbinder {
  private RealNameInfoActivity target;

  private View btnView;

  public RealNameInfoActivity_ViewBinding(RealNameInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameInfoActivity_ViewBinding(final RealNameInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    // tv_btn is looked up once as a plain view, so the same instance serves as the field after the
    // cast and as the listener's host kept in btnView.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'click'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    RealNameInfoActivity target = this.target;
    // Clearing target first means a repeated unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.tvName = null;
    target.tvIdCard = null;
    target.tvBtn = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
