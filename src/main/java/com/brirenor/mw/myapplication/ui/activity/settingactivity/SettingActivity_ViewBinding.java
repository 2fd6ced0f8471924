/*
 * Connects SettingActivity to its layout: the constructor finds each annotated view by id in a
 * source view, stores it in the activity's field, and attaches a click forwarder to every row that
 * the activity's onClick handles. unbind undoes this by nulling the activity's fields and removing
 * those listeners. The calls must come in order: build once after the layout is set, then unbind
 * at most once.
 */
package com.brirenor.mw.myapplication.ui.activity.settingactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private SettingActivity target;

  /**
   * Separate references to the seven clickable views are kept so unbind can remove their listeners
   * after it has already nulled the activity's own fields.
   */
  private View backRlView;
  private View persioninfoRlView;
  private View safeRlView;
  private View introducetionRlView;
  private View aboutRlView;
  private View feedbackRlView;
  private View exitlogonRlView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is absent;
    // backRl is typed View, so no cast is needed, unlike the RelativeLayout rows, which go through
    // castView's type check.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = view;
    backRlView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable step it posts to the
    // view's message queue runs, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click method are only looked up and cast, with no listener and no saved
    // copy.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.persioninfo_rl, "field 'persioninfoRl' and method 'onClick'");
    target.persioninfoRl = Utils.castView(view, R.id.persioninfo_rl, "field 'persioninfoRl'", RelativeLayout.class);
    persioninfoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_rl, "field 'safeRl' and method 'onClick'");
    target.safeRl = Utils.castView(view, R.id.safe_rl, "field 'safeRl'", RelativeLayout.class);
    safeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.introducetion_rl, "field 'introducetionRl' and method 'onClick'");
    target.introducetionRl = Utils.castView(view, R.id.introducetion_rl, "field 'introducetionRl'", RelativeLayout.class);
    introducetionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_rl, "field 'aboutRl' and method 'onClick'");
    target.aboutRl = Utils.castView(view, R.id.about_rl, "field 'aboutRl'", RelativeLayout.class);
    aboutRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_rl, "field 'feedbackRl' and method 'onClick'");
    target.feedbackRl = Utils.castView(view, R.id.feedback_rl, "field 'feedbackRl'", RelativeLayout.class);
    feedbackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exitlogon_rl, "field 'exitlogonRl' and method 'onClick'");
    target.exitlogonRl = Utils.castView(view, R.id.exitlogon_rl, "field 'exitlogonRl'", RelativeLayout.class);
    exitlogonRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // svControl gets no listener here; SettingActivity.bindEvent attaches its own checked-change
    // listener.
    target.svControl = Utils.findRequiredViewAsType(source, R.id.control, "field 'svControl'", SwitchCompat.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.titlename = null;
    target.tvView = null;
    target.persioninfoRl = null;
    target.safeRl = null;
    target.introducetionRl = null;
    target.aboutRl = null;
    target.feedbackRl = null;
    target.exitlogonRl = null;
    target.svControl = null;

    // Listeners are removed through the saved copies so the views no longer call back into the
    // released activity.
    backRlView.setOnClickListener(null);
    backRlView = null;
    persioninfoRlView.setOnClickListener(null);
    persioninfoRlView = null;
    safeRlView.setOnClickListener(null);
    safeRlView = null;
    introducetionRlView.setOnClickListener(null);
    introducetionRlView = null;
    aboutRlView.setOnClickListener(null);
    aboutRlView = null;
    feedbackRlView.setOnClickListener(null);
    feedbackRlView = null;
    exitlogonRlView.setOnClickListener(null);
    exitlogonRlView = null;
  }
}
