/*
 * Assigns and clears the two view fields of tagfragment_dm: the constructor looks up mns_view and
 * swipe_refresh_widget in the given root view, which fails if either is missing or of the wrong
 * type, and unbind nulls both fields.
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

public class tagfragment_dm_ViewBinding implements Unbinder {
  private tagfragment_dm target;

  @UiThread
  public tagfragment_dm_ViewBinding(tagfragment_dm target, View source) {
    this.target = target;

    target.mnsView = Utils.findRequiredViewAsType(source, R.id.mns_view, "field 'mnsView'", MyNestScrollView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tagfragment_dm target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of acting on a stale
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mnsView = null;
    target.swipeRefreshWidget = null;
  }
}
