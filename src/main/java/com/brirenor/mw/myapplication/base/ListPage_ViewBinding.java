/*
 * Binds ListPage's recyclerView and swipeRefreshWidget fields to the views with matching ids
 * inside a source view, and clears them again on unbind.
 */
package com.brirenor.mw.myapplication.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListPage_ViewBinding implements Unbinder {
  private ListPage target;

  @UiThread
  public ListPage_ViewBinding(ListPage target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPage target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshWidget = null;
  }
}
