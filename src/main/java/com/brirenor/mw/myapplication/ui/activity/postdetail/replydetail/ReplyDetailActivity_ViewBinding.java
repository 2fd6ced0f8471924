/*
 * Connects ReplyDetailActivity's annotated view fields and its onClick handler to views in the
 * activity's layout. The one-argument constructor searches the window's decor view; the
 * two-argument one assigns each field by id with a type check and attaches debounced click
 * listeners to commentcontent and back_rl, both forwarding to target.onClick. unbind clears every
 * field and listener and may be called only once.
 */
package com.brirenor.mw.myapplication.ui.activity.postdetail.replydetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.MyWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private ReplyDetailActivity target;

  /**
   * Kept so unbind can remove the commentcontent click listener.
   */
  private View view2131230820;

  /**
   * Kept so unbind can remove the back_rl click listener.
   */
  private View view2131230777;

  @UiThread
  public ReplyDetailActivity_ViewBinding(ReplyDetailActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyDetailActivity_ViewBinding(final ReplyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is absent or the view has another type; the
    // quoted field name appears in that error.
    target.useravatar = Utils.findRequiredViewAsType(source, R.id.useravatar, "field 'useravatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.imXuanzhang = Utils.findRequiredViewAsType(source, R.id.im_xuanzhang, "field 'imXuanzhang'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.mMyWebView = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mMyWebView'", MyWebView.class);
    target.pingjiaImg = Utils.findRequiredViewAsType(source, R.id.pingjia_img, "field 'pingjiaImg'", ImageView.class);
    target.commentnum = Utils.findRequiredViewAsType(source, R.id.commentnum, "field 'commentnum'", TextView.class);
    target.commentLl = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'commentLl'", LinearLayout.class);
    target.zannum = Utils.findRequiredViewAsType(source, R.id.zannum, "field 'zannum'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.replynumTv = Utils.findRequiredViewAsType(source, R.id.replynum_tv, "field 'replynumTv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commentcontent, "method 'onClick'");
    view2131230820 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then forwards to onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyDetailActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.useravatar = null;
    target.name = null;
    target.imXuanzhang = null;
    target.time = null;
    target.mMyWebView = null;
    target.pingjiaImg = null;
    target.commentnum = null;
    target.commentLl = null;
    target.zannum = null;
    target.linearLayout = null;
    target.replynumTv = null;
    target.recyclerview = null;
    target.smartrefresh = null;
    target.titleName = null;

    // Listeners are removed so the views no longer hold the activity through the click callbacks.
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
  }
}
