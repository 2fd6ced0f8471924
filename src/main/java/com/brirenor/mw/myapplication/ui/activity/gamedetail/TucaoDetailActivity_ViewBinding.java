/*
 * Binds TucaoDetailActivity's view fields. Each field is looked up by its layout id in a source
 * view and cast to its declared type, and unbind later nulls every one. The one-argument
 * constructor uses the window's decor view as the source, so the content view must already be set,
 * as initView does before calling ButterKnife.bind.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyWebView;
import com.brirenor.mw.myapplication.view.SuperTextView;
import com.brirenor.mw.myapplication.view.custom.MyHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TucaoDetailActivity_ViewBinding implements Unbinder {
  private TucaoDetailActivity target;

  @UiThread
  public TucaoDetailActivity_ViewBinding(TucaoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TucaoDetailActivity_ViewBinding(TucaoDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or its view has another type. The quoted
    // field description names the field in that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.myheadview, "field 'avatar'", MyHeadView.class);
    target.allnum = Utils.findRequiredViewAsType(source, R.id.allnum, "field 'allnum'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.commentcontent, "field 'commentContent'", MyWebView.class);
    target.replycomment = Utils.findRequiredViewAsType(source, R.id.replycomment, "field 'replycomment'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.rbZan = Utils.findRequiredViewAsType(source, R.id.rb_zan, "field 'rbZan'", RadioButton.class);
    target.rbCai = Utils.findRequiredViewAsType(source, R.id.rb_cai, "field 'rbCai'", RadioButton.class);
    target.rbZan1 = Utils.findRequiredViewAsType(source, R.id.rv_zan1, "field 'rbZan1'", RadioButton.class);
    target.rbCai1 = Utils.findRequiredViewAsType(source, R.id.rv_cai1, "field 'rbCai1'", RadioButton.class);
    target.layoutpersonView = Utils.findRequiredViewAsType(source, R.id.layoutperson_view, "field 'layoutpersonView'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TucaoDetailActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.allnum = null;
    target.recyclerview = null;
    target.smartrefresh = null;
    target.commentContent = null;
    target.replycomment = null;
    target.tvTag = null;
    target.rbZan = null;
    target.rbCai = null;
    target.rbZan1 = null;
    target.rbCai1 = null;
    target.layoutpersonView = null;
  }
}
