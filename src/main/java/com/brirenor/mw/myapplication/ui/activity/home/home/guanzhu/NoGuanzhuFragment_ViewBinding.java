/*
 * Connects the fragment's four view fields to views found by id under a layout root, and clears
 * them again on unbind. Every lookup is required, so a layout missing one of these ids fails in
 * the constructor instead of leaving a null field.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.guanzhu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoGuanzhuFragment_ViewBinding implements Unbinder {
  private NoGuanzhuFragment target;

  @UiThread
  public NoGuanzhuFragment_ViewBinding(NoGuanzhuFragment target, View source) {
    this.target = target;

    // The typed lookups also fail at once if the view found has a different class.
    target.mrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mrecyclerView'", RecyclerView.class);
    target.tvGetscore = Utils.findRequiredView(source, R.id.tv_getscore, "field 'tvGetscore'");
    target.tvAll = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_widget, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoGuanzhuFragment target = this.target;
    // Only one unbind is allowed: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecyclerView = null;
    target.tvGetscore = null;
    target.tvAll = null;
    target.smartRefreshLayout = null;
  }
}
