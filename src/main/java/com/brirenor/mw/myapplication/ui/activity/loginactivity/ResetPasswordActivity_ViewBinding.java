/*
 * Connects ResetPasswordActivity's view fields to the views of its layout and clears them in
 * unbind. The two-argument constructor does the lookups against a given source view, and the
 * one-argument form passes in the activity window's decor view. unbind nulls each field the
 * constructor set and refuses a second call.
 */
package com.brirenor.mw.myapplication.ui.activity.loginactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.widget.CodeButton.SendValidateButton;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    // Each id must exist under source and be an instance of the named class; otherwise an
    // exception naming the field is thrown, so renaming an id or changing a widget type in the
    // layout breaks binding at startup.
    target.phoneLeft = Utils.findRequiredViewAsType(source, R.id.phone_left, "field 'phoneLeft'", ImageView.class);
    target.codeNumber = Utils.findRequiredViewAsType(source, R.id.codenumber, "field 'codeNumber'", EditText.class);
    target.btnGetcode = Utils.findRequiredViewAsType(source, R.id.btn_getcode, "field 'btnGetcode'", SendValidateButton.class);
    target.passwordLeft = Utils.findRequiredViewAsType(source, R.id.password_left, "field 'passwordLeft'", ImageView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.showorhide = Utils.findRequiredViewAsType(source, R.id.showorhide, "field 'showorhide'", RelativeLayout.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    target.restpassword = Utils.findRequiredViewAsType(source, R.id.restpassword, "field 'restpassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // Reading and clearing target first means a repeated unbind throws IllegalStateException
    // before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneLeft = null;
    target.codeNumber = null;
    target.btnGetcode = null;
    target.passwordLeft = null;
    target.password = null;
    target.showorhide = null;
    target.login = null;
    target.register = null;
    target.restpassword = null;
  }
}
