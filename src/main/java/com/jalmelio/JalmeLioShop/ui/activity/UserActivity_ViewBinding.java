/*
 * Connects UserActivity's avatar and nickname views to its fields and sends a click on either one
 * to its click method. The constructor finds each view by id, casts it into the field and keeps it
 * so that unbind can later drop the listener. unbind clears the fields and listeners and may run
 * only once.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelio.JalmeLioShop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  private View headImgView;

  private View nicknameView;

  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    // Given only an activity, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout has no such id, so a missing
    // view fails at bind time.
    view = Utils.findRequiredView(source, R.id.head_img, "field 'civPhoto' and method 'click'");
    target.civPhoto = Utils.castView(view, R.id.head_img, "field 'civPhoto'", CircleImageView.class);
    headImgView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // dispatched, so a fast double tap runs click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickName' and method 'click'");
    target.tvNickName = Utils.castView(view, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserActivity target = this.target;
    // Calling unbind a second time throws, since target is nulled right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civPhoto = null;
    target.tvNickName = null;

    headImgView.setOnClickListener(null);
    headImgView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
  }
}
