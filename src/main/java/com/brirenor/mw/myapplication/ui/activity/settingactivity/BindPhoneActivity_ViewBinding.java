/*
 * ButterKnife binder for the bind-phone screen. It finds nine views in a root view, writes them
 * into the activity's fields, and attaches click listeners to four of them. Each listener forwards
 * to the activity's single onClick(View), which dispatches on the view id. Adding a clickable view
 * therefore needs both a listener here and a case there. unbind nulls the fields, detaches the
 * listeners, and can run only once.
 */
package com.brirenor.mw.myapplication.ui.activity.settingactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.widget.CodeButton.SendValidateButton;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. Null after unbind, which marks the binder as used up.
     */
    private BindPhoneActivity target;

    /**
     * The clickable views are kept apart from the activity's fields, so unbind can still reach
     * them to remove listeners after those fields are nulled.
     */
    private View backRlView;
    private View btnGetcodeView;
    private View nextView;
    private View mTvGetcodeView;

    /**
     * Convenience form that searches the whole window from its decor view.
     */
    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener captures it in order to call onClick.
     */
    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler. The description string names
        // both, for the error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
        target.backRl = view;
        backRlView = view;
        // DebouncingOnClickListener collapses clicks that arrive in quick succession before
        // handing the view to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.wori = Utils.findRequiredViewAsType(source, R.id.wori, "field 'wori'", TextView.class);
        target.mphone = Utils.findRequiredViewAsType(source, R.id.mphone, "field 'mphone'", EditText.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onClick'");
        // castView checks that the found view is a SendValidateButton and fails with the field
        // name otherwise, because the activity calls startTickWork on it.
        target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", SendValidateButton.class);
        btnGetcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The next view triggers the submit branch of onClick, which validates input and sends the
        // bind request.
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTv_getcode, "field 'mTvGetcode' and method 'onClick'");
        target.mTvGetcode = Utils.castView(view, R.id.mTv_getcode, "field 'mTvGetcode'", TextView.class);
        mTvGetcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // Same single-use guard as the other binders: target is cleared first, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backRl = null;
        target.titlename = null;
        target.tvRight = null;
        target.wori = null;
        target.mphone = null;
        target.content = null;
        target.btnGetcode = null;
        target.next = null;
        target.mTvGetcode = null;

        // Each anonymous listener captures target. Setting the listeners to null removes that
        // reference to the activity from each view.
        backRlView.setOnClickListener(null);
        backRlView = null;
        btnGetcodeView.setOnClickListener(null);
        btnGetcodeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        mTvGetcodeView.setOnClickListener(null);
        mTvGetcodeView = null;
    }
}
