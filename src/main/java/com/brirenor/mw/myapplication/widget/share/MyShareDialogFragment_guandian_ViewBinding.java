/*
 * Butter Knife binding for MyShareDialogFragment_guandian. The constructor looks up each annotated
 * view in the inflated layout and writes it into the fragment's fields, and unbind clears those
 * fields again. Each of the two calls is meant to run once, in that order.
 */
package com.brirenor.mw.myapplication.widget.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyNestScrollView;
import com.brirenor.mw.myapplication.view.MyWebView;
import com.brirenor.mw.myapplication.view.custom.NeiAndWaiView2;

public class MyShareDialogFragment_guandian_ViewBinding implements Unbinder {
    private MyShareDialogFragment_guandian target;

    @UiThread
    public MyShareDialogFragment_guandian_ViewBinding(MyShareDialogFragment_guandian target, View source) {
        this.target = target;

        target.finishView = Utils.findRequiredView(source, R.id.finish, "field 'finishView'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.im_headbg = Utils.findRequiredViewAsType(source, R.id.im_headbg, "field 'im_headbg'", ImageView.class);
        target.imUserhead = Utils.findRequiredViewAsType(source, R.id.im_userhead, "field 'imUserhead'", ImageView.class);
        target.tvNeiwai = Utils.findRequiredViewAsType(source, R.id.tv_neiwai, "field 'tvNeiwai'", NeiAndWaiView2.class);
        target.llView = Utils.findRequiredView(source, R.id.ll_view, "field 'llView'");
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", MyWebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.svView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'svView'", MyNestScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyShareDialogFragment_guandian target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding holds no reference to the fragment
        // after this call.
        this.target = null;

        // From here on, every field bound above reads null, so fragment code running later has to
        // check a view before using it.
        target.finishView = null;
        target.tvName = null;
        target.im_headbg = null;
        target.imUserhead = null;
        target.tvNeiwai = null;
        target.llView = null;
        target.tvDetail = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.svView = null;
    }
}
