package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.guanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;

/**
 * Binds Guanjia2Fragment's list from the given root view. A missing id throws.
 */
public class Guanjia2Fragment_ViewBinding implements Unbinder {
  private Guanjia2Fragment target;

  @UiThread
  public Guanjia2Fragment_ViewBinding(Guanjia2Fragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Guanjia2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
