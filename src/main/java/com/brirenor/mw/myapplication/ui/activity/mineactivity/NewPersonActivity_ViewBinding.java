/*
 * Connects an activity's fields to the views of its content hierarchy, and later releases them.
 * The constructor looks up twenty views by resource id and assigns them straight into the target's
 * fields. unbind() clears those fields again. No click listeners are attached here, so unbind()
 * has nothing to detach. Construction must come before unbind(), and unbind() may run only once
 * per instance.
 */
package com.brirenor.mw.myapplication.ui.activity.mineactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.HeadImageView;
import com.brirenor.mw.myapplication.view.MyTabLayout;
import com.brirenor.mw.myapplication.view.custom.MyScoreSeekBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the target only between construction and unbind(); each view reference lives in the
 * target's own fields, not here.
 */
public class NewPersonActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Being null afterwards is what makes a second
   * unbind() fail instead of silently doing nothing.
   */
  private NewPersonActivity target;

  @UiThread
  public NewPersonActivity_ViewBinding(NewPersonActivity target) {
    // Uses the window's decor view as the search root, so every id below is searched across the
    // whole window, including any title or toolbar areas, not just one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPersonActivity_ViewBinding(NewPersonActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from the hierarchy, and also if the
    // view is not of the given class. A layout change that drops or retypes any of these ids
    // therefore fails here, at construction, rather than later with a null field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.imHead = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'imHead'", HeadImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGuanzhu1 = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu1, "field 'tvGuanzhu1'", TextView.class);
    target.tvGuanzhu2 = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu2, "field 'tvGuanzhu2'", TextView.class);
    target.tvGuanzhu3 = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu3, "field 'tvGuanzhu3'", TextView.class);
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.imBg = Utils.findRequiredViewAsType(source, R.id.im_bg, "field 'imBg'", ImageView.class);
    target.mMyTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mMyTabLayout'", MyTabLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'mHeader'", AppBarLayout.class);
    target.im_back = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'im_back'", ImageView.class);
    target.rvXunzhang = Utils.findRequiredViewAsType(source, R.id.rv_xunzhang, "field 'rvXunzhang'", RecyclerView.class);
    target.mImgSetting = Utils.findRequiredViewAsType(source, R.id.mImg_setting, "field 'mImgSetting'", ImageView.class);
    target.imFengmian = Utils.findRequiredViewAsType(source, R.id.im_fengmian, "field 'imFengmian'", ImageView.class);
    // header and imGengduo are bound as plain View with no cast, so any widget type behind these
    // ids is accepted.
    target.header = Utils.findRequiredView(source, R.id.headview, "field 'header'");
    target.imGengduo = Utils.findRequiredView(source, R.id.im_gengduo, "field 'imGengduo'");
    target.myScoreSeekBar = Utils.findRequiredViewAsType(source, R.id.myScoreSeekBar, "field 'myScoreSeekBar'", MyScoreSeekBar.class);
    target.refreshWidget = Utils.findRequiredViewAsType(source, R.id.refresh_widget, "field 'refreshWidget'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPersonActivity target = this.target;
    // Calling unbind() twice throws IllegalStateException with this message, rather than nulling
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields, so a later call sees null and hits the
    // guard above.
    this.target = null;

    // Every bound field is reset to null so the activity holds no view references after unbinding.
    // Code in the activity that runs after this point must cope with null views.
    target.mViewPager = null;
    target.imHead = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvGuanzhu1 = null;
    target.tvGuanzhu2 = null;
    target.tvGuanzhu3 = null;
    target.attentionTv = null;
    target.tvIntroduce = null;
    target.imBg = null;
    target.mMyTabLayout = null;
    target.mHeader = null;
    target.im_back = null;
    target.rvXunzhang = null;
    target.mImgSetting = null;
    target.imFengmian = null;
    target.header = null;
    target.imGengduo = null;
    target.myScoreSeekBar = null;
    target.refreshWidget = null;
  }
}
