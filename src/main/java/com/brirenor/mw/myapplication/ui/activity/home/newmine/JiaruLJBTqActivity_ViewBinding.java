/*
 * Binds five views of JiaruLJBTqActivity's layout to its fields, and clears them again in
 * unbind(). The constructor looks each view up by id in the source view. unbind() nulls all five
 * fields and drops the target reference, so calling it a second time throws IllegalStateException.
 */
package com.brirenor.mw.myapplication.ui.activity.home.newmine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyRollViewPager;

public class JiaruLJBTqActivity_ViewBinding implements Unbinder {
  private JiaruLJBTqActivity target;

  @UiThread
  public JiaruLJBTqActivity_ViewBinding(JiaruLJBTqActivity target, View source) {
    this.target = target;

    // Only view2 and llPointview are cast-checked, against MyRollViewPager and LinearLayout; the
    // other three are bound as plain View.
    target.view2 = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'view2'", MyRollViewPager.class);
    target.llGuize = Utils.findRequiredView(source, R.id.ll_guize, "field 'llGuize'");
    target.llShangcheng = Utils.findRequiredView(source, R.id.ll_shangcheng, "field 'llShangcheng'");
    target.llPointview = Utils.findRequiredViewAsType(source, R.id.ll_pointview, "field 'llPointview'", LinearLayout.class);
    target.ll_view2 = Utils.findRequiredView(source, R.id.ll_view2, "field 'll_view2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaruLJBTqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view2 = null;
    target.llGuize = null;
    target.llShangcheng = null;
    target.llPointview = null;
    target.ll_view2 = null;
  }
}
