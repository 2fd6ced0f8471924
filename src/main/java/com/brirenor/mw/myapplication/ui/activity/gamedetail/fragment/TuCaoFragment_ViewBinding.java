/*
 * Connects each view field of TuCaoFragment to the view with the matching id under source, and
 * clears those fields again on unbind. The fields are filled when the binding is constructed, and
 * each binding can be unbound only once.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyTagsView;
import com.brirenor.mw.myapplication.view.RichEditor;
import com.brirenor.mw.myapplication.view.custom.SelectChanPinView;

public class TuCaoFragment_ViewBinding implements Unbinder {
  private TuCaoFragment target;

  @UiThread
  public TuCaoFragment_ViewBinding(TuCaoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name goes into that error message.
    target.topView = Utils.findRequiredViewAsType(source, R.id.autoflowlayout, "field 'topView'", MyTagsView.class);
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan, "field 'tvQuan'", EditText.class);
    target.evViewnei = Utils.findRequiredViewAsType(source, R.id.tv_viewnei, "field 'evViewnei'", RichEditor.class);
    target.lvCpin = Utils.findRequiredViewAsType(source, R.id.lv_cpin, "field 'lvCpin'", SelectChanPinView.class);
    target.lvBiaoqian = Utils.findRequiredViewAsType(source, R.id.lv_biaoqian, "field 'lvBiaoqian'", SelectChanPinView.class);
    // These two are used only as click targets, so they are bound as plain View without a type
    // check.
    target.imTupian = Utils.findRequiredView(source, R.id.im_tupian, "field 'imTupian'");
    target.imTupianlianjie = Utils.findRequiredView(source, R.id.im_tupianlianjie, "field 'imTupianlianjie'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TuCaoFragment target = this.target;
    // A second unbind finds target null and throws, because the first call cleared it just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvQuan = null;
    target.evViewnei = null;
    target.lvCpin = null;
    target.lvBiaoqian = null;
    target.imTupian = null;
    target.imTupianlianjie = null;
  }
}
