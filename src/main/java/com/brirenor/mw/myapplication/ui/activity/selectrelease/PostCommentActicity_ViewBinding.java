/*
 * Binds fourteen views from a PostCommentActicity layout to the activity's fields by id, and
 * clears those fields again in unbind. The one-argument constructor searches the activity window's
 * decor view, while the two-argument constructor searches any root it is given. unbind may run
 * only once; after it, every bound field on the activity is null.
 */
package com.brirenor.mw.myapplication.ui.activity.selectrelease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyTagsView;
import com.brirenor.mw.myapplication.view.custom.NeiAndWaiView;

public class PostCommentActicity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private PostCommentActicity target;

  @UiThread
  public PostCommentActicity_ViewBinding(PostCommentActicity target) {
    // Searching the decor view reaches every view in the window, so setContentView must already
    // have run when this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostCommentActicity_ViewBinding(PostCommentActicity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another class, so layout edits must keep these ids and types.
    target.rvDongtai = Utils.findRequiredViewAsType(source, R.id.rv_dongtai, "field 'rvDongtai'", RadioButton.class);
    target.rvGuanzhu = Utils.findRequiredViewAsType(source, R.id.rv_guanzhu, "field 'rvGuanzhu'", RadioButton.class);
    target.tvViewnei = Utils.findRequiredViewAsType(source, R.id.tv_viewnei, "field 'tvViewnei'", TextView.class);
    target.tvViewwai = Utils.findRequiredViewAsType(source, R.id.tv_viewwai, "field 'tvViewwai'", TextView.class);
    target.tvView1 = Utils.findRequiredViewAsType(source, R.id.tv_view1, "field 'tvView1'", TextView.class);
    target.tvWai = Utils.findRequiredViewAsType(source, R.id.tv_wai, "field 'tvWai'", TextView.class);
    target.tvNei = Utils.findRequiredViewAsType(source, R.id.tv_nei, "field 'tvNei'", TextView.class);
    // The field name differs from the id here: the error message names mAppCompatBar, but the
    // lookup uses tv_neiwai.
    target.mAppCompatBar = Utils.findRequiredViewAsType(source, R.id.tv_neiwai, "field 'mAppCompatBar'", NeiAndWaiView.class);
    target.autoFlowLayout = Utils.findRequiredViewAsType(source, R.id.autoflowlayout, "field 'autoFlowLayout'", MyTagsView.class);
    target.autoFlowLayout2 = Utils.findRequiredViewAsType(source, R.id.autoflowlayout2, "field 'autoFlowLayout2'", MyTagsView.class);
    target.svView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'svView'", NestedScrollView.class);
    target.tvTagviewnei = Utils.findRequiredViewAsType(source, R.id.tv_tagviewnei, "field 'tvTagviewnei'", TextView.class);
    target.tvTagviewwai = Utils.findRequiredViewAsType(source, R.id.tv_tagviewwai, "field 'tvTagviewwai'", TextView.class);
    // A plain lookup with no cast, because the field takes any View.
    target.llHuadongview = Utils.findRequiredView(source, R.id.ll_huadongview, "field 'llHuadongview'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCommentActicity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are, so any later unbind throws instead of touching
    // an activity that is already released.
    this.target = null;

    target.rvDongtai = null;
    target.rvGuanzhu = null;
    target.tvViewnei = null;
    target.tvViewwai = null;
    target.tvView1 = null;
    target.tvWai = null;
    target.tvNei = null;
    target.mAppCompatBar = null;
    target.autoFlowLayout = null;
    target.autoFlowLayout2 = null;
    target.svView = null;
    target.tvTagviewnei = null;
    target.tvTagviewwai = null;
    target.llHuadongview = null;
  }
}
