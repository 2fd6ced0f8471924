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

/**
 * Binds the six views of TaolunFragment_gd from the layout and clears them on unbind. Field names
 * do not follow the ids: tvView1 comes from tv_view111 and tvView11 from tv_view1.
 */
public class TaolunFragment_gd_ViewBinding implements Unbinder {
  private TaolunFragment_gd target;

  @UiThread
  public TaolunFragment_gd_ViewBinding(TaolunFragment_gd target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.tvView2 = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView2'", TextView.class);
    target.tvView11 = Utils.findRequiredViewAsType(source, R.id.tv_view1, "field 'tvView11'", TextView.class);
    target.tvView1 = Utils.findRequiredViewAsType(source, R.id.tv_view111, "field 'tvView1'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mns_view, "field 'mRecyclerView'", RecyclerView.class);
    target.llScrollview = Utils.findRequiredViewAsType(source, R.id.ll_scrollview, "field 'llScrollview'", MyNestScrollView.class);
    target.msbViewBottom = Utils.findRequiredViewAsType(source, R.id.msb_view_bottom, "field 'msbViewBottom'", MySwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaolunFragment_gd target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvView2 = null;
    target.tvView11 = null;
    target.tvView1 = null;
    target.mRecyclerView = null;
    target.llScrollview = null;
    target.msbViewBottom = null;
  }
}
