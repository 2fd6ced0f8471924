/*
 * Connects VerifyPhoneActivity to its layout: the constructor looks up each annotated view by id,
 * assigns it to the activity's field, and sends clicks on the four clickable views to the
 * activity's onClick. unbind clears those fields and listeners and may be called only once.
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

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already released.
   */
  private VerifyPhoneActivity target;

  /**
   * Copies of the four clickable views, kept so unbind can remove their listeners after nulling
   * the activity's fields.
   */
  private View backRlView;
  private View btnGetcodeView;
  private View nextView;
  private View mTvGetCodeView;

  @UiThread
  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = view;
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onClick'");
    // castView checks that the found view is a SendValidateButton and throws otherwise, so the
    // layout must use that widget for btn_getcode.
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", SendValidateButton.class);
    btnGetcodeView = view;
    // Repeated clicks before the debounce's posted re-enable step runs are dropped, so one fast
    // double tap sends a single code request or check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mphone, like titlename, tvRight and content, is not clickable, so it is looked up with no
    // listener or saved copy.
    target.mphone = Utils.findRequiredViewAsType(source, R.id.mphone, "field 'mphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTv_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = Utils.castView(view, R.id.mTv_get_code, "field 'mTvGetCode'", TextView.class);
    mTvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    // Calling unbind twice throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.titlename = null;
    target.tvRight = null;
    target.content = null;
    target.btnGetcode = null;
    target.next = null;
    target.mphone = null;
    target.mTvGetCode = null;

    // Listeners are removed through the saved copies so the views stop calling into the released
    // activity.
    backRlView.setOnClickListener(null);
    backRlView = null;
    btnGetcodeView.setOnClickListener(null);
    btnGetcodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    mTvGetCodeView.setOnClickListener(null);
    mTvGetCodeView = null;
  }
}
