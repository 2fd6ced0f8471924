/*
 * Connects DynamicDetailActivity's annotated view fields to the views in its layout and clears
 * them again. The one-argument constructor searches the activity window's decor view. The
 * two-argument one looks up each id under source with Utils.findRequiredViewAsType, which fails,
 * naming the quoted field, when a view is missing or of another type. unbind drops the target and
 * nulls every field, and a second call throws IllegalStateException.
 */
package com.brirenor.mw.myapplication.ui.activity.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.HeadImageView;
import com.brirenor.mw.myapplication.view.ManyPictureView;
import com.brirenor.mw.myapplication.view.custom.HeadView2;
import com.brirenor.mw.myapplication.view.custom.LayoutXqHFView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  private DynamicDetailActivity target;

  @UiThread
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target, View source) {
    this.target = target;

    target.abstracts = Utils.findRequiredViewAsType(source, R.id.abstracts, "field 'abstracts'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvHuatiname = Utils.findRequiredViewAsType(source, R.id.tv_huatiname, "field 'tvHuatiname'", TextView.class);
    target.tvQuanbu = Utils.findRequiredViewAsType(source, R.id.tv_quanbu, "field 'tvQuanbu'", TextView.class);
    target.mManyPictureView = Utils.findRequiredViewAsType(source, R.id.im_circleview, "field 'mManyPictureView'", ManyPictureView.class);
    target.stvGameUser = Utils.findRequiredViewAsType(source, R.id.stv_game, "field 'stvGameUser'", HeadView2.class);
    target.mHeadV = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'mHeadV'", HeadImageView.class);
    target.tvXiangqingbiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_xiangqingbiaoqian, "field 'tvXiangqingbiaoqian'", TextView.class);
    target.huifuView = Utils.findRequiredViewAsType(source, R.id.huifu_view, "field 'huifuView'", LayoutXqHFView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.listfragment_swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above catches any repeated call.
    this.target = null;

    target.abstracts = null;
    target.recyclerView = null;
    target.tvHuatiname = null;
    target.tvQuanbu = null;
    target.mManyPictureView = null;
    target.stvGameUser = null;
    target.mHeadV = null;
    target.tvXiangqingbiaoqian = null;
    target.huifuView = null;
    target.swipeRefreshWidget = null;
  }
}
