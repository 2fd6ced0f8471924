/*
 * Fills the fragment's six view fields by id from a layout root, and clears them on unbind. Every
 * lookup is required and type-checked, so a missing id or a view of another class fails in the
 * constructor rather than later as a null or wrongly typed field. The fragment's fields are not
 * private, which lets this class in the same package assign them directly.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.NoScrollViewPager;
import com.brirenor.mw.myapplication.view.custom.MyRVViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeNewNewsFragment_ViewBinding implements Unbinder {
  private HomeNewNewsFragment target;

  @UiThread
  public HomeNewNewsFragment_ViewBinding(HomeNewNewsFragment target, View source) {
    this.target = target;

    target.mMyRVViewPager = Utils.findRequiredViewAsType(source, R.id.myRVViewPager666, "field 'mMyRVViewPager'", MyRVViewPager.class);
    // The view must be a NoScrollViewPager, because the fragment calls setRefresh on it.
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view666, "field 'vpView'", NoScrollViewPager.class);
    target.llViewview = Utils.findRequiredViewAsType(source, R.id.ll_viewview, "field 'llViewview'", RadioGroup.class);
    target.ablVar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'ablVar'", AppBarLayout.class);
    target.tvbottom = Utils.findRequiredViewAsType(source, R.id.msb_view_bottom, "field 'tvbottom'", TextView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewNewsFragment target = this.target;
    // Unbind may run only once; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyRVViewPager = null;
    target.vpView = null;
    target.llViewview = null;
    target.ablVar = null;
    target.tvbottom = null;
    target.swipeRefreshWidget = null;
  }
}
