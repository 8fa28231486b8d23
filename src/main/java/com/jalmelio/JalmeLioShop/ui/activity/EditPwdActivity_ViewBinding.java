/*
 * Connects EditPwdActivity's info text, show-password box, password and code fields and code
 * button, routes the code and confirm taps to click(View), and undoes all of it in unbind.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelio.JalmeLioShop.R;

/** Binds EditPwdActivity's fields and routes the code and confirm clicks to click(View). */
public class EditPwdActivity_ViewBinding implements Unbinder {
  private EditPwdActivity target;

  private View codeView;

  private View confirmView;

  public EditPwdActivity_ViewBinding(EditPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPwdActivity_ViewBinding(final EditPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if its id is missing or of the wrong type, naming the field.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.cbPwd = Utils.findRequiredViewAsType(source, R.id.cb_pwd_see, "field 'cbPwd'", CheckBox.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both the tvCodeBtn field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCodeBtn' and method 'click'");
    target.tvCodeBtn = Utils.castView(view, R.id.tv_code, "field 'tvCodeBtn'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Confirm is bound only for its tap; the view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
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
    EditPwdActivity target = this.target;
    // A repeat unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.cbPwd = null;
    target.etPwd = null;
    target.etCode = null;
    target.tvCodeBtn = null;

    // Removing the listeners stops taps from reaching the activity after unbind.
    codeView.setOnClickListener(null);
    codeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
