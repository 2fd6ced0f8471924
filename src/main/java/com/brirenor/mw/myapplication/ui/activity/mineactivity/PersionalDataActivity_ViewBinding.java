/*
 * Binds the profile-edit activity's fields to their views and routes clicks on six of them to its
 * single onClick method. The constructor looks up each view by id, stores it in the target's
 * field, and for clickable ids also keeps it in a local field with a debouncing listener. unbind()
 * nulls the target's fields, then detaches the listeners through those local fields, so the order
 * of the two loops matters. unbind() may run only once.
 */
package com.brirenor.mw.myapplication.ui.activity.mineactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;

public class PersionalDataActivity_ViewBinding implements Unbinder {
  private PersionalDataActivity target;

  /**
   * Kept apart from the target's fields so the listeners can still be removed after those fields
   * are nulled.
   */
  private View backRlClick;
  private View tvRightClick;
  private View takephotoClick;
  private View maleClick;
  private View femaleClick;
  private View birthdayLlClick;

  @UiThread
  public PersionalDataActivity_ViewBinding(PersionalDataActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersionalDataActivity_ViewBinding(final PersionalDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The same view is assigned both to the target
    // field and to backRlClick.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = view;
    backRlClick = view;
    // Each DebouncingOnClickListener forwards to target.onClick and ignores rapid repeat clicks.
    // All six ids share this one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    // findRequiredView returns a plain View, and castView then checks it is a TextView, throwing
    // if the layout uses another type.
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.takephoto, "field 'takephoto' and method 'onClick'");
    target.takephoto = Utils.castView(view, R.id.takephoto, "field 'takephoto'", ImageView.class);
    takephotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.male, "field 'male' and method 'onClick'");
    target.male = Utils.castView(view, R.id.male, "field 'male'", TextView.class);
    maleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.female, "field 'female' and method 'onClick'");
    target.female = Utils.castView(view, R.id.female, "field 'female'", TextView.class);
    femaleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.birthday_ll, "field 'birthdayLl' and method 'onClick'");
    target.birthdayLl = Utils.castView(view, R.id.birthday_ll, "field 'birthdayLl'", LinearLayout.class);
    birthdayLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.autograph = Utils.findRequiredViewAsType(source, R.id.autograph, "field 'autograph'", EditText.class);
    target.autographLl = Utils.findRequiredViewAsType(source, R.id.autograph_ll, "field 'autographLl'", LinearLayout.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    // body, logo and llXuanzhang are bound as plain View, so any widget type is accepted.
    target.body = Utils.findRequiredView(source, R.id.body, "field 'body'");
    target.logo = Utils.findRequiredView(source, R.id.logo, "field 'logo'");
    target.llXuanzhang = Utils.findRequiredView(source, R.id.ll_xuanzhang, "field 'llXuanzhang'");
    target.svView = Utils.findRequiredViewAsType(source, R.id.svView, "field 'svView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersionalDataActivity target = this.target;
    // A second unbind() throws instead of detaching listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the guard above fire on any later call.
    this.target = null;

    target.backRl = null;
    target.titlename = null;
    target.tvRight = null;
    target.avatar = null;
    target.takephoto = null;
    target.male = null;
    target.female = null;
    target.nickname = null;
    target.birthdayLl = null;
    target.autograph = null;
    target.autographLl = null;
    target.birthday = null;
    target.body = null;
    target.logo = null;
    target.llXuanzhang = null;
    target.svView = null;

    // Removing each listener drops its captured reference to the target activity. The local click
    // field is nulled after that.
    backRlClick.setOnClickListener(null);
    backRlClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    takephotoClick.setOnClickListener(null);
    takephotoClick = null;
    maleClick.setOnClickListener(null);
    maleClick = null;
    femaleClick.setOnClickListener(null);
    femaleClick = null;
    birthdayLlClick.setOnClickListener(null);
    birthdayLlClick = null;
  }
}
