/*
 * Supplies the load-more footer for a SmartRefreshLayout list, showing a GIF and a status label
 * inside this LinearLayout. Each constructor inflates the gif layout into itself and caches the
 * image and label, which the library's callbacks then drive. onStateChanged rewrites the label as
 * the user pulls up, releases and loads, onStartAnimator sets the drawable when loading begins,
 * and onFinish writes a success or failure message. Callers can also overwrite the label through
 * setTv. Drag-progress, colour and horizontal-drag callbacks do nothing.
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
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import pl.droidsonroids.gif.GifImageView;

public class MWGifClassicsFooter extends LinearLayout implements RefreshFooter {
    /**
     * Both views are looked up once in initHeaderView, and the callbacks dereference them without
     * null checks.
     */
    private GifImageView gifImageView;
    private TextView tv;
    public MWGifClassicsFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initHeaderView(context);

    }

    public MWGifClassicsFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHeaderView(context);
    }

    public MWGifClassicsFooter(Context context) {
        super(context);
        initHeaderView(context);
    }

    /**
     * Inflating with this as the root attaches the layout's children to this view and returns
     * this, so the lookups search its own children. Each constructor calls it once after super; a
     * second call would add another copy of the layout.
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
        // The drawable is set each time a load starts, not at construction.
        gifImageView.setImageResource(R.drawable.refresh);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {

        // Replaces the loading label with a completion or failure message. The 0 returned asks the
        // layout for no extra delay before it retracts the footer.
        if (success){
            tv.setText("完成");
        }else{
            tv.setText("刷新失败");
        }
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // The flag is ignored, so no-more-data never changes the label.
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        // The label is left as set by the state callbacks or setTv when the view is requested.
        return this;
    }

    /**
     * Any text set here stays only until the next handled state change or onFinish overwrites it.
     */
    public void setTv(String tv){
        this.tv.setText(tv);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int footerHeight, int extendHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // States without a case keep the last text. For example, the onFinish message stays until
        // the next pull-up reaches PullUpToLoad.
        switch (newState) {
            // Released and Loading share one label, so the text does not change across the
            // hand-off from release to loading.
            case LoadReleased:
                tv.setText("正在加载...");
                break;
            case Loading:
                tv.setText("正在加载...");
                break;
            case PullUpToLoad:
                tv.setText("上拉加载更多");
                break;
            case ReleaseToLoad:
                tv.setText("释放加载更多");
                break;
            default:
                break;
        }


    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }


}
