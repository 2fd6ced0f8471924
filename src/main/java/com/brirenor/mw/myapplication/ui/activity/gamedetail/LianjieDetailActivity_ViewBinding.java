/*
 * Binds LianjieDetailActivity's annotated view fields to views found by id under a source view,
 * and clears them again on unbind. Each lookup throws if the view is missing or has the wrong
 * type; unbind can run only once per binding.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LianjieDetailActivity_ViewBinding implements Unbinder {
  private LianjieDetailActivity target;

  @UiThread
  public LianjieDetailActivity_ViewBinding(LianjieDetailActivity target) {
    // Uses the activity window's decor view as the root, so all bound views must be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LianjieDetailActivity_ViewBinding(LianjieDetailActivity target, View source) {
    this.target = target;

    target.allnum = Utils.findRequiredViewAsType(source, R.id.allnum, "field 'allnum'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.replycomment = Utils.findRequiredViewAsType(source, R.id.replycomment, "field 'replycomment'", TextView.class);
    target.dianzannum = Utils.findRequiredViewAsType(source, R.id.dianzannum, "field 'dianzannum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LianjieDetailActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allnum = null;
    target.recyclerview = null;
    target.smartrefresh = null;
    target.tvShare = null;
    target.replycomment = null;
    target.dianzannum = null;
  }
}
