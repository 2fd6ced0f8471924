/*
 * Connects JiFenScDataFragment's five view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Construction must happen on the UI thread. unbind can run only once
 * per binding.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyWebView;
import com.brirenor.mw.myapplication.view.custom.MyRVViewPager;

public class JiFenScDataFragment_ViewBinding implements Unbinder {
  private JiFenScDataFragment target;

  @UiThread
  public JiFenScDataFragment_ViewBinding(JiFenScDataFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted field name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvContent22 = Utils.findRequiredViewAsType(source, R.id.tv_content222, "field 'tvContent22'", MyWebView.class);
    target.tvLijiduihuan = Utils.findRequiredViewAsType(source, R.id.tv_lijiduihuan, "field 'tvLijiduihuan'", TextView.class);
    target.myRVViewPager = Utils.findRequiredViewAsType(source, R.id.myRVViewPager, "field 'myRVViewPager'", MyRVViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiFenScDataFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNum = null;
    target.tvContent22 = null;
    target.tvLijiduihuan = null;
    target.myRVViewPager = null;
  }
}
