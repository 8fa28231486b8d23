/*
 * Connects EditPhoneActivity's phone and code fields and the code button, and sends both the code
 * and the confirm tap to click(View), which receives the tapped view.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelio.JalmeLioShop.R;

/** Binds EditPhoneActivity's fields and routes the code and confirm clicks to click(View). */
public class EditPhoneActivity_ViewBinding implements Unbinder {
  private EditPhoneActivity target;

  private View codeView;

  private View confirmView;

  public EditPhoneActivity_ViewBinding(EditPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPhoneActivity_ViewBinding(final EditPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The code view is both a field and a click source, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCodeBtn' and method 'click'");
    target.tvCodeBtn = Utils.castView(view, R.id.tv_code, "field 'tvCodeBtn'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so click can tell the code button from confirm by its id.
        target.click(p0);
      }
    });
    // Confirm has no field; its view is kept only for unbinding.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'click'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPhoneActivity target = this.target;
    // After the first unbind the target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvCodeBtn = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    codeView.setOnClickListener(null);
    codeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
