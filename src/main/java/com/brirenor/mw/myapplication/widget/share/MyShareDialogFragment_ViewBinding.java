/*
 * Binds MyShareDialogFragment's annotated view fields to views found by id under the given root,
 * and clears them again on unbind. The constructor runs on the UI thread with the inflated layout
 * as source. Each Butter Knife findRequired call throws if the id is absent, naming the field in
 * the message, and the AsType variants also check the view's class. unbind may run only once per
 * binding: it nulls target first, so a second call throws instead of touching the fields again.
 */
package com.brirenor.mw.myapplication.widget.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.custom.LayoutQrCodeView;

public class MyShareDialogFragment_ViewBinding implements Unbinder {
  private MyShareDialogFragment target;

  @UiThread
  public MyShareDialogFragment_ViewBinding(MyShareDialogFragment target, View source) {
    this.target = target;

    // Fields typed as plain View need no cast, so they use findRequiredView; typed fields go
    // through findRequiredViewAsType.
    target.finishView = Utils.findRequiredView(source, R.id.finish, "field 'finishView'");
    target.tvBaocun = Utils.findRequiredViewAsType(source, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.qrcodeView = Utils.findRequiredViewAsType(source, R.id.qrcode_view, "field 'qrcodeView'", LayoutQrCodeView.class);
    target.imHeadview = Utils.findRequiredViewAsType(source, R.id.im_headview, "field 'imHeadview'", ImageView.class);
    target.rvXunzhang = Utils.findRequiredViewAsType(source, R.id.rv_xunzhang, "field 'rvXunzhang'", RecyclerView.class);
    target.llView = Utils.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.tvXunzhang = Utils.findRequiredView(source, R.id.tv_xunzhang, "field 'tvXunzhang'");
    target.llBackgroundview = Utils.findRequiredViewAsType(source, R.id.ll_backgroundview, "field 'llBackgroundview'", ImageView.class);
    target.svView = Utils.findRequiredView(source, R.id.sv_view, "field 'svView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference stops the fragment from holding the destroyed view hierarchy.
    target.finishView = null;
    target.tvBaocun = null;
    target.tvDesc = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvContent = null;
    target.qrcodeView = null;
    target.imHeadview = null;
    target.rvXunzhang = null;
    target.llView = null;
    target.tvXunzhang = null;
    target.llBackgroundview = null;
    target.svView = null;
  }
}
