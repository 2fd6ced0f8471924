/*
 * Binds the vp_view view of JiaruLJBTqXiangqing's layout to its view2 field as a MyRVViewPager,
 * and nulls that field in unbind(). A missing or wrongly typed view fails at bind time, and a
 * second unbind() throws IllegalStateException.
 */
package com.brirenor.mw.myapplication.ui.activity.home.newmine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.custom.MyRVViewPager;

public class JiaruLJBTqXiangqing_ViewBinding implements Unbinder {
  private JiaruLJBTqXiangqing target;

  @UiThread
  public JiaruLJBTqXiangqing_ViewBinding(JiaruLJBTqXiangqing target, View source) {
    this.target = target;

    target.view2 = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'view2'", MyRVViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaruLJBTqXiangqing target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view2 = null;
  }
}
