/*
 * Butter Knife binding for MyShareDialogFragment_pj. The constructor resolves every annotated view
 * of the inflated layout into the fragment's fields, including the custom HeadView2,
 * LayoutQrCodeView and MyNestScrollView, and unbind sets those fields back to null. It must be
 * built from a source that holds all these ids, and it can be unbound only once.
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
import com.brirenor.mw.myapplication.view.custom.HeadView2;
import com.brirenor.mw.myapplication.view.custom.LayoutQrCodeView;

public class MyShareDialogFragment_pj_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is null after unbind, which is how a second unbind is detected.
     */
    private MyShareDialogFragment_pj target;

    @UiThread
    public MyShareDialogFragment_pj_ViewBinding(MyShareDialogFragment_pj target, View source) {
        this.target = target;

        target.finishView = Utils.findRequiredView(source, R.id.finish, "field 'finishView'");
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.tvConwai = Utils.findRequiredViewAsType(source, R.id.tv_conwai, "field 'tvConwai'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
        target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tvDesc3'", TextView.class);
        target.tvDesc4 = Utils.findRequiredViewAsType(source, R.id.tv_desc4, "field 'tvDesc4'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.im_headbg = Utils.findRequiredViewAsType(source, R.id.im_headbg, "field 'im_headbg'", ImageView.class);
        target.imView = Utils.findRequiredViewAsType(source, R.id.im_view, "field 'imView'", ImageView.class);
        // The fragment posts its delayed share prompt on this view and removes it from the same
        // view.
        target.qrcodeView = Utils.findRequiredViewAsType(source, R.id.qrcode_view, "field 'qrcodeView'", LayoutQrCodeView.class);
        target.layoutpersonView = Utils.findRequiredViewAsType(source, R.id.layoutperson_view, "field 'layoutpersonView'", HeadView2.class);
        target.llView = Utils.findRequiredView(source, R.id.ll_view, "field 'llView'");
        target.llMacard = Utils.findRequiredView(source, R.id.ll_macard, "field 'llMacard'");
        // The fragment draws this view into the shared bitmap and puts the blurred background on
        // its first child.
        target.svView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'svView'", MyNestScrollView.class);
        target.tvWai = Utils.findRequiredViewAsType(source, R.id.tv_wai, "field 'tvWai'", TextView.class);
        target.tvNei = Utils.findRequiredViewAsType(source, R.id.tv_nei, "field 'tvNei'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyShareDialogFragment_pj target = this.target;
        // A second call throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every field bound above reads null, so fragment code running later has to
        // check a view before use, as onDestroyView does for qrcodeView.
        target.finishView = null;
        target.topView = null;
        target.tvText = null;
        target.tvConwai = null;
        target.tvDesc = null;
        target.tvDesc2 = null;
        target.tvDesc3 = null;
        target.tvDesc4 = null;
        target.tvName = null;
        target.im_headbg = null;
        target.imView = null;
        target.qrcodeView = null;
        target.layoutpersonView = null;
        target.llView = null;
        target.llMacard = null;
        target.svView = null;
        target.tvWai = null;
        target.tvNei = null;
    }
}
