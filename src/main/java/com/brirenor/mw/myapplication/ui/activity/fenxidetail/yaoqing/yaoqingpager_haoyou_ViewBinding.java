/*
 * Assigns the friend-invite pager's three share views and its list by id from the given source
 * view, and nulls them again on unbind. The pager's fields must be package-private for these
 * assignments to compile.
 */
package com.brirenor.mw.myapplication.ui.activity.fenxidetail.yaoqing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;

public class yaoqingpager_haoyou_ViewBinding implements Unbinder {
  private yaoqingpager_haoyou target;

  /**
   * Any missing id throws with the quoted field name, so the page layout must contain all four
   * views.
   */
  @UiThread
  public yaoqingpager_haoyou_ViewBinding(yaoqingpager_haoyou target, View source) {
    this.target = target;

    target.imView1 = Utils.findRequiredView(source, R.id.im_view1, "field 'imView1'");
    target.imView2 = Utils.findRequiredView(source, R.id.im_view2, "field 'imView2'");
    target.imView3 = Utils.findRequiredView(source, R.id.im_view3, "field 'imView3'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the stored target first makes a second unbind throw.
    yaoqingpager_haoyou target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imView1 = null;
    target.imView2 = null;
    target.imView3 = null;
    target.recyclerview = null;
  }
}
