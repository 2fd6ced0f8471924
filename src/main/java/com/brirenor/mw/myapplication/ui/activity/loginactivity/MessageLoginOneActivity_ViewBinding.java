/*
 * Connects MessageLoginOneActivity's view fields to the views in its layout and clears them again
 * later. The constructor looks up each id under the source view and assigns the result to the
 * matching activity field. unbind nulls those same fields and can run only once per binding.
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

public class MessageLoginOneActivity_ViewBinding implements Unbinder {
  private MessageLoginOneActivity target;

  @UiThread
  public MessageLoginOneActivity_ViewBinding(MessageLoginOneActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageLoginOneActivity_ViewBinding(MessageLoginOneActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not of
    // the given class, so the layout and the fields must stay in step.
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phoneNumber'", EditText.class);
    target.normalLogin = Utils.findRequiredViewAsType(source, R.id.normallogin, "field 'normalLogin'", TextView.class);
    target.qqLogin = Utils.findRequiredViewAsType(source, R.id.qq_login, "field 'qqLogin'", ImageView.class);
    target.wxLogin = Utils.findRequiredViewAsType(source, R.id.wx_login, "field 'wxLogin'", ImageView.class);
    target.treaty = Utils.findRequiredViewAsType(source, R.id.treaty, "field 'treaty'", TextView.class);
    target.mTv_user_protocol = Utils.findRequiredViewAsType(source, R.id.mTv_user_protocol, "field 'mTv_user_protocol'", TextView.class);
    target.mTv_privact = Utils.findRequiredViewAsType(source, R.id.mTv_privact, "field 'mTv_privact'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageLoginOneActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login = null;
    target.phoneNumber = null;
    target.normalLogin = null;
    target.qqLogin = null;
    target.wxLogin = null;
    target.treaty = null;
    target.mTv_user_protocol = null;
    target.mTv_privact = null;
  }
}
