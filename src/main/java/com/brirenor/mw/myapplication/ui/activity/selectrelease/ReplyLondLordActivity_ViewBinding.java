/*
 * Binds ReplyLondLordActivity's views, and wires clicks on the close, camera and emotion areas to
 * the activity's onClick, passing the clicked view so onClick can branch on its id. The three
 * clickable views are also kept in fields here. After nulling the activity's fields, unbind uses
 * them to remove the listeners.
 */
package com.brirenor.mw.myapplication.ui.activity.selectrelease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.view.RichEditor;

public class ReplyLondLordActivity_ViewBinding implements Unbinder {
  private ReplyLondLordActivity target;

  /**
   * Held only so that unbind can detach this view's click listener; the activity's own field is
   * cleared separately.
   */
  private View finishView;

  private View cameraRlView;

  private View emotionRlView;

  @UiThread
  public ReplyLondLordActivity_ViewBinding(ReplyLondLordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyLondLordActivity_ViewBinding(final ReplyLondLordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", RelativeLayout.class);
    finishView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap on close calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RichEditor.class);
    view = Utils.findRequiredView(source, R.id.camera_rl, "field 'cameraRl' and method 'onClick'");
    target.cameraRl = Utils.castView(view, R.id.camera_rl, "field 'cameraRl'", RelativeLayout.class);
    cameraRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.emotion_rl, "field 'emotionRl' and method 'onClick'");
    target.emotionRl = Utils.castView(view, R.id.emotion_rl, "field 'emotionRl'", RelativeLayout.class);
    emotionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // status is bound as a plain View, with no cast and no listener.
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyLondLordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finish = null;
    target.send = null;
    target.content = null;
    target.cameraRl = null;
    target.emotionRl = null;
    target.status = null;

    // Removing the listeners stops these views from keeping the released activity reachable
    // through the captured target.
    finishView.setOnClickListener(null);
    finishView = null;
    cameraRlView.setOnClickListener(null);
    cameraRlView = null;
    emotionRlView.setOnClickListener(null);
    emotionRlView = null;
  }
}
