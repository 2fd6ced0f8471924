/*
 * Connects MessageLoginTwoActivity's view fields to its layout's views on construction and nulls
 * them again in unbind, which works only once. Every lookup searches the source view, which the
 * one-argument constructor takes from the window's decor view.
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
import com.brirenor.mw.myapplication.widget.CodeButton.SendValidateButton;

public class MessageLoginTwoActivity_ViewBinding implements Unbinder {
  private MessageLoginTwoActivity target;

  @UiThread
  public MessageLoginTwoActivity_ViewBinding(MessageLoginTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageLoginTwoActivity_ViewBinding(MessageLoginTwoActivity target, View source) {
    this.target = target;

    // backRl is a plain View, so it is fetched without a type check; the other fields are also
    // cast to the field's class, and a missing id or a wrong class throws an exception naming the
    // field.
    target.backRl = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phone'", TextView.class);
    target.phoneLeft = Utils.findRequiredViewAsType(source, R.id.phone_left, "field 'phoneLeft'", ImageView.class);
    target.codenumber = Utils.findRequiredViewAsType(source, R.id.codenumber, "field 'codenumber'", EditText.class);
    target.btnGetcode = Utils.findRequiredViewAsType(source, R.id.btn_getcode, "field 'btnGetcode'", SendValidateButton.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageLoginTwoActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.title = null;
    target.phone = null;
    target.phoneLeft = null;
    target.codenumber = null;
    target.btnGetcode = null;
    target.login = null;
  }
}
