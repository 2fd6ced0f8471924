/*
 * Wires AddGameActivity's annotated fields to views found under a root view and detaches them
 * again. The one-argument constructor uses the window's decor view as that root. The two-argument
 * constructor looks up each id through Utils, which fails if a required view is absent or of the
 * wrong type. It also attaches a debounced click listener on the search area that forwards to the
 * activity's onClick. unbind may run only once: it nulls every field and removes that listener.
 */
package com.brirenor.mw.myapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;

public class AddGameActivity_ViewBinding implements Unbinder {
  private AddGameActivity target;

  private View viewSearchRl;

  @UiThread
  public AddGameActivity_ViewBinding(AddGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGameActivity_ViewBinding(final AddGameActivity target, View source) {
    this.target = target;

    View view;
    target.backRl = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl'");
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // One lookup feeds both the field and the click handler, and the view is kept in viewSearchRl
    // so that unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.search_rl, "field 'searchRl' and method 'onClick'");
    target.searchRl = Utils.castView(view, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    viewSearchRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGameActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.titlename = null;
    target.tvRight = null;
    target.searchRl = null;
    target.content = null;
    target.recyclerview = null;

    viewSearchRl.setOnClickListener(null);
    viewSearchRl = null;
  }
}
