/*
 * Butter Knife binding for FenxiActivity. The constructor looks up six views under a root view and
 * assigns them to the activity's fields. unbind clears those fields and can run only once per
 * binding.
 */
package com.brirenor.mw.myapplication.ui.activity.selectrelease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.KeyBottomsView;
import com.brirenor.mw.myapplication.view.RichEditor;

public class FenxiActivity_ViewBinding implements Unbinder {
  private FenxiActivity target;

  @UiThread
  public FenxiActivity_ViewBinding(FenxiActivity target) {
    // When no root is given, the window's decor view is used, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenxiActivity_ViewBinding(FenxiActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the string names the field in that error.
    target.keyBottomsView = Utils.findRequiredViewAsType(source, R.id.keyBottomsView, "field 'keyBottomsView'", KeyBottomsView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RichEditor.class);
    target.mEdtTitle = Utils.findRequiredViewAsType(source, R.id.mEdt_title, "field 'mEdtTitle'", EditText.class);
    target.mTvNei = Utils.findRequiredViewAsType(source, R.id.mTv_nei, "field 'mTvNei'", TextView.class);
    target.mTvWai = Utils.findRequiredViewAsType(source, R.id.mTv_wai, "field 'mTvWai'", TextView.class);
    target.svView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'svView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenxiActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity no longer holds the views after unbinding.
    target.keyBottomsView = null;
    target.content = null;
    target.mEdtTitle = null;
    target.mTvNei = null;
    target.mTvWai = null;
    target.svView = null;
  }
}
