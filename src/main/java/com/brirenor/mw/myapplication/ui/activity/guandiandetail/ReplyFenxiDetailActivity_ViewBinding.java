/*
 * Binds the activity's view fields, as ButterKnife.bind does. The constructor looks up each view
 * by id under the source view and assigns it to the matching field. Typed lookups also check the
 * view's class, and a missing or mistyped view makes the lookup throw. unbind clears every field
 * and drops the target, and a second call throws.
 */
package com.brirenor.mw.myapplication.ui.activity.guandiandetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.VerticalViewPager;
import com.brirenor.mw.myapplication.view.custom.HuifuDianzanView2;

public class ReplyFenxiDetailActivity_ViewBinding implements Unbinder {
  private ReplyFenxiDetailActivity target;

  @UiThread
  public ReplyFenxiDetailActivity_ViewBinding(ReplyFenxiDetailActivity target) {
    // This uses the window's decor view, so the content view must already be set, as initView does
    // before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyFenxiDetailActivity_ViewBinding(ReplyFenxiDetailActivity target, View source) {
    this.target = target;

    target.rvPicview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvPicview'", VerticalViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.titledesc, "field 'tvDesc'", TextView.class);
    target.imTitledesc = Utils.findRequiredViewAsType(source, R.id.im_titledesc, "field 'imTitledesc'", ImageView.class);
    // imRight and llTitle are declared as plain View, so they are looked up without a type check.
    target.imRight = Utils.findRequiredView(source, R.id.im_right, "field 'imRight'");
    target.llTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.huifuDianzanView2buttom = Utils.findRequiredViewAsType(source, R.id.huifuDianzanView2buttom, "field 'huifuDianzanView2buttom'", HuifuDianzanView2.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyFenxiDetailActivity target = this.target;
    // The target is cleared first, so any later unbind call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPicview = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.imTitledesc = null;
    target.imRight = null;
    target.llTitle = null;
    target.tvRight = null;
    target.huifuDianzanView2buttom = null;
    target.fab = null;
  }
}
