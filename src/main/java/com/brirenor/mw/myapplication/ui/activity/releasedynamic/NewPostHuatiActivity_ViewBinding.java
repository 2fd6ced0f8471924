/*
 * Connects NewPostHuatiActivity's annotated fields to views from its layout and clears them again.
 * One constructor searches the window's decor view, and the other searches a given root.
 * ButterKnife's Utils throws if a required view is missing or has the wrong type. unbind() nulls
 * all fields and may run only once.
 */
package com.brirenor.mw.myapplication.ui.activity.releasedynamic;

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

public class NewPostHuatiActivity_ViewBinding implements Unbinder {
  private NewPostHuatiActivity target;

  @UiThread
  public NewPostHuatiActivity_ViewBinding(NewPostHuatiActivity target) {
    // The whole window is searched, so the content view must already be set. initView calls
    // setContentView before ButterKnife.bind for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPostHuatiActivity_ViewBinding(NewPostHuatiActivity target, View source) {
    this.target = target;

    target.keyBottomsView = Utils.findRequiredViewAsType(source, R.id.keyBottomsView, "field 'keyBottomsView'", KeyBottomsView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RichEditor.class);
    target.mEdtTitle = Utils.findRequiredViewAsType(source, R.id.mEdt_title, "field 'mEdtTitle'", EditText.class);
    target.mTvNei = Utils.findRequiredViewAsType(source, R.id.mTv_nei, "field 'mTvNei'", TextView.class);
    target.mTvWai = Utils.findRequiredViewAsType(source, R.id.mTv_wai, "field 'mTvWai'", TextView.class);
    target.svView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'svView'", NestedScrollView.class);
    // These two are stored as plain View without a type check, because the activity only hides,
    // shows and clicks them.
    target.rlZzbq = Utils.findRequiredView(source, R.id.rl_xzbq, "field 'rlZzbq'");
    target.imShanchu2 = Utils.findRequiredView(source, R.id.im_shanchu2, "field 'imShanchu2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPostHuatiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind() fail the null check above.
    this.target = null;

    target.keyBottomsView = null;
    target.content = null;
    target.mEdtTitle = null;
    target.mTvNei = null;
    target.mTvWai = null;
    target.svView = null;
    target.rlZzbq = null;
    target.imShanchu2 = null;
  }
}
