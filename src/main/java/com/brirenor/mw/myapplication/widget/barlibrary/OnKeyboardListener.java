/*
 * MyImmersionBar calls this from its layout watcher only when the computed keyboard height
 * changes.
 */
package com.brirenor.mw.myapplication.widget.barlibrary;

/**
 * 软键盘弹出/收起时回调，keyboardHeight 为键盘高度（收起时为 0）。
 */
public interface OnKeyboardListener {
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
