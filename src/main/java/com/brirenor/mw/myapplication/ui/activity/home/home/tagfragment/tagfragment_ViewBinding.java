/*
 * Binds and releases the two layout views that tagfragment's fields need. The constructor looks up
 * mns_view and swipe_refresh_widget in the given root view and assigns them, failing if either is
 * missing or of the wrong type, and unbind clears both fields.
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

public class tagfragment_ViewBinding implements Unbinder {
  private tagfragment target;

  @UiThread
  public tagfragment_ViewBinding(tagfragment target, View source) {
    this.target = target;

    target.mnsView = Utils.findRequiredViewAsType(source, R.id.mns_view, "field 'mnsView'", MyNestScrollView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tagfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any second unbind call fails the check above.
    this.target = null;

    target.mnsView = null;
    target.swipeRefreshWidget = null;
  }
}
