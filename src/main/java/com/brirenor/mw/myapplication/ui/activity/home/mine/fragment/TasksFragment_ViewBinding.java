/*
 * Connects TasksFragment's annotated fields to views in an inflated hierarchy, in the style of
 * ButterKnife's generated bindings. The constructor looks up each id under source and assigns the
 * view to the matching field. unbind then clears the same fields and the stored target.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;

public class TasksFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between the constructor and unbind; unbind uses its null state to detect a second
     * call.
     */
    private TasksFragment target;

    @UiThread
    public TasksFragment_ViewBinding(TasksFragment target, View source) {
        this.target = target;

        // A findRequired lookup fails with an exception whose message includes the quoted field
        // description if the id is missing from source. The AsType variants also cast the view to
        // the given class.
        target.mRecyclerviewselect = Utils.findRequiredViewAsType(source, R.id.recyclerviewselect, "field 'mRecyclerviewselect'", RecyclerView.class);
        target.mAppCompatBar = Utils.findRequiredView(source, R.id.mAppCompatBar, "field 'mAppCompatBar'");
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.tvKeyong = Utils.findRequiredViewAsType(source, R.id.tv_keyong, "field 'tvKeyong'", TextView.class);
        target.tvGetscore = Utils.findRequiredViewAsType(source, R.id.tv_getscore, "field 'tvGetscore'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvCc = Utils.findRequiredViewAsType(source, R.id.tv_cc, "field 'tvCc'", TextView.class);
        target.imHead = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'imHead'", ImageView.class);
        target.mAppCompatBar2 = Utils.findRequiredView(source, R.id.mAppCompatBar2, "field 'mAppCompatBar2'");
        target.imJilu = Utils.findRequiredView(source, R.id.im_jilu, "field 'imJilu'");
        target.tvView2 = Utils.findRequiredView(source, R.id.tv_view2, "field 'tvView2'");
        target.imYaoqinghaoyou = Utils.findRequiredView(source, R.id.im_yaoqinghaoyou, "field 'imYaoqinghaoyou'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TasksFragment target = this.target;
        // A second unbind throws instead of silently clearing fields that have already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fields the constructor assigned, so the fragment does not hold views
        // after unbinding.
        target.mRecyclerviewselect = null;
        target.mAppCompatBar = null;
        target.tvNum = null;
        target.tvName = null;
        target.tvAll = null;
        target.tvKeyong = null;
        target.tvGetscore = null;
        target.tvLevel = null;
        target.tvCc = null;
        target.imHead = null;
        target.mAppCompatBar2 = null;
        target.imJilu = null;
        target.tvView2 = null;
        target.imYaoqinghaoyou = null;
    }
}
