/*
 * Binds TestActivity's @BindView fields: the constructor finds each id in the source view and
 * casts it to the field's type, and unbind nulls every field and the stored target.
 */
package com.brirenor.mw.myapplication.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyImageView;
import com.brirenor.mw.myapplication.view.MyTextView;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // The one-argument form uses the window's decor view as the source, so ids anywhere in the
    // activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails fast when an id is missing or of the wrong type, and the quoted
    // description names the field in that error.
    target.imView1 = Utils.findRequiredViewAsType(source, R.id.im_testview1, "field 'imView1'", MyImageView.class);
    target.imView2 = Utils.findRequiredViewAsType(source, R.id.im_testview2, "field 'imView2'", MyImageView.class);
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.tv_view1, "field 'mPreview'", MyTextView.class);
    target.tvedit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvedit'", EditText.class);
    target.rgp = Utils.findRequiredViewAsType(source, R.id.main_radio, "field 'rgp'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview6666, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imView1 = null;
    target.imView2 = null;
    target.mPreview = null;
    target.tvedit = null;
    target.rgp = null;
    target.mRecyclerView = null;
  }
}
