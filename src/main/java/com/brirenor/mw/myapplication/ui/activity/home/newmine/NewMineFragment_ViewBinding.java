/*
 * Connects NewMineFragment's fields to the views in its inflated layout and detaches them again.
 * The constructor looks up the header view, the fans view and ten SuperTextView rows by id. A
 * missing id or a view of the wrong class fails at bind time with an error naming the field.
 * unbind() nulls the same twelve fields, and the fragment's null checks on layoutpersonView6 and
 * layoutpersonView7 rely on this to tell that its view is gone.
 */
package com.brirenor.mw.myapplication.ui.activity.home.newmine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.SuperTextView;
import com.brirenor.mw.myapplication.view.custom.NewWodeFsView;
import com.brirenor.mw.myapplication.view.custom.ZhichiNeiwaiView;

public class NewMineFragment_ViewBinding implements Unbinder {
  private NewMineFragment target;

  @UiThread
  public NewMineFragment_ViewBinding(NewMineFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // string names the field in that error.
    target.mMiniimHead = Utils.findRequiredViewAsType(source, R.id.tv_minihead, "field 'mMiniimHead'", ZhichiNeiwaiView.class);
    target.nvMyfans = Utils.findRequiredViewAsType(source, R.id.nv_myfans, "field 'nvMyfans'", NewWodeFsView.class);
    target.layoutpersonView1 = Utils.findRequiredViewAsType(source, R.id.layoutperson_view1, "field 'layoutpersonView1'", SuperTextView.class);
    target.layoutpersonView2 = Utils.findRequiredViewAsType(source, R.id.layoutperson_view2, "field 'layoutpersonView2'", SuperTextView.class);
    target.layoutpersonView3 = Utils.findRequiredViewAsType(source, R.id.layoutperson_view3, "field 'layoutpersonView3'", SuperTextView.class);
    target.layoutpersonView4 = Utils.findRequiredViewAsType(source, R.id.layoutperson_view4, "field 'layoutpersonView4'", SuperTextView.class);
    target.layoutpersonView5 = Utils.findRequiredViewAsType(source, R.id.layoutperson_view5, "field 'layoutpersonView5'", SuperTextView.class);
    target.layoutpersonView6 = Utils.findRequiredViewAsType(source, R.id.layoutperson_view6, "field 'layoutpersonView6'", SuperTextView.class);
    target.layoutpersonView7 = Utils.findRequiredViewAsType(source, R.id.layoutperson_view7, "field 'layoutpersonView7'", SuperTextView.class);
    target.layoutpersonView8 = Utils.findRequiredViewAsType(source, R.id.layoutperson_view8, "field 'layoutpersonView8'", SuperTextView.class);
    target.layoutpersonView9 = Utils.findRequiredViewAsType(source, R.id.layoutperson_view9, "field 'layoutpersonView9'", SuperTextView.class);
    target.layoutpersonViewxz = Utils.findRequiredViewAsType(source, R.id.layoutperson_viewxz, "field 'layoutpersonViewxz'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMineFragment target = this.target;
    // The first call drops the target reference, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views and makes late callbacks see null instead of views
    // from a destroyed layout.
    target.mMiniimHead = null;
    target.nvMyfans = null;
    target.layoutpersonView1 = null;
    target.layoutpersonView2 = null;
    target.layoutpersonView3 = null;
    target.layoutpersonView4 = null;
    target.layoutpersonView5 = null;
    target.layoutpersonView6 = null;
    target.layoutpersonView7 = null;
    target.layoutpersonView8 = null;
    target.layoutpersonView9 = null;
    target.layoutpersonViewxz = null;
  }
}
