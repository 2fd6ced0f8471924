/*
 * Connects each @BindView field of BangListActivity to its view and clears those fields again. The
 * one-argument constructor searches the activity window's decor view, so the layout must already
 * be set. Each Utils.findRequiredViewAsType lookup fails, naming the quoted field, if the id is
 * absent or the view has another type. unbind may run only once after construction.
 */
package com.brirenor.mw.myapplication.ui.activity.banglist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BangListActivity_ViewBinding implements Unbinder {
  /**
   * target is kept until unbind, which sets it to null so that a second unbind can be detected.
   */
  private BangListActivity target;

  @UiThread
  public BangListActivity_ViewBinding(BangListActivity target) {
    // Uses the decor view as the search root, so every id must sit somewhere in the window's
    // current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BangListActivity_ViewBinding(BangListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tabLayout1 = Utils.findRequiredViewAsType(source, R.id.tablayout1, "field 'tabLayout1'", RecyclerView.class);
    target.tabLayout2 = Utils.findRequiredViewAsType(source, R.id.tablayout2, "field 'tabLayout2'", RecyclerView.class);
    target.tabLayout3 = Utils.findRequiredViewAsType(source, R.id.tablayout3, "field 'tabLayout3'", RecyclerView.class);
    target.tablayoutTitle = Utils.findRequiredViewAsType(source, R.id.tablayouttitle, "field 'tablayoutTitle'", MyTabLayout.class);
    target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ImageView.class);
    target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_widget, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BangListActivity target = this.target;
    // A second call finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so that the activity no longer holds its views after
    // unbind.
    target.recyclerView = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tabLayout1 = null;
    target.tabLayout2 = null;
    target.tabLayout3 = null;
    target.tablayoutTitle = null;
    target.abl_bar = null;
    target.fab = null;
    target.backRl = null;
    target.smartRefreshLayout = null;
  }
}
