/*
 * Connects FbDetailActivity's title, time, content and notice texts, its list and its reply block
 * to their views; nothing is clickable here.
 */
package com.jalmelio.JalmeLioShop.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmelio.JalmeLioShop.R;

public class FbDetailActivity_ViewBinding implements Unbinder {
  private FbDetailActivity target;

  public FbDetailActivity_ViewBinding(FbDetailActivity target) {
    // Searches the whole window under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FbDetailActivity_ViewBinding(FbDetailActivity target, View source) {
    this.target = target;

    // Each missing or wrongly typed view throws at bind time, naming the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_fb_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_notices = Utils.findRequiredViewAsType(source, R.id.tv_notices, "field 'tv_notices'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The reply block is bound as a LinearLayout from ll_replay.
    target.llRely = Utils.findRequiredViewAsType(source, R.id.ll_replay, "field 'llRely'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FbDetailActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_notices = null;
    target.recyclerView = null;
    target.llRely = null;
  }
}
