/*
 * Binds the view with id ll_myemptyview to the target's llView field, searching under the window's
 * decor view unless another root is given. A missing or wrongly typed view makes binding fail, and
 * unbind clears the field and throws if called a second time.
 */
package com.brirenor.mw.myapplication.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyLinearLayout;

public class MyEmptyActivity_ViewBinding implements Unbinder {
    private MyEmptyActivity target;

    @UiThread
    public MyEmptyActivity_ViewBinding(MyEmptyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyEmptyActivity_ViewBinding(MyEmptyActivity target, View source) {
        this.target = target;

        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_myemptyview, "field 'llView'", MyLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyEmptyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llView = null;
    }
}
