/*
 * Binds LianjieHuifuActivity's six annotated view fields to views looked up by id under a root
 * view, and clears them again in unbind. ButterKnife.bind(this) in the activity resolves to this
 * class, so these field names and ids must match the annotations there.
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
import com.brirenor.mw.myapplication.view.custom.MyHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LianjieHuifuActivity_ViewBinding implements Unbinder {
  private LianjieHuifuActivity target;

  @UiThread
  public LianjieHuifuActivity_ViewBinding(LianjieHuifuActivity target) {
    // With no root given, lookups start from the window's decor view, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LianjieHuifuActivity_ViewBinding(LianjieHuifuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has a different type, so a layout
    // without one of these ids fails at bind time.
    target.allnum = Utils.findRequiredViewAsType(source, R.id.allnum, "field 'allnum'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.replycomment = Utils.findRequiredViewAsType(source, R.id.replycomment, "field 'replycomment'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.myheadview = Utils.findRequiredViewAsType(source, R.id.myheadview, "field 'myheadview'", MyHeadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LianjieHuifuActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allnum = null;
    target.recyclerview = null;
    target.smartrefresh = null;
    target.replycomment = null;
    target.tvContext = null;
    target.myheadview = null;
  }
}
