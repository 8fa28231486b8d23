/*
 * The two buttons are stored as tvBtn1 and tvBtn2 and send taps to onClick(View) with the tapped
 * view, so the activity can tell them apart by id. The three display views are plain lookups. The
 * button views are also kept here so unbind can detach their listeners after the activity fields
 * are cleared.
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
 * Binds PayResultActivity's fields and routes both result buttons to onClick(View).
 */
public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View completeView;
  private View failView;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView, then castView: the raw view is needed for the listener and the typed one
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_complete_btn, "field 'tvBtn1' and method 'onClick'");
    target.tvBtn1 = Utils.castView(view, R.id.tv_complete_btn, "field 'tvBtn1'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fail_btn, "field 'tvBtn2' and method 'onClick'");
    target.tvBtn2 = Utils.castView(view, R.id.tv_fail_btn, "field 'tvBtn2'", TextView.class);
    failView = view;
    // Debounced like the first button: further taps are ignored until the main thread has run
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvResult'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_pay_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Null marks this binding as spent; a second unbind throws.
    this.target = null;

    target.tvBtn1 = null;
    target.tvBtn2 = null;
    target.ivIcon = null;
    target.tvResult = null;
    target.tvDesc = null;

    completeView.setOnClickListener(null);
    completeView = null;
    failView.setOnClickListener(null);
    failView = null;
  }
}
