/*
 * Binds TestFragment1's @BindView fields from its root view and clears them on unbind; header uses
 * findRequiredView without a cast because its field type is View.
 */
package com.brirenor.mw.myapplication.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;

public class TestFragment1_ViewBinding implements Unbinder {
  private TestFragment1 target;

  @UiThread
  public TestFragment1_ViewBinding(TestFragment1 target, View source) {
    this.target = target;

    target.view = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'view'", RecyclerView.class);
    target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
    // No type check is needed here, so only the missing-id case can fail.
    target.header = Utils.findRequiredView(source, R.id.header_view, "field 'header'");
    target.im_back = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'im_back'", ImageView.class);
    target.imFenxiang = Utils.findRequiredViewAsType(source, R.id.im_fenxiang, "field 'imFenxiang'", ImageView.class);
    target.mImgSetting = Utils.findRequiredViewAsType(source, R.id.mImg_setting, "field 'mImgSetting'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestFragment1 target = this.target;
    // The target is nulled first, so calling unbind twice throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.abl_bar = null;
    target.header = null;
    target.im_back = null;
    target.imFenxiang = null;
    target.mImgSetting = null;
  }
}
