/*
 * Looks up the activity's five view fields by id in its layout and assigns them, then sets them
 * back to null on unbind. The one-argument constructor searches from the window's decor view.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.brirenor.mw.myapplication.ui.activity.releasedynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.custom.SelectChanPinView;

public class ReleaseDynamicActivity_ViewBinding implements Unbinder {
  private ReleaseDynamicActivity target;

  @UiThread
  public ReleaseDynamicActivity_ViewBinding(ReleaseDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseDynamicActivity_ViewBinding(ReleaseDynamicActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type, and the
    // message names the field.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    target.lvCpin = Utils.findRequiredViewAsType(source, R.id.lv_cpin, "field 'lvCpin'", SelectChanPinView.class);
    target.lvHuati = Utils.findRequiredViewAsType(source, R.id.lv_huati, "field 'lvHuati'", SelectChanPinView.class);
    target.lvBiaoqian = Utils.findRequiredViewAsType(source, R.id.lv_biaoqian, "field 'lvBiaoqian'", SelectChanPinView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeat call fails at the check above.
    this.target = null;

    // Nulling the fields releases the views held by the activity.
    target.mContent = null;
    target.lvCpin = null;
    target.lvHuati = null;
    target.lvBiaoqian = null;
    target.mRecyclerView = null;
  }
}
