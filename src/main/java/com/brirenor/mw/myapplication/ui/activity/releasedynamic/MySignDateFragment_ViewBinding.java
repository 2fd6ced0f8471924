/*
 * Connects the views in a MySignDateFragment layout to that fragment's fields, and later clears
 * them. The constructor looks up each view by id under the given root and stores the fragment.
 * ButterKnife's Utils throws if a required view is missing. unbind() nulls every field and the
 * stored reference, so it must come after the constructor and may run only once.
 */
package com.brirenor.mw.myapplication.ui.activity.releasedynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;

public class MySignDateFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind(), and that null is how a second
   * unbind() call is detected.
   */
  private MySignDateFragment target;

  @UiThread
  public MySignDateFragment_ViewBinding(MySignDateFragment target, View source) {
    this.target = target;

    // The first three views are kept as plain View. The rest are cast to TextView or RecyclerView,
    // and a view of any other type makes the lookup throw.
    target.finishView = Utils.findRequiredView(source, R.id.back_rl, "field 'finishView'");
    target.ivQiandaoguize = Utils.findRequiredView(source, R.id.iv_qiandaoguize, "field 'ivQiandaoguize'");
    target.imDaoju = Utils.findRequiredView(source, R.id.im_daoju, "field 'imDaoju'");
    target.tvLianxi = Utils.findRequiredViewAsType(source, R.id.tv_lianxi, "field 'tvLianxi'", TextView.class);
    target.tvZong = Utils.findRequiredViewAsType(source, R.id.tv_zong, "field 'tvZong'", TextView.class);
    target.tvBuqian = Utils.findRequiredViewAsType(source, R.id.tv_buqian, "field 'tvBuqian'", TextView.class);
    target.tvHuanyou = Utils.findRequiredViewAsType(source, R.id.tv_huanyou, "field 'tvHuanyou'", TextView.class);
    target.tvChakan = Utils.findRequiredViewAsType(source, R.id.tv_chakan, "field 'tvChakan'", TextView.class);
    target.tvZonglianxu = Utils.findRequiredViewAsType(source, R.id.tv_zonglianxu, "field 'tvZonglianxu'", TextView.class);
    target.rvBiaoqian = Utils.findRequiredViewAsType(source, R.id.rv_biaoqian, "field 'rvBiaoqian'", RecyclerView.class);
    target.rvBiaoqian2 = Utils.findRequiredViewAsType(source, R.id.rv_biaoqian2, "field 'rvBiaoqian2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySignDateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeat call fails the check above instead
    // of running again.
    this.target = null;

    target.finishView = null;
    target.ivQiandaoguize = null;
    target.imDaoju = null;
    target.tvLianxi = null;
    target.tvZong = null;
    target.tvBuqian = null;
    target.tvHuanyou = null;
    target.tvChakan = null;
    target.tvZonglianxu = null;
    target.rvBiaoqian = null;
    target.rvBiaoqian2 = null;
  }
}
