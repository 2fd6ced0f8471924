/*
 * Binds the page's scroll view to llScrollview through Butter Knife and clears it again on unbind.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListPage_ViewBinding;
import com.brirenor.mw.myapplication.view.MyNestScrollView;

public class Page_jianghu1_ViewBinding extends ListPage_ViewBinding {
  private Page_jianghu1 target;

  @UiThread
  public Page_jianghu1_ViewBinding(Page_jianghu1 target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks ll_scrollview or the view has another
    // type.
    target.llScrollview = Utils.findRequiredViewAsType(source, R.id.ll_scrollview, "field 'llScrollview'", MyNestScrollView.class);
  }

  @Override
  public void unbind() {
    Page_jianghu1 target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llScrollview = null;

    super.unbind();
  }
}
