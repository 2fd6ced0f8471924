/*
 * Assigns HuatiYaoqingActivity's six bound views, each looked up by id under a root view, and
 * clears them again. The one-argument constructor uses the window's decor view as that root. Every
 * lookup goes through Utils, which fails if a required id is missing or, for typed fields, not of
 * the expected class. No listeners are set here, so unbind only nulls the fields.
 */
package com.brirenor.mw.myapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyTabLayout;

public class HuatiYaoqingActivity_ViewBinding implements Unbinder {
  private HuatiYaoqingActivity target;

  @UiThread
  public HuatiYaoqingActivity_ViewBinding(HuatiYaoqingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuatiYaoqingActivity_ViewBinding(HuatiYaoqingActivity target, View source) {
    this.target = target;

    target.backRl = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl'");
    target.content = Utils.findRequiredViewAsType(source, R.id.ev_content, "field 'content'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", MyTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mViewPager'", ViewPager.class);
    target.llView = Utils.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuatiYaoqingActivity target = this.target;
    // unbind works only once: target is cleared first, so a second call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.content = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.llView = null;
    target.recyclerview = null;
  }
}
