/*
 * Supplies the pull-to-refresh header for a SmartRefreshLayout list, showing a GIF and a status
 * label inside this LinearLayout. Each constructor inflates the gif layout into itself and caches
 * both views for the library's callbacks. onStateChanged sets the pull, release and refreshing
 * labels, onStartAnimator sets the drawable once refreshing starts, and onFinish reports success
 * or failure. Drag, colour and horizontal-drag callbacks do nothing, so the label changes only on
 * state transitions.
 */
package com.brirenor.mw.myapplication.widget.Header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import pl.droidsonroids.gif.GifImageView;

public class MWGifClassicsHeader extends LinearLayout implements RefreshHeader
{

    private GifImageView gifImageView;
    private TextView tv;
    public MWGifClassicsHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initHeaderView(context);

    }

    public MWGifClassicsHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHeaderView(context);
    }

    public MWGifClassicsHeader(Context context) {
        super(context);
        initHeaderView(context);
    }

    /**
     * Inflating with this as the root attaches the layout's children here, so the returned view is
     * this and the lookups find its children. Each constructor calls it once after super.
     */
    public void initHeaderView(Context context) {
        View view = View.inflate(context,R.layout.layout_header_gifclass,this);

        gifImageView = (GifImageView) view.findViewById(R.id.gifimg);
        tv = (TextView) view.findViewById(R.id.tv);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // The drawable is set each time refreshing starts, not at construction.
        gifImageView.setImageResource(R.drawable.refresh);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {

        // The result message replaces "正在刷新". Returning 0 asks the layout for no extra delay
        // before the header retracts.
        if (success){
            tv.setText("刷新完成");
        }else{
            tv.setText("刷新失败");
        }
        return 0;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move with the content as it is pulled down.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Any other state, such as RefreshFinish, keeps the last label. The onFinish message
        // therefore stays until the next pull reaches PullDownToRefresh.
        switch (newState) {
            case PullDownToRefresh:
                tv.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                tv.setText("释放刷新");
                break;
            case Refreshing:
                tv.setText("正在刷新");
                break;
            default:
                break;
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }


}
