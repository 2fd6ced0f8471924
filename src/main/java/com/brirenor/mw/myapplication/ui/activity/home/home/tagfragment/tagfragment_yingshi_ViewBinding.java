/*
 * Looks up the fragment's scroll view and refresh layout in the inflated view and assigns them to
 * its fields; unbind sets both back to null.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyNestScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class tagfragment_yingshi_ViewBinding implements Unbinder {
  private tagfragment_yingshi target;

  @UiThread
  public tagfragment_yingshi_ViewBinding(tagfragment_yingshi target, View source) {
    this.target = target;

    target.mnsView = Utils.findRequiredViewAsType(source, R.id.mns_view, "field 'mnsView'", MyNestScrollView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tagfragment_yingshi target = this.target;
    // The target is nulled right after this check, so a second unbind call always throws instead
    // of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mnsView = null;
    target.swipeRefreshWidget = null;
  }
}
