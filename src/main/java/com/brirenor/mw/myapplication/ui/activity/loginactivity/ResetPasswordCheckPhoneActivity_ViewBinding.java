/*
 * Connects ResetPasswordCheckPhoneActivity's view fields to its layout and clears them again;
 * unbind may run only once.
 */
package com.brirenor.mw.myapplication.ui.activity.loginactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;

public class ResetPasswordCheckPhoneActivity_ViewBinding implements Unbinder {
  private ResetPasswordCheckPhoneActivity target;

  @UiThread
  public ResetPasswordCheckPhoneActivity_ViewBinding(ResetPasswordCheckPhoneActivity target) {
    // The decor view is the search root, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordCheckPhoneActivity_ViewBinding(ResetPasswordCheckPhoneActivity target,
      View source) {
    this.target = target;

    // backRl needs no cast because the field is a plain View, but a missing id still throws.
    target.backRl = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phoneLeft = Utils.findRequiredViewAsType(source, R.id.phone_left, "field 'phoneLeft'", ImageView.class);
    // The EditText with id number fills the phoneNumber field, which the activity reads when it
    // requests a code.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'phoneNumber'", EditText.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordCheckPhoneActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.title = null;
    target.phoneLeft = null;
    target.phoneNumber = null;
    target.login = null;
  }
}
