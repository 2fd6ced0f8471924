/*
 * Binds AddHuatiActivity's three view fields from a root view and clears them again. The short
 * constructor uses the window's decor view as the root. Each lookup fails through Utils if the id
 * is missing or, for typed fields, of the wrong class. No listeners are attached here, so unbind
 * only nulls the fields, and it throws if it is called a second time.
 */
package com.brirenor.mw.myapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;

public class AddHuatiActivity_ViewBinding implements Unbinder {
  private AddHuatiActivity target;

  @UiThread
  public AddHuatiActivity_ViewBinding(AddHuatiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHuatiActivity_ViewBinding(AddHuatiActivity target, View source) {
    this.target = target;

    target.backRl = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl'");
    target.content = Utils.findRequiredViewAsType(source, R.id.ev_content, "field 'content'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHuatiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.content = null;
    target.recyclerview = null;
  }
}
