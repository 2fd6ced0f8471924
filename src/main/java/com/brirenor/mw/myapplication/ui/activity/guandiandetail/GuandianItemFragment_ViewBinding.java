/*
 * Attaches the views of GuandianItemFragment's layout to its fields and detaches them again. The
 * constructor looks up each view by id in source and assigns it to the matching field, failing at
 * once if a required view is missing. unbind clears the same fields and the target reference. The
 * two must be paired: the fields are non-null only between the constructor and unbind, and a
 * second unbind throws.
 */
package com.brirenor.mw.myapplication.ui.activity.guandiandetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.HeadImageView;
import com.brirenor.mw.myapplication.view.MyWebView;
import com.brirenor.mw.myapplication.view.RefreshableView;
import com.brirenor.mw.myapplication.view.custom.HeadView2;
import com.brirenor.mw.myapplication.view.custom.HuifuDianzanView2;
import com.brirenor.mw.myapplication.view.custom.NeiAndWaiView2;
import com.brirenor.mw.myapplication.view.custom.NewShareView;

public class GuandianItemFragment_ViewBinding implements Unbinder {
    /**
     * A non-null value means the bindings are live; unbind sets it to null to mark them cleared.
     */
    private GuandianItemFragment target;

    /**
     * Runs on the UI thread. Each required lookup throws an IllegalStateException whose message
     * names the field when the id is absent from source, and the typed variant also fails when the
     * view has a different class.
     */
    @UiThread
    public GuandianItemFragment_ViewBinding(GuandianItemFragment target, View source) {
        this.target = target;

        target.refreshableView = Utils.findRequiredViewAsType(source, R.id.refreshableView, "field 'refreshableView'", RefreshableView.class);
        target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
        // The id tv_biaoda is bound to the field tvDescNum, so renaming either must keep this
        // pairing.
        target.tvDescNum = Utils.findRequiredViewAsType(source, R.id.tv_biaoda, "field 'tvDescNum'", TextView.class);
        target.tvBiaodal = Utils.findRequiredViewAsType(source, R.id.tv_biaodal, "field 'tvBiaodal'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.replynumTv = Utils.findRequiredViewAsType(source, R.id.replynum_tv, "field 'replynumTv'", TextView.class);
        target.imViewhuifu = Utils.findRequiredViewAsType(source, R.id.im_viewhuifu, "field 'imViewhuifu'", ImageView.class);
        target.imGamehead = Utils.findRequiredViewAsType(source, R.id.im_gamehead, "field 'imGamehead'", ImageView.class);
        target.imGamehead2 = Utils.findRequiredViewAsType(source, R.id.im_gamehead2, "field 'imGamehead2'", ImageView.class);
        target.newShareView = Utils.findRequiredViewAsType(source, R.id.newShareView, "field 'newShareView'", NewShareView.class);
        target.stvGameUser = Utils.findRequiredViewAsType(source, R.id.stv_game, "field 'stvGameUser'", HeadView2.class);
        target.mHeadV = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'mHeadV'", HeadImageView.class);
        target.stvGameUser2 = Utils.findRequiredViewAsType(source, R.id.stv_game2, "field 'stvGameUser2'", HeadView2.class);
        target.mHeadV2 = Utils.findRequiredViewAsType(source, R.id.im_head2, "field 'mHeadV2'", HeadImageView.class);
        target.tvNeiwai = Utils.findRequiredViewAsType(source, R.id.tv_neiwai, "field 'tvNeiwai'", NeiAndWaiView2.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", MyWebView.class);
        target.rvView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'rvView'", RecyclerView.class);
        target.tvNeiwai2 = Utils.findRequiredViewAsType(source, R.id.tv_neiwai2, "field 'tvNeiwai2'", NeiAndWaiView2.class);
        // Fields declared as plain View use findRequiredView, which needs no cast.
        target.llBiaoda = Utils.findRequiredView(source, R.id.ll_biaoda, "field 'llBiaoda'");
        target.viewTag = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag'");
        target.viewTag2 = Utils.findRequiredView(source, R.id.view_tag2, "field 'viewTag2'");
        target.llPerson2 = Utils.findRequiredView(source, R.id.ll_person2, "field 'llPerson2'");
        target.llView1 = Utils.findRequiredView(source, R.id.ll_view1, "field 'llView1'");
        target.llNext = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext'");
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle2'", TextView.class);
        target.tvCkhf = Utils.findRequiredViewAsType(source, R.id.tv_ckhf, "field 'tvCkhf'", TextView.class);
        target.tvXiangqingbiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_xiangqingbiaoqian, "field 'tvXiangqingbiaoqian'", TextView.class);
        target.huifuDianzanView2 = Utils.findRequiredViewAsType(source, R.id.huifuDianzanView2, "field 'huifuDianzanView2'", HuifuDianzanView2.class);
    }

    /**
     * Releases the fragment's view references so they do not outlive the layout; it must be called
     * at most once per binding.
     */
    @Override
    @CallSuper
    public void unbind() {
        GuandianItemFragment target = this.target;
        // Calling unbind twice reaches this check because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is cleared here; a field added to the fragment needs a
        // line in both places.
        target.refreshableView = null;
        target.tvDesc2 = null;
        target.tvDescNum = null;
        target.tvBiaodal = null;
        target.tvContent = null;
        target.replynumTv = null;
        target.imViewhuifu = null;
        target.imGamehead = null;
        target.imGamehead2 = null;
        target.newShareView = null;
        target.stvGameUser = null;
        target.mHeadV = null;
        target.stvGameUser2 = null;
        target.mHeadV2 = null;
        target.tvNeiwai = null;
        target.tvDetail = null;
        target.rvView = null;
        target.tvNeiwai2 = null;
        target.llBiaoda = null;
        target.viewTag = null;
        target.viewTag2 = null;
        target.llPerson2 = null;
        target.llView1 = null;
        target.llNext = null;
        target.tvTitle2 = null;
        target.tvCkhf = null;
        target.tvXiangqingbiaoqian = null;
        target.huifuDianzanView2 = null;
    }
}
