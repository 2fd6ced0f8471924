/*
 * Binds the button and input views of LianjieFragment from the layout and clears both fields on
 * unbind; a second unbind throws.
 */
package com.brirenor.mw.myapplication.ui.activity.selectrelease.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;

public class LianjieFragment_ViewBinding implements Unbinder {
  private LianjieFragment target;

  @UiThread
  public LianjieFragment_ViewBinding(LianjieFragment target, View source) {
    this.target = target;

    // tvView1 is declared as a plain View, so no type is checked for it, unlike EvView1.
    target.tvView1 = Utils.findRequiredView(source, R.id.tv_view1, "field 'tvView1'");
    target.EvView1 = Utils.findRequiredViewAsType(source, R.id.ev_view, "field 'EvView1'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LianjieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvView1 = null;
    target.EvView1 = null;
  }
}
