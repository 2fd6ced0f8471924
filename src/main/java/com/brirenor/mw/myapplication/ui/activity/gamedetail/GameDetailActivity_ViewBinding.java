/*
 * Binds fourteen views of GameDetailActivity's layout onto its fields and releases them. The
 * two-argument constructor finds each id under a source view, and unbind() nulls the same fields
 * so the activity stops holding the views after teardown. Each binding can be unbound only once.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyTabLayout;
import com.brirenor.mw.myapplication.view.custom.GameHeadJD;
import com.brirenor.mw.myapplication.view.custom.GameHeadName;
import com.brirenor.mw.myapplication.view.custom.GameWodePL;
import com.brirenor.mw.myapplication.view.custom.NeiAndWaiView2;

public class GameDetailActivity_ViewBinding implements Unbinder {
  private GameDetailActivity target;

  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: ButterKnife throws if the id is missing or the view cannot be cast
    // to the given class. The quoted text names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imBg = Utils.findRequiredViewAsType(source, R.id.im_bg, "field 'imBg'", ImageView.class);
    target.mMyTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mMyTabLayout'", MyTabLayout.class);
    target.ablBar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'ablBar'", AppBarLayout.class);
    target.im_back = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'im_back'", ImageView.class);
    target.mImgSetting = Utils.findRequiredViewAsType(source, R.id.mImg_setting, "field 'mImgSetting'", ImageView.class);
    target.mmGameHeadJD = Utils.findRequiredViewAsType(source, R.id.mGameHeadJD, "field 'mmGameHeadJD'", GameHeadJD.class);
    target.mmGameHeadName = Utils.findRequiredViewAsType(source, R.id.mGameHeadName, "field 'mmGameHeadName'", GameHeadName.class);
    target.mmGameWodePL = Utils.findRequiredViewAsType(source, R.id.mGameWodePL, "field 'mmGameWodePL'", GameWodePL.class);
    target.tvNeiwai = Utils.findRequiredViewAsType(source, R.id.tv_neiwai, "field 'tvNeiwai'", NeiAndWaiView2.class);
    // These three fields are typed as plain View, so the lookup needs no cast and any view class
    // found under the id is accepted.
    target.header = Utils.findRequiredView(source, R.id.headview, "field 'header'");
    target.imXiangqingdingb = Utils.findRequiredView(source, R.id.im_xiangqingdingbu, "field 'imXiangqingdingb'");
    target.imXiangqingfabu = Utils.findRequiredView(source, R.id.im_xiangqingfabu, "field 'imXiangqingfabu'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailActivity target = this.target;
    // Because target is cleared on the first call, a second unbind() throws IllegalStateException
    // here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvTitle = null;
    target.imBg = null;
    target.mMyTabLayout = null;
    target.ablBar = null;
    target.im_back = null;
    target.mImgSetting = null;
    target.mmGameHeadJD = null;
    target.mmGameHeadName = null;
    target.mmGameWodePL = null;
    target.tvNeiwai = null;
    target.header = null;
    target.imXiangqingdingb = null;
    target.imXiangqingfabu = null;
  }
}
