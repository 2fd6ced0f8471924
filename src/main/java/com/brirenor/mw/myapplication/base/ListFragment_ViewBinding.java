/*
 * ButterKnife binding for ListFragment. The constructor finds the list and refresh views in the
 * inflated layout and assigns them to the fragment's fields, and unbind sets those fields back to
 * null. unbind can run once; a second call throws.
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

/**
 * Binds ListFragment's views. findRequiredViewAsType throws if the layout lacks either id.
 */
public class ListFragment_ViewBinding implements Unbinder {
  private ListFragment target;

  @UiThread
  public ListFragment_ViewBinding(ListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above and the
    // binding stops referring to the fragment.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshWidget = null;
  }
}
