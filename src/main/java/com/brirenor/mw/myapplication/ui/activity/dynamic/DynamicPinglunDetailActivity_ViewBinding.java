/*
 * Connects each @BindView field of DynamicPinglunDetailActivity to its view and clears the fields
 * again on unbind. The one-argument constructor searches the activity's window decor view. The
 * two-argument constructor looks up every id in the given source and fails when a required view is
 * missing or has the wrong type.
 */
package com.brirenor.mw.myapplication.ui.activity.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicPinglunDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor. It becomes null after unbind, which marks the bindings as cleared.
   */
  private DynamicPinglunDetailActivity target;

  @UiThread
  public DynamicPinglunDetailActivity_ViewBinding(DynamicPinglunDetailActivity target) {
    // Using the decor view as the source lets the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicPinglunDetailActivity_ViewBinding(DynamicPinglunDetailActivity target, View source) {
    this.target = target;

    target.useravatar = Utils.findRequiredViewAsType(source, R.id.useravatar, "field 'useravatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.imXuanzhang = Utils.findRequiredViewAsType(source, R.id.im_xuanzhang, "field 'imXuanzhang'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.mMyWebView = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mMyWebView'", MyWebView.class);
    target.pingjiaImg = Utils.findRequiredViewAsType(source, R.id.pingjia_img, "field 'pingjiaImg'", ImageView.class);
    target.commentnum = Utils.findRequiredViewAsType(source, R.id.commentnum, "field 'commentnum'", TextView.class);
    target.commentLl = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'commentLl'", LinearLayout.class);
    target.zannum = Utils.findRequiredViewAsType(source, R.id.zannum, "field 'zannum'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.replynumTv = Utils.findRequiredViewAsType(source, R.id.replynum_tv, "field 'replynumTv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    // findRequiredView is used without a type here because the field is declared as a plain View.
    target.tvhuiFu = Utils.findRequiredView(source, R.id.commentcontent, "field 'tvhuiFu'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicPinglunDetailActivity target = this.target;
    // A second call to unbind throws an exception, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to the views.
    target.useravatar = null;
    target.name = null;
    target.imXuanzhang = null;
    target.time = null;
    target.mMyWebView = null;
    target.pingjiaImg = null;
    target.commentnum = null;
    target.commentLl = null;
    target.zannum = null;
    target.linearLayout = null;
    target.replynumTv = null;
    target.recyclerview = null;
    target.smartrefresh = null;
    target.tvhuiFu = null;
  }
}
