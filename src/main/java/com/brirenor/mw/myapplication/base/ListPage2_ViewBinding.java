/*
 * ButterKnife binding for ListPage2. The constructor finds the list view and the text view by id
 * and assigns them to the page's fields, and unbind sets them back to null. unbind can run once; a
 * second call throws.
 */
package com.brirenor.mw.myapplication.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;

/**
 * Binds ListPage2's views. findRequiredViewAsType throws if the layout lacks either id.
 */
public class ListPage2_ViewBinding implements Unbinder {
  private ListPage2 target;

  @UiThread
  public ListPage2_ViewBinding(ListPage2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPage2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above and drops the reference
    // to the page.
    this.target = null;

    target.recyclerView = null;
    target.textView = null;
  }
}
