/*
 * Looks up the five views of NweHomeFragment by id in the given root view and assigns them to its
 * fields. findRequiredView fails with an exception when an id is missing. unbind reverses the
 * assignment.
 */
package com.brirenor.mw.myapplication.ui.activity.home.newhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyTabLayout;

public class NweHomeFragment_ViewBinding implements Unbinder {
  private NweHomeFragment target;

  @UiThread
  public NweHomeFragment_ViewBinding(NweHomeFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", MyTabLayout.class);
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
    target.searchimg = Utils.findRequiredViewAsType(source, R.id.tv_view1, "field 'searchimg'", TextView.class);
    target.tvPost = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost'");
    target.imGengduo = Utils.findRequiredView(source, R.id.im_gengduo, "field 'imGengduo'");
  }

  /**
   * Clears the target first, so a second call throws IllegalStateException instead of clearing the
   * fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    NweHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpView = null;
    target.searchimg = null;
    target.tvPost = null;
    target.imGengduo = null;
  }
}
