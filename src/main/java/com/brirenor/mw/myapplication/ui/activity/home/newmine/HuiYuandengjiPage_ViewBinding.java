/*
 * Wires HuiYuandengjiPage's six @BindView fields to views found under a root view and clears them
 * again on unbind. The caller passes the root in. Each lookup throws, naming the field, if the id
 * is absent or the view has another type.
 */
package com.brirenor.mw.myapplication.ui.activity.home.newmine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyLinearLayout;
import com.brirenor.mw.myapplication.view.MyRollViewPager;

public class HuiYuandengjiPage_ViewBinding implements Unbinder {
    private HuiYuandengjiPage target;

    @UiThread
    public HuiYuandengjiPage_ViewBinding(HuiYuandengjiPage target, View source) {
        this.target = target;

        target.view2 = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'view2'", MyRollViewPager.class);
        target.llView1 = Utils.findRequiredViewAsType(source, R.id.ll_view1, "field 'llView1'", MyLinearLayout.class);
        target.llPointview = Utils.findRequiredViewAsType(source, R.id.ll_pointview, "field 'llPointview'", LinearLayout.class);
        target.tvCc = Utils.findRequiredViewAsType(source, R.id.tv_cc, "field 'tvCc'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.imView = Utils.findRequiredViewAsType(source, R.id.im_view, "field 'imView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a second unbind finds null and throws
        // instead of clearing twice.
        HuiYuandengjiPage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the page's view fields are null, so page code must not touch them after
        // unbind.
        target.view2 = null;
        target.llView1 = null;
        target.llPointview = null;
        target.tvCc = null;
        target.tvName = null;
        target.imView = null;
    }
}
