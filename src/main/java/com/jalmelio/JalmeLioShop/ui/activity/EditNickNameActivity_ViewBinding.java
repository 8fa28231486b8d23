/*
 * Connects EditNickNameActivity's name field and its confirm tap to the views, and clears both in
 * unbind.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelio.JalmeLioShop.R;

/** Binds EditNickNameActivity's name field and its confirm click. */
public class EditNickNameActivity_ViewBinding implements Unbinder {
  private EditNickNameActivity target;

  private View confirmView;

  public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
    // Searches the whole window under the decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public EditNickNameActivity_ViewBinding(final EditNickNameActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time when et_nickname is missing or is not an EditText.
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    confirmView = view;
    // Debounced, so rapid taps on confirm call click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    EditNickNameActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of working on a stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickName = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
