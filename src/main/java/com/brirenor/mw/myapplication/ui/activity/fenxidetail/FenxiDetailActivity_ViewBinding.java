/*
 * Finds the detail screen's views by id inside a source view and stores each one in the matching
 * field of the activity, then sets those fields back to null on unbind. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be
 * set. Every lookup is required: a missing id, or a view of the wrong class, stops binding with an
 * exception that names the field. Each instance can unbind once; a second call throws.
 */
package com.brirenor.mw.myapplication.ui.activity.fenxidetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyNestScrollView;
import com.brirenor.mw.myapplication.view.MyWebView;
import com.brirenor.mw.myapplication.view.ReadMoreTextView;
import com.brirenor.mw.myapplication.view.custom.NeiAndWaiView2;

public class FenxiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private FenxiDetailActivity target;

  @UiThread
  public FenxiDetailActivity_ViewBinding(FenxiDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenxiDetailActivity_ViewBinding(FenxiDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up and casts the result to the given class; the quoted
    // text is used only in the error message when the lookup or the cast fails.
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", MyWebView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.name, "field 'username'", TextView.class);
    target.imGuanzhuhuati = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'imGuanzhuhuati'", TextView.class);
    target.imGuanzhuhuati2 = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu2, "field 'imGuanzhuhuati2'", TextView.class);
    target.titleName2 = Utils.findRequiredViewAsType(source, R.id.titlename2, "field 'titleName2'", TextView.class);
    target.posttitle = Utils.findRequiredViewAsType(source, R.id.posttitle, "field 'posttitle'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.comment_recyclerview, "field 'mRecycleview'", RecyclerView.class);
    target.replynum = Utils.findRequiredViewAsType(source, R.id.replynum, "field 'replynum'", TextView.class);
    // The field name does not follow the id here; the value comes from R.id.tv_neiwai and must be
    // a NeiAndWaiView2.
    target.mAppCompatBar = Utils.findRequiredViewAsType(source, R.id.tv_neiwai, "field 'mAppCompatBar'", NeiAndWaiView2.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvBiandaguandian = Utils.findRequiredViewAsType(source, R.id.tv_biandaguandian, "field 'tvBiandaguandian'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", ReadMoreTextView.class);
    // findRequiredView does no cast, so this field and the others bound the same way receive a
    // plain View.
    target.imBiaodaguandian = Utils.findRequiredView(source, R.id.im_biaodaguandian, "field 'imBiaodaguandian'");
    target.backRl2 = Utils.findRequiredView(source, R.id.back_rl2, "field 'backRl2'");
    target.llView2 = Utils.findRequiredView(source, R.id.ll_view2, "field 'llView2'");
    target.tvRight2 = Utils.findRequiredView(source, R.id.tv_right2, "field 'tvRight2'");
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userimg, "field 'userImg'", ImageView.class);
    target.imHuatiyaoqing = Utils.findRequiredView(source, R.id.im_huatiyaoqing, "field 'imHuatiyaoqing'");
    target.myNestScrollView = Utils.findRequiredViewAsType(source, R.id.myNestScrollView, "field 'myNestScrollView'", MyNestScrollView.class);
    target.msbViewBottom = Utils.findRequiredViewAsType(source, R.id.msb_view_bottom, "field 'msbViewBottom'", TextView.class);
    target.tvgamename = Utils.findRequiredViewAsType(source, R.id.tv_gamename, "field 'tvgamename'", TextView.class);
    target.tvXiangqingbiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_xiangqingbiaoqian, "field 'tvXiangqingbiaoqian'", TextView.class);
    target.tvZhankai = Utils.findRequiredViewAsType(source, R.id.tv_zhankai, "field 'tvZhankai'", ImageView.class);
    target.llState = Utils.findRequiredView(source, R.id.ll_state, "field 'llState'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling this.target before clearing the fields is what makes
    // a repeated unbind throw instead of running again.
    FenxiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no reference to these views, and any code that
    // reads them later gets null.
    target.tvDetail = null;
    target.username = null;
    target.imGuanzhuhuati = null;
    target.imGuanzhuhuati2 = null;
    target.titleName2 = null;
    target.posttitle = null;
    target.mRecycleview = null;
    target.replynum = null;
    target.mAppCompatBar = null;
    target.tvRight = null;
    target.tvBiandaguandian = null;
    target.tvText = null;
    target.imBiaodaguandian = null;
    target.backRl2 = null;
    target.llView2 = null;
    target.tvRight2 = null;
    target.userImg = null;
    target.imHuatiyaoqing = null;
    target.myNestScrollView = null;
    target.msbViewBottom = null;
    target.tvgamename = null;
    target.tvXiangqingbiaoqian = null;
    target.tvZhankai = null;
    target.llState = null;
  }
}
