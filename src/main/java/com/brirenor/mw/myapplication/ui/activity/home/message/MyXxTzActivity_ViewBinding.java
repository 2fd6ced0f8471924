/*
 * Connects three view fields of MyXxTzActivity to its layout. One constructor looks the views up
 * under the activity's window, and the other under any given root view. unbind nulls the fields
 * and throws if it is called a second time.
 */
package com.brirenor.mw.myapplication.ui.activity.home.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyTabLayout;

public class MyXxTzActivity_ViewBinding implements Unbinder {
  private MyXxTzActivity target;

  @UiThread
  public MyXxTzActivity_ViewBinding(MyXxTzActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyXxTzActivity_ViewBinding(MyXxTzActivity target, View source) {
    this.target = target;

    // backRl is bound as a plain View, without a type check, while the tab layout and pager below
    // are checked against their classes.
    target.backRl = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl'");
    target.mMyTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mMyTabLayout'", MyTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyXxTzActivity target = this.target;
    // Guards against double unbinding; after the first call the binding holds no reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.mMyTabLayout = null;
    target.mViewPager = null;
  }
}
