/*
 * Binds the tab layout and the ViewPager of a TaolunFragment_wuwai from its inflated root, using
 * required-view lookups that fail with the field name if an id is missing or has the wrong type.
 * unbind nulls both fields and throws if the binding was already cleared.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyTabLayout;

public class TaolunFragment_wuwai_ViewBinding implements Unbinder {
  private TaolunFragment_wuwai target;

  @UiThread
  public TaolunFragment_wuwai_ViewBinding(TaolunFragment_wuwai target, View source) {
    this.target = target;

    target.tablayouBottom = Utils.findRequiredViewAsType(source, R.id.tablayout_bottom, "field 'tablayouBottom'", MyTabLayout.class);
    target.vpViewBottom = Utils.findRequiredViewAsType(source, R.id.vp_view_bottom, "field 'vpViewBottom'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaolunFragment_wuwai target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayouBottom = null;
    target.vpViewBottom = null;
  }
}
