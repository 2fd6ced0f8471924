/*
 * Binds the set-password screen. Eleven views are looked up in a root view and stored in the
 * activity's fields. Five of them also get click listeners that forward to the activity's
 * onClick(View), which dispatches on the clicked view's id. unbind clears the fields first, then
 * detaches each listener through the separately kept view references, and can run only once.
 * Construction must follow setContentView, because the lookups search the existing view tree.
 */
package com.brirenor.mw.myapplication.ui.activity.settingactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.widget.CodeButton.SendValidateButton;

public class SetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind; a null here marks a binder that is already unbound.
     */
    private SetPasswordActivity target;

    /**
     * References to the five clickable views, kept apart from the activity's fields so their
     * listeners can be removed after those fields are nulled.
     */
    private View backRlView;
    private View btnGetcodeView;
    private View showpasswordView;
    private View determineView;
    private View mTvPutCodeView;

    /**
     * Convenience form that searches the whole window from its decor view.
     */
    @UiThread
    public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener captures it in order to call onClick.
     */
    @UiThread
    public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // backRl is stored as a plain View, so no type check runs; only the id's presence is
        // required.
        view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
        target.backRl = view;
        backRlView = view;
        // The debouncing listener collapses clicks that arrive in quick succession, then passes
        // the clicked view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.phonenum = Utils.findRequiredViewAsType(source, R.id.phonenum, "field 'phonenum'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        // The countdown button needs its concrete type, so castView fails with the field name if
        // the layout uses another class.
        view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onClick'");
        target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", SendValidateButton.class);
        btnGetcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.showpassword, "field 'showpassword' and method 'onClick'");
        // showpassword must be a RelativeLayout; castView fails with the field name if the layout
        // uses another type.
        target.showpassword = Utils.castView(view, R.id.showpassword, "field 'showpassword'", RelativeLayout.class);
        showpasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // determine is the submit view; its clicks reach uploadInfo through the activity's switch.
        view = Utils.findRequiredView(source, R.id.determine, "field 'determine' and method 'onClick'");
        target.determine = Utils.castView(view, R.id.determine, "field 'determine'", TextView.class);
        determineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound for the activity's use but given no listener of its own.
        target.passwordImageView = Utils.findRequiredViewAsType(source, R.id.passwordimageView, "field 'passwordImageView'", ImageView.class);
        // mTvPutCode is the get-code link, whose visibility the activity swaps with the countdown
        // button.
        view = Utils.findRequiredView(source, R.id.mTv_put_code, "field 'mTvPutCode' and method 'onClick'");
        target.mTvPutCode = Utils.castView(view, R.id.mTv_put_code, "field 'mTvPutCode'", TextView.class);
        mTvPutCodeView = view;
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
        SetPasswordActivity target = this.target;
        // Single-use guard: target is cleared first, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's hold on its views. The listeners are handled
        // separately below.
        target.backRl = null;
        target.titlename = null;
        target.tvRight = null;
        target.phonenum = null;
        target.content = null;
        target.btnGetcode = null;
        target.password = null;
        target.showpassword = null;
        target.determine = null;
        target.passwordImageView = null;
        target.mTvPutCode = null;

        // Each listener captures target. Detaching them removes that reference to the activity
        // from every clickable view.
        backRlView.setOnClickListener(null);
        backRlView = null;
        btnGetcodeView.setOnClickListener(null);
        btnGetcodeView = null;
        showpasswordView.setOnClickListener(null);
        showpasswordView = null;
        determineView.setOnClickListener(null);
        determineView = null;
        mTvPutCodeView.setOnClickListener(null);
        mTvPutCodeView = null;
    }
}
