/*
 * Shows, hides and toggles the soft keyboard through the system InputMethodManager, and switches
 * an EditText between hidden and visible password input. The methods that take a Context cast it
 * to Activity, so they must be given an Activity.
 */
package com.brirenor.mw.myapplication.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 打开或关闭软键盘
 * 
 */

public class KeyBoardUtils {
	/**
	 * 打开软键盘
	 *
	 */
	public static void openKeybord(final View paramEditText) {
		paramEditText.requestFocus();
		// The show request is posted so that it runs from the view's message queue after the focus
		// request above.
		paramEditText.post(new Runnable() {

			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) paramEditText
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(paramEditText, 0);
			}
		});

	}

	/**
	 * 关闭软键盘
	 *
	 */
	public static void closeKeybord(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * 隐藏软键盘
	 *
	 */
	public static void hideSoftInput(Activity activity) {
		View view = activity.getCurrentFocus();
		KLog.log("view", view);
		// 关闭软键盘
		InputMethodManager inputMethodManager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Nothing is hidden when no view has focus or the input method is inactive, because the
		// window token comes from the focused view.
		if (inputMethodManager != null && inputMethodManager.isActive()
				&& view != null) {
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}

	}

	/**
	 * 延迟500毫秒隐藏软键盘
	 *
	 */

	public static void hideSoftInput500(final Context ctx) {
		// The Handler is bound to the calling thread's looper, so this must be called on a thread
		// that has one, normally the UI thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				KeyBoardUtils.hideSoftInput((Activity) ctx);
			}
		}, 500);

	}


	public static View getInput(Context ctx) {
		// Returns null when no view in the activity has focus.
		View view = ((Activity) ctx).getCurrentFocus();
		return view;

	}

    public static void toggleSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }


    public static void showOrHide(EditText editText) {
        int length = editText.getSelectionStart();
        int inputType01 = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD;
        int inputType02 = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;

        // Any type other than text plus password, including plain text, switches to hidden
        // password first. Only a field that is already hidden becomes visible. The saved cursor
        // position is then reapplied.
        if (editText.getInputType() != inputType01) {
            editText.setInputType(inputType01);
        } else {
            editText.setInputType(inputType02);
        }
        editText.setSelection(length);
    }

}
