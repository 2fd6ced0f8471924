/*
 * Binds the twelve views of CommentDetailActivity's layout onto that activity's fields and
 * releases them again. The two-argument constructor looks up each id under a source view and casts
 * it to the field's type. unbind() nulls the same fields so the activity stops holding the views,
 * and it may run only once for each binding.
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
import com.brirenor.mw.myapplication.view.SuperTextView;
import com.brirenor.mw.myapplication.view.custom.LayoutXqHFView;
import com.brirenor.mw.myapplication.view.custom.MyHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  private CommentDetailActivity target;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be found somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.tvConwai = Utils.findRequiredViewAsType(source, R.id.tv_conwai, "field 'tvConwai'", TextView.class);
    // The field name and the id differ here (tvConNei reads R.id.commentcontent), as with rvViewTj
    // and R.id.rv_view below; only the id decides which view is bound.
    target.tvConNei = Utils.findRequiredViewAsType(source, R.id.commentcontent, "field 'tvConNei'", TextView.class);
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
    target.allnum = Utils.findRequiredViewAsType(source, R.id.allnum, "field 'allnum'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rvViewTj = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvViewTj'", RecyclerView.class);
    target.mMyheadview = Utils.findRequiredViewAsType(source, R.id.myheadview, "field 'mMyheadview'", MyHeadView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.huifuView = Utils.findRequiredViewAsType(source, R.id.huifu_view, "field 'huifuView'", LayoutXqHFView.class);
    target.tvWai = Utils.findRequiredViewAsType(source, R.id.tv_wai, "field 'tvWai'", TextView.class);
    target.tvNei = Utils.findRequiredViewAsType(source, R.id.tv_nei, "field 'tvNei'", TextView.class);
    target.layoutpersonView = Utils.findRequiredViewAsType(source, R.id.layoutperson_view, "field 'layoutpersonView'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailActivity target = this.target;
    // Because target is cleared on the first call, a second unbind() fails here with
    // IllegalStateException instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConwai = null;
    target.tvConNei = null;
    target.attentionTv = null;
    target.allnum = null;
    target.recyclerview = null;
    target.rvViewTj = null;
    target.mMyheadview = null;
    target.smartrefresh = null;
    target.huifuView = null;
    target.tvWai = null;
    target.tvNei = null;
    target.layoutpersonView = null;
  }
}
