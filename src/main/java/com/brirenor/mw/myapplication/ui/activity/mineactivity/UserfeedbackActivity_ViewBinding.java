/*
 * Connects the two feedback EditTexts to the activity's fields and clears them again. The
 * constructor looks each view up by id in the source view, and unbind nulls both fields.
 */
package com.brirenor.mw.myapplication.ui.activity.mineactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;

public class UserfeedbackActivity_ViewBinding implements Unbinder {
  private UserfeedbackActivity target;

  @UiThread
  public UserfeedbackActivity_ViewBinding(UserfeedbackActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserfeedbackActivity_ViewBinding(UserfeedbackActivity target, View source) {
    this.target = target;

    // The string names the field in the failure raised when the view is missing or has another
    // type.
    target.mEditUserFeedback = Utils.findRequiredViewAsType(source, R.id.mEdit_user_feedback, "field 'mEditUserFeedback'", EditText.class);
    target.mEdtContactWay = Utils.findRequiredViewAsType(source, R.id.mEdt_contact_way, "field 'mEdtContactWay'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserfeedbackActivity target = this.target;
    // Unbinding can happen only once, because the target is cleared to null first and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditUserFeedback = null;
    target.mEdtContactWay = null;
  }
}
