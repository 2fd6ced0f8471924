/*
 * Binds the fragment's two required views, the nested scroll view and the refresh layout, by id
 * when constructed and clears them again on unbind.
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

public class tagfragment_changshang_ViewBinding implements Unbinder {
  private tagfragment_changshang target;

  @UiThread
  public tagfragment_changshang_ViewBinding(tagfragment_changshang target, View source) {
    this.target = target;

    target.mnsView = Utils.findRequiredViewAsType(source, R.id.mns_view, "field 'mnsView'", MyNestScrollView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tagfragment_changshang target = this.target;
    // The target is dropped before the fields are cleared, so a second unbind throws instead of
    // clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mnsView = null;
    target.swipeRefreshWidget = null;
  }
}
