/*
 * Base for dialog fragments that fill the screen over a transparent background. The lifecycle runs
 * in a fixed order: onAttach keeps the context, and onCreate drops the title bar. onCreateView
 * inflates the subclass layout and binds views with ButterKnife, and onViewCreated builds the
 * immersion bar, calls isImmersionBarEnabled and then initData. onStart stretches the window. A
 * dismissal reports 999 to an optional listener, onDestroyView unbinds the views and onDestroy
 * releases the immersion bar.
 */
package com.brirenor.mw.myapplication.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.widget.barlibrary.MyImmersionBar;

/**
 * 全屏的 DialogFragment: setLayoutId 的布局绑定后,先 isImmersionBarEnabled 再 initData
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context ctx;
    protected MyImmersionBar mImmersionBar;
    protected MyOnClick.position mListener;
    private Unbinder unbinder;

    protected abstract int setLayoutId();

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ctx = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme and only removes its title area.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        // The Unbinder is kept so the same views can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception from the bar setup or from a subclass's initData is logged and swallowed,
        // so the dialog still appears with whatever data was set before the failure.
        try {
            // mImmersionBar must exist before isImmersionBarEnabled runs, because the default
            // version calls init on it.
            mImmersionBar = MyImmersionBar.with(this);
            isImmersionBarEnabled();
            initData();
        } catch (Exception e) {
            KLog.log(e, "BaseDialogFragment.initData()");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null, for example when the fragment is not shown as a dialog, and
        // then the window sizing is skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Matching both sides and clearing the background lets the inflated layout draw the
            // whole screen instead of the default dialog frame and width.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * 沉浸式状态栏,子类可改
     */
    protected void isImmersionBarEnabled() {
        mImmersionBar.init();
    }

    public void setListener(MyOnClick.position listener) {
        mListener = listener;
    }

    /**
     * 关闭时告诉监听者 999
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            // Called with 999 each time onDismiss runs, whatever closed the dialog.
            mListener.OnClick(999);
        }
    }

    /**
     * ctx 须是 FragmentActivity
     */
    public void showDialog(Context ctx) {
        // Throws ClassCastException if ctx is not a FragmentActivity. The simple class name is
        // used as the tag, so every instance of one subclass shares a tag.
        show(((FragmentActivity) ctx).getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second call harmless; unbind clears the bound view
        // fields.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bar is null if onViewCreated never ran, for example when the view was not created.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
