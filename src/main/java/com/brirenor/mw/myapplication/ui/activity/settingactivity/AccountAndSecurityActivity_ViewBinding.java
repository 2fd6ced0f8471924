/*
 * Binds the account-and-security screen's views into the activity's fields and releases them
 * again. A binding is created against a root view, looks up each required id in it, and stores the
 * result straight into the activity's package-visible fields. unbind reverses this by nulling the
 * same fifteen fields. Construction must follow the activity's setContentView, since the lookups
 * search the view tree that already exists. unbind may run only once.
 */
package com.brirenor.mw.myapplication.ui.activity.settingactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;

public class AccountAndSecurityActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private AccountAndSecurityActivity target;

    /**
     * Searches from the window's decor view, so any view in the activity's window can be found.
     */
    @UiThread
    public AccountAndSecurityActivity_ViewBinding(AccountAndSecurityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountAndSecurityActivity_ViewBinding(AccountAndSecurityActivity target, View source) {
        this.target = target;

        // backRl is looked up as a plain View with no cast, so any view type may carry this id.
        // The quoted text names the field in the error raised when a required id is absent.
        target.backRl = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl'");
        target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.changephoneRl = Utils.findRequiredViewAsType(source, R.id.changephone_rl, "field 'changephoneRl'", RelativeLayout.class);
        target.arrowRight = Utils.findRequiredViewAsType(source, R.id.arrow_right, "field 'arrowRight'", ImageView.class);
        target.loginRl = Utils.findRequiredViewAsType(source, R.id.login_rl, "field 'loginRl'", RelativeLayout.class);
        target.qqArrowRight = Utils.findRequiredViewAsType(source, R.id.qq_arrow_right, "field 'qqArrowRight'", ImageView.class);
        target.bindqqRl = Utils.findRequiredViewAsType(source, R.id.bindqq_rl, "field 'bindqqRl'", RelativeLayout.class);
        target.wxArrowRight = Utils.findRequiredViewAsType(source, R.id.wx_arrow_right, "field 'wxArrowRight'", ImageView.class);
        target.bindwxRl = Utils.findRequiredViewAsType(source, R.id.bindwx_rl, "field 'bindwxRl'", RelativeLayout.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
        target.loginPassword = Utils.findRequiredViewAsType(source, R.id.loginpassword, "field 'loginPassword'", TextView.class);
        target.bindqq = Utils.findRequiredViewAsType(source, R.id.bindqq, "field 'bindqq'", TextView.class);
        target.bindwx = Utils.findRequiredViewAsType(source, R.id.bindwx, "field 'bindwx'", TextView.class);
        target.bindphone = Utils.findRequiredViewAsType(source, R.id.bindphone, "field 'bindphone'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AccountAndSecurityActivity target = this.target;
        // target is nulled before the fields are cleared, which makes the binding single-use: a
        // repeat call hits this check and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the activity no longer holds its old views once
        // unbinding is done.
        target.backRl = null;
        target.titlename = null;
        target.tvRight = null;
        target.changephoneRl = null;
        target.arrowRight = null;
        target.loginRl = null;
        target.qqArrowRight = null;
        target.bindqqRl = null;
        target.wxArrowRight = null;
        target.bindwxRl = null;
        target.mPhone = null;
        target.loginPassword = null;
        target.bindqq = null;
        target.bindwx = null;
        target.bindphone = null;
    }
}
