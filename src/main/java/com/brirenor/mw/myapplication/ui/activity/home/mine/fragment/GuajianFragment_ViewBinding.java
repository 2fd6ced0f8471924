/*
 * Connects GuajianFragment's six view fields to the views with matching ids under a root view, and
 * clears them again through ButterKnife's Unbinder interface. The constructor must receive the
 * inflated layout before any of those fields are used, and unbind may run only once.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyTabLayout;

public class GuajianFragment_ViewBinding implements Unbinder {
  private GuajianFragment target;

  @UiThread
  public GuajianFragment_ViewBinding(GuajianFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the field description
    // is used in that error message.
    target.imHead = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'imHead'", ImageView.class);
    target.imXunzhang = Utils.findRequiredViewAsType(source, R.id.im_xunzhang, "field 'imXunzhang'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShiyong = Utils.findRequiredViewAsType(source, R.id.tv_shiyong, "field 'tvShiyong'", TextView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", MyTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuajianFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imHead = null;
    target.imXunzhang = null;
    target.tvName = null;
    target.tvShiyong = null;
    target.mTablayout = null;
    target.mViewpager = null;
  }
}
