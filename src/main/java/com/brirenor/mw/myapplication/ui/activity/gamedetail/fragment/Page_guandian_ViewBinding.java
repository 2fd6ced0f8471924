/*
 * ButterKnife binding for Page_guandian. It lets ListPage_ViewBinding bind the base views, then
 * looks up ll_scrollview as a required MyNestScrollView.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListPage_ViewBinding;
import com.brirenor.mw.myapplication.view.MyNestScrollView;

public class Page_guandian_ViewBinding extends ListPage_ViewBinding {
  private Page_guandian target;

  @UiThread
  public Page_guandian_ViewBinding(Page_guandian target, View source) {
    super(target, source);

    this.target = target;

    target.llScrollview = Utils.findRequiredViewAsType(source, R.id.ll_scrollview, "field 'llScrollview'", MyNestScrollView.class);
  }

  @Override
  public void unbind() {
    Page_guandian target = this.target;
    // A second unbind throws, since target is cleared the first time; the page's field is nulled
    // before the parent releases its own bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llScrollview = null;

    super.unbind();
  }
}
