/*
 * Looks up the four views of LianjieFragment2 in the inflated layout and assigns them to its
 * fields. unbind clears those fields again and may be called only once.
 */
package com.brirenor.mw.myapplication.ui.activity.selectrelease.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.custom.SelectChanPinView;

public class LianjieFragment2_ViewBinding implements Unbinder {
  private LianjieFragment2 target;

  @UiThread
  public LianjieFragment2_ViewBinding(LianjieFragment2 target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, and the quoted field name is
    // used in the failure message.
    target.tvView1 = Utils.findRequiredViewAsType(source, R.id.tv_view1, "field 'tvView1'", TextView.class);
    target.EvView1 = Utils.findRequiredViewAsType(source, R.id.ev_view, "field 'EvView1'", EditText.class);
    target.lvCpin = Utils.findRequiredViewAsType(source, R.id.lv_cpin, "field 'lvCpin'", SelectChanPinView.class);
    target.lvBiaoqian = Utils.findRequiredViewAsType(source, R.id.lv_biaoqian, "field 'lvBiaoqian'", SelectChanPinView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LianjieFragment2 target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvView1 = null;
    target.EvView1 = null;
    target.lvCpin = null;
    target.lvBiaoqian = null;
  }
}
