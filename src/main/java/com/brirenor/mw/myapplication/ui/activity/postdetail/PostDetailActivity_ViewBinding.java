/*
 * Looks up each view that PostDetailActivity needs in a root view by its id and assigns it to the
 * matching field. The lookup fails with the quoted field name when a view is missing or has
 * another type. unbind clears the same fields, so the activity must not touch them afterwards.
 */
package com.brirenor.mw.myapplication.ui.activity.postdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.HeadImageView;
import com.brirenor.mw.myapplication.view.MySwitchButton;
import com.brirenor.mw.myapplication.view.MyWebView;
import com.brirenor.mw.myapplication.view.custom.HeadView2;
import com.brirenor.mw.myapplication.view.custom.LayoutXqHFView;
import com.brirenor.mw.myapplication.view.custom.NewShareView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PostDetailActivity_ViewBinding implements Unbinder {
  private PostDetailActivity target;

  @UiThread
  public PostDetailActivity_ViewBinding(PostDetailActivity target) {
    // With no root given, the window's decor view is used, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailActivity_ViewBinding(PostDetailActivity target, View source) {
    this.target = target;

    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", MyWebView.class);
    target.mHeadView2 = Utils.findRequiredViewAsType(source, R.id.stv_game, "field 'mHeadView2'", HeadView2.class);
    target.useravatar = Utils.findRequiredViewAsType(source, R.id.useravatar, "field 'useravatar'", HeadImageView.class);
    target.tvXiangqingbiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_xiangqingbiaoqian, "field 'tvXiangqingbiaoqian'", TextView.class);
    target.posttitle = Utils.findRequiredViewAsType(source, R.id.posttitle, "field 'posttitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.replynum = Utils.findRequiredViewAsType(source, R.id.replynum, "field 'replynum'", TextView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.huifuView = Utils.findRequiredViewAsType(source, R.id.huifu_view, "field 'huifuView'", LayoutXqHFView.class);
    target.msbViewBottom = Utils.findRequiredViewAsType(source, R.id.msb_view_bottom, "field 'msbViewBottom'", MySwitchButton.class);
    target.newShareView = Utils.findRequiredViewAsType(source, R.id.newShareView, "field 'newShareView'", NewShareView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailActivity target = this.target;
    // Unbinding is allowed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetail = null;
    target.mHeadView2 = null;
    target.useravatar = null;
    target.tvXiangqingbiaoqian = null;
    target.posttitle = null;
    target.recyclerView = null;
    target.replynum = null;
    target.smartrefresh = null;
    target.huifuView = null;
    target.msbViewBottom = null;
    target.newShareView = null;
  }
}
