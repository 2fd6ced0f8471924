/*
 * Binds the view fields of the searchable tag dialog from the inflated root by id and clears them
 * on unbind. Each lookup fails with an error naming the field if the id is missing. The typed
 * lookups also fail when the view found has a different class. After the first unbind the binding
 * is spent, and calling it again throws.
 */
package com.brirenor.mw.myapplication.ui.activity.releasedynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;

public class NextBiaoqianFragment_ViewBinding implements Unbinder {
  private NextBiaoqianFragment target;

  /**
   * Sets all eight fields before the fragment's initData reads them; the annotation marks it for
   * the UI thread.
   */
  @UiThread
  public NextBiaoqianFragment_ViewBinding(NextBiaoqianFragment target, View source) {
    this.target = target;

    target.finishView = Utils.findRequiredView(source, R.id.back_rl, "field 'finishView'");
    target.tvShanchu = Utils.findRequiredView(source, R.id.tv_shanchu, "field 'tvShanchu'");
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.content, "field 'mEditText'", EditText.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titleName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview6666, "field 'mRecyclerView'", RecyclerView.class);
    // llView666 is bound as a plain View, so no class check applies to it.
    target.llView666 = Utils.findRequiredView(source, R.id.ll_view666, "field 'llView666'");
    target.rvBiaoqian = Utils.findRequiredViewAsType(source, R.id.rv_biaoqian, "field 'rvBiaoqian'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the fields below can still be
    // reset.
    NextBiaoqianFragment target = this.target;
    // target is nulled on the first unbind, so this throw catches any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every bound reference, including the strip and result lists, so the fragment keeps no
    // views.
    target.finishView = null;
    target.tvShanchu = null;
    target.mEditText = null;
    target.tvRight = null;
    target.titleName = null;
    target.mRecyclerView = null;
    target.llView666 = null;
    target.rvBiaoqian = null;
  }
}
