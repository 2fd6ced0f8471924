/*
 * Connects MySelectDialogFragment's background view and floating menu by id within the given root
 * view, and sets both to null on unbind. Each lookup throws if the view is missing or has the
 * wrong type, and a second unbind throws because target is already cleared.
 */
package com.brirenor.mw.myapplication.ui.activity.selectrelease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.widget.boommenu.FloatingActionMenu;

public class MySelectDialogFragment_ViewBinding implements Unbinder {
  private MySelectDialogFragment target;

  @UiThread
  public MySelectDialogFragment_ViewBinding(MySelectDialogFragment target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mMenu'", FloatingActionMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySelectDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.mMenu = null;
  }
}
