/*
 * Wires SelectTagsFragment's two RecyclerView fields to the views with matching ids inside the
 * given root view, and clears them again on unbind. The constructor fails if either view is
 * missing or has another type. unbind may run only once, because a second call throws
 * IllegalStateException.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;

public class SelectTagsFragment_ViewBinding implements Unbinder {
  private SelectTagsFragment target;

  @UiThread
  public SelectTagsFragment_ViewBinding(SelectTagsFragment target, View source) {
    this.target = target;

    target.mRecyclerviewselect = Utils.findRequiredViewAsType(source, R.id.recyclerviewselect, "field 'mRecyclerviewselect'", RecyclerView.class);
    target.mRecyclerviewAll = Utils.findRequiredViewAsType(source, R.id.recyclerViewAll_nei, "field 'mRecyclerviewAll'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTagsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mRecyclerviewselect = null;
    target.mRecyclerviewAll = null;
  }
}
