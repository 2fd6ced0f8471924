/*
 * Connects MessageFragment's two view fields to the views in its inflated layout. The constructor
 * looks each view up by id and assigns it, and unbind clears both fields and may run only once per
 * binding.
 */
package com.brirenor.mw.myapplication.ui.activity.home.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of the wrong type, and names
    // the field in its error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.gvView = Utils.findRequiredViewAsType(source, R.id.gv_view, "field 'gvView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.gvView = null;
  }
}
