/*
 * Connects JiFenYaoqingFragment's nine view fields to views found by id in the inflated layout,
 * and clears them on unbind. It must be created on the UI thread. A second unbind throws
 * IllegalStateException.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;

public class JiFenYaoqingFragment_ViewBinding implements Unbinder {
  private JiFenYaoqingFragment target;

  @UiThread
  public JiFenYaoqingFragment_ViewBinding(JiFenYaoqingFragment target, View source) {
    this.target = target;

    // The field names differ from their ids: tvRen comes from tv_num and tvLeiji from tv_jinbi.
    // Renaming a layout id means changing it here and in the @BindView on the field.
    target.tvRen = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvRen'", TextView.class);
    target.tvYaoqingma = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingma, "field 'tvYaoqingma'", TextView.class);
    target.imHead = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'imHead'", ImageView.class);
    target.tvLeiji = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tvLeiji'", TextView.class);
    // The share buttons are only given click listeners, so findRequiredView binds them as plain
    // View and accepts any view class in the layout; it still throws if the id is absent.
    target.tv_wx5 = Utils.findRequiredView(source, R.id.tv_wx5, "field 'tv_wx5'");
    target.tv_wx4 = Utils.findRequiredView(source, R.id.tv_wx4, "field 'tv_wx4'");
    target.tv_wx3 = Utils.findRequiredView(source, R.id.tv_wx3, "field 'tv_wx3'");
    target.tv_wx2 = Utils.findRequiredView(source, R.id.tv_wx2, "field 'tv_wx2'");
    target.tv_wx1 = Utils.findRequiredView(source, R.id.tv_wx1, "field 'tv_wx1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JiFenYaoqingFragment target = this.target;
    // The target is nulled first, so a repeated call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRen = null;
    target.tvYaoqingma = null;
    target.imHead = null;
    target.tvLeiji = null;
    target.tv_wx5 = null;
    target.tv_wx4 = null;
    target.tv_wx3 = null;
    target.tv_wx2 = null;
    target.tv_wx1 = null;
  }
}
