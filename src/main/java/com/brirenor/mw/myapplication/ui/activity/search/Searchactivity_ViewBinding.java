/*
 * Binds the search activity's views and click handlers. The constructor looks up each required
 * view by id in source and stores it in the matching activity field. For the back, cancel and
 * clear-history views it also installs a listener that forwards to the activity's onClick. unbind
 * reverses this by nulling the fields and removing those listeners, and it may run only once.
 */
package com.brirenor.mw.myapplication.ui.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyTabLayout;

public class Searchactivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as the marker that the bindings are gone.
   */
  private Searchactivity target;

  /**
   * Kept apart from the activity fields so unbind can still remove the listeners after nulling
   * those fields.
   */
  private View backRlView;
  private View canaleRlView;
  private View deletehistoryView;

  @UiThread
  public Searchactivity_ViewBinding(Searchactivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Searchactivity_ViewBinding(final Searchactivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = view;
    backRlView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
    target.recyclerview3 = Utils.findRequiredViewAsType(source, R.id.recyclerview3, "field 'recyclerview3'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.canale_rl, "field 'canaleRl' and method 'onClick'");
    target.canaleRl = view;
    canaleRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deletehistory, "field 'deletehistory' and method 'onClick'");
    // Found as a plain View for the listener, then cast to TextView for the field; castView throws
    // if the type does not match.
    target.deletehistory = Utils.castView(view, R.id.deletehistory, "field 'deletehistory'", TextView.class);
    deletehistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", MyTabLayout.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.step1, "field 'searchview'", LinearLayout.class);
    target.resultview = Utils.findRequiredViewAsType(source, R.id.step2, "field 'resultview'", LinearLayout.class);
    target.step3 = Utils.findRequiredView(source, R.id.step3, "field 'step3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Searchactivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.content = null;
    target.recyclerview = null;
    target.recyclerview2 = null;
    target.recyclerview3 = null;
    target.mViewPager = null;
    target.canaleRl = null;
    target.deletehistory = null;
    target.tablayout = null;
    target.searchview = null;
    target.resultview = null;
    target.step3 = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    backRlView.setOnClickListener(null);
    backRlView = null;
    canaleRlView.setOnClickListener(null);
    canaleRlView = null;
    deletehistoryView.setOnClickListener(null);
    deletehistoryView = null;
  }
}
