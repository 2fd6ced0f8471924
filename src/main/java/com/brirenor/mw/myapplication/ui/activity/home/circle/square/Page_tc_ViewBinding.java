/*
 * Butterknife binding for Page_tc. The constructor looks up the RadioGroup and ViewPager in the
 * inflated source view and assigns them to the page's fields, and unbind nulls them again.
 */
package com.brirenor.mw.myapplication.ui.activity.home.circle.square;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;

public class Page_tc_ViewBinding implements Unbinder {
  private Page_tc target;

  @UiThread
  public Page_tc_ViewBinding(Page_tc target, View source) {
    this.target = target;

    target.rgView = Utils.findRequiredViewAsType(source, R.id.rg_view, "field 'rgView'", RadioGroup.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.layout_recyclerView, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Page_tc target = this.target;
    // A second unbind finds target already cleared and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgView = null;
    target.mViewpager = null;
  }
}
