/*
 * Wires JiaruLJBActivity's ten @BindView fields to its views and nulls them on unbind. Fields
 * declared as plain View use findRequiredView; the rest are also checked against their declared
 * type. Either lookup throws, naming the field, when the id is missing.
 */
package com.brirenor.mw.myapplication.ui.activity.home.newmine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.SuperTextView;

public class JiaruLJBActivity_ViewBinding implements Unbinder {
    private JiaruLJBActivity target;

    @UiThread
    public JiaruLJBActivity_ViewBinding(JiaruLJBActivity target) {
        // Uses the activity window's decor view as the search root, so this constructor only finds
        // the views once the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JiaruLJBActivity_ViewBinding(JiaruLJBActivity target, View source) {
        this.target = target;

        target.evYouxiang = Utils.findRequiredViewAsType(source, R.id.ev_youxiang, "field 'evYouxiang'", EditText.class);
        target.evWx = Utils.findRequiredViewAsType(source, R.id.ev_wx, "field 'evWx'", EditText.class);
        target.evCode = Utils.findRequiredViewAsType(source, R.id.ev_code, "field 'evCode'", EditText.class);
        target.evLiyou = Utils.findRequiredViewAsType(source, R.id.ev_liyou, "field 'evLiyou'", EditText.class);
        target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
        target.tvTijiao = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao'");
        target.imChankan = Utils.findRequiredView(source, R.id.im_chankan, "field 'imChankan'");
        target.tvRight = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.stvGame = Utils.findRequiredViewAsType(source, R.id.stv_game, "field 'stvGame'", SuperTextView.class);
        target.rgView = Utils.findRequiredViewAsType(source, R.id.rg_view, "field 'rgView'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JiaruLJBActivity target = this.target;
        // Guards against a second unbind: target is cleared first, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled here. The listeners set in JiaruLJBActivity.bindEvent read
        // evYouxiang, evWx, evCode, evLiyou and rgView, so they must not run after unbind.
        target.evYouxiang = null;
        target.evWx = null;
        target.evCode = null;
        target.evLiyou = null;
        target.tvTishi = null;
        target.tvTijiao = null;
        target.imChankan = null;
        target.tvRight = null;
        target.stvGame = null;
        target.rgView = null;
    }
}
