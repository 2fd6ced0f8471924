/*
 * Binds TestFragment's abl_bar, view and toolbar fields to the AppBarLayout, RecyclerView and
 * Toolbar found under the given root view, and sets them to null in unbind. The binding keeps the
 * fragment until unbind, which works once; later calls throw IllegalStateException.
 */
package com.brirenor.mw.myapplication.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;

/**
 * Binds TestFragment's fields from the given root view. A missing id throws.
 */
public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  @UiThread
  public TestFragment_ViewBinding(TestFragment target, View source) {
    this.target = target;

    target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
    // The field named view is bound to the orderRecyclerView id, so renaming either the field or
    // the id must keep this pairing.
    target.view = Utils.findRequiredViewAsType(source, R.id.orderRecyclerView, "field 'view'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.abl_bar = null;
    target.view = null;
    target.toolbar = null;
  }
}
