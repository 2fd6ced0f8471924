/*
 * init() adds SYSTEM_UI_FLAG_FULLSCREEN only when hideBar received FLAG_HIDE_STATUS_BAR; a null
 * value hides nothing.
 */
package com.brirenor.mw.myapplication.widget.barlibrary;

/**
 * 要隐藏的系统栏，见 MyImmersionBar.hideBar。
 */
public enum BarHide {
    FLAG_HIDE_STATUS_BAR
}
