/*
 * Connects FenxireplyActivity's view fields to the views in its layout by id, and sets them back
 * to null on unbind. The one-argument constructor searches the activity's decor view. Each lookup
 * throws if the id is missing or the view has the wrong type, so the layout must contain all five
 * views.
 */
package com.brirenor.mw.myapplication.ui.activity.selectrelease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.KeyBottomsView;
import com.brirenor.mw.myapplication.view.RichEditor;
import com.brirenor.mw.myapplication.view.custom.NeiAndWaiView;

public class FenxireplyActivity_ViewBinding implements Unbinder {
  private FenxireplyActivity target;

  @UiThread
  public FenxireplyActivity_ViewBinding(FenxireplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenxireplyActivity_ViewBinding(FenxireplyActivity target, View source) {
    this.target = target;

    target.finish = Utils.findRequiredView(source, R.id.finish, "field 'finish'");
    target.mAppCompatBar = Utils.findRequiredViewAsType(source, R.id.tv_neiwai, "field 'mAppCompatBar'", NeiAndWaiView.class);
    target.keyBottomsView = Utils.findRequiredViewAsType(source, R.id.keyBottomsView, "field 'keyBottomsView'", KeyBottomsView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RichEditor.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenxireplyActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finish = null;
    target.mAppCompatBar = null;
    target.keyBottomsView = null;
    target.content = null;
    target.tvTitle = null;
  }
}
