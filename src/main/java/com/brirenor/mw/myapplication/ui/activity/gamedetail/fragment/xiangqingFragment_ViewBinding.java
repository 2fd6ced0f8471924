/*
 * Copies the views from the inflated layout into xiangqingFragment's fields by resource id, and
 * clears them again in unbind. ButterKnife's findRequiredView helpers throw when an id is missing
 * from the source view or, for the typed variants, when the view has a different class.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyWebView;

public class xiangqingFragment_ViewBinding implements Unbinder {
  private xiangqingFragment target;

  @UiThread
  public xiangqingFragment_ViewBinding(xiangqingFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_spkz, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewXgcp = Utils.findRequiredViewAsType(source, R.id.rv_xgcp, "field 'mRecyclerViewXgcp'", RecyclerView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", MyWebView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llViewtv = Utils.findRequiredView(source, R.id.ll_viewtv, "field 'llViewtv'");
    target.tvGo = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo'");
    target.tvXiangguan = Utils.findRequiredView(source, R.id.tv_xiangguan, "field 'tvXiangguan'");
  }

  @Override
  @CallSuper
  public void unbind() {
    xiangqingFragment target = this.target;
    // The first unbind nulls target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so setData or the click handlers must not
    // run on it again until it is bound anew.
    target.mRecyclerView = null;
    target.mRecyclerViewXgcp = null;
    target.tvDetail = null;
    target.tvContent = null;
    target.llViewtv = null;
    target.tvGo = null;
    target.tvXiangguan = null;
  }
}
