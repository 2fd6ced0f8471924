/*
 * Extends the ListPage binding for Page_xq. super binds the base views first, then rg_view goes
 * into rgView. unbind clears rgView before handing off to the base unbind.
 */
package com.brirenor.mw.myapplication.ui.activity.home.circle.square;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListPage_ViewBinding;

public class Page_xq_ViewBinding extends ListPage_ViewBinding {
  private Page_xq target;

  @UiThread
  public Page_xq_ViewBinding(Page_xq target, View source) {
    super(target, source);

    this.target = target;

    target.rgView = Utils.findRequiredViewAsType(source, R.id.rg_view, "field 'rgView'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    Page_xq target = this.target;
    // A second call throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgView = null;

    super.unbind();
  }
}
