/*
 * Binds SelectTagsDialogFragment's grid, confirm view and skip view by id when constructed, and
 * clears those fields in unbind. findRequiredView calls throw if a view is missing or has the
 * wrong type, with the quoted field name in the message. unbind nulls the target so a second call
 * fails.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyTextView;

public class SelectTagsDialogFragment_ViewBinding implements Unbinder {
  private SelectTagsDialogFragment target;

  @UiThread
  public SelectTagsDialogFragment_ViewBinding(SelectTagsDialogFragment target, View source) {
    this.target = target;

    target.Rvview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'Rvview'", RecyclerView.class);
    target.tvView1 = Utils.findRequiredViewAsType(source, R.id.tv_view1, "field 'tvView1'", MyTextView.class);
    target.tvView2 = Utils.findRequiredView(source, R.id.tv_view2, "field 'tvView2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTagsDialogFragment target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Rvview = null;
    target.tvView1 = null;
    target.tvView2 = null;
  }
}
