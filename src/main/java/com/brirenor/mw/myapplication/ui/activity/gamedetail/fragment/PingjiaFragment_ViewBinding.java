/*
 * ButterKnife binding for PingjiaFragment. It fills the same five fields from the same ids as the
 * PingjiaFragmentWai binding, and unbind releases them. Required lookups make a missing view fail
 * during binding.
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
import com.brirenor.mw.myapplication.view.MyNestScrollView;
import com.brirenor.mw.myapplication.view.MySwitchButton;

public class PingjiaFragment_ViewBinding implements Unbinder {
  private PingjiaFragment target;

  @UiThread
  public PingjiaFragment_ViewBinding(PingjiaFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mns_view, "field 'mRecyclerView'", RecyclerView.class);
    target.llView = Utils.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.llScrollview = Utils.findRequiredViewAsType(source, R.id.ll_scrollview, "field 'llScrollview'", MyNestScrollView.class);
    target.msbViewBottom = Utils.findRequiredViewAsType(source, R.id.msb_view_bottom, "field 'msbViewBottom'", MySwitchButton.class);
    target.tvView1 = Utils.findRequiredViewAsType(source, R.id.tv_view1, "field 'tvView1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingjiaFragment target = this.target;
    // Calling unbind twice throws, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llView = null;
    target.llScrollview = null;
    target.msbViewBottom = null;
    target.tvView1 = null;
  }
}
