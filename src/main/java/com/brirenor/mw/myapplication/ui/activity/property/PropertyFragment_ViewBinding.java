/*
 * Binds PropertyFragment's recyclerView and tvTitle fields to views found under the root view
 * given to the constructor, and sets them back to null in unbind. The binding holds the fragment
 * until unbind, and unbind works only once.
 */
package com.brirenor.mw.myapplication.ui.activity.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;

/**
 * Binds PropertyFragment's fields from the given root view. A missing id throws.
 */
public class PropertyFragment_ViewBinding implements Unbinder {
  private PropertyFragment target;

  @UiThread
  public PropertyFragment_ViewBinding(PropertyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, and the
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
  }
}
