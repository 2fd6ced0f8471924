/*
 * Binds ReleasePostActivity's title field, divider line, bottom toolbar and rich editor to its
 * fields by id, and nulls them on unbind. A lookup throws an exception naming the field when an id
 * is missing or the view has another type.
 */
package com.brirenor.mw.myapplication.ui.activity.selectrelease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.KeyBottomsView;
import com.brirenor.mw.myapplication.view.RichEditor;

public class ReleasePostActivity_ViewBinding implements Unbinder {
  private ReleasePostActivity target;

  @UiThread
  public ReleasePostActivity_ViewBinding(ReleasePostActivity target) {
    // Searches the activity's decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleasePostActivity_ViewBinding(ReleasePostActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.titleline = Utils.findRequiredView(source, R.id.titleline, "field 'titleline'");
    target.keyBottomsView = Utils.findRequiredViewAsType(source, R.id.keyBottomsView, "field 'keyBottomsView'", KeyBottomsView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RichEditor.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleasePostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws IllegalStateException.
    this.target = null;

    target.title = null;
    target.titleline = null;
    target.keyBottomsView = null;
    target.content = null;
  }
}
