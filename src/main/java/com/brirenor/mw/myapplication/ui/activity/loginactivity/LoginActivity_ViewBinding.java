/*
 * Attaches LoginActivity's annotated view fields to views from a given root and clears them again
 * in unbind. The one-argument constructor uses the window's decor view as that root. Each lookup
 * checks the view's id and class.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the whole window's decor view as the root, so any view in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and its
    // message uses the quoted field description.
    target.phoneLogin = Utils.findRequiredViewAsType(source, R.id.phoneLogin, "field 'phoneLogin'", TextView.class);
    target.resetPassword = Utils.findRequiredViewAsType(source, R.id.restpassword, "field 'resetPassword'", TextView.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login, "field 'mLoginBtn'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.mTv_privact = Utils.findRequiredViewAsType(source, R.id.mTv_privact, "field 'mTv_privact'", TextView.class);
    target.mTv_protocol = Utils.findRequiredViewAsType(source, R.id.mTv_protocol, "field 'mTv_protocol'", TextView.class);
    target.qqLoain = Utils.findRequiredViewAsType(source, R.id.qq_login, "field 'qqLoain'", ImageView.class);
    target.wxLogin = Utils.findRequiredViewAsType(source, R.id.wx_login, "field 'wxLogin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the annotated fields; logo and body, which initView sets by hand, are left as
    // they are.
    target.phoneLogin = null;
    target.resetPassword = null;
    target.mLoginBtn = null;
    target.number = null;
    target.password = null;
    target.mTv_privact = null;
    target.mTv_protocol = null;
    target.qqLoain = null;
    target.wxLogin = null;
  }
}
