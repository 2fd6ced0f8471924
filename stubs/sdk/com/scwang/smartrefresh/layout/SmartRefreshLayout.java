// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): pull-to-refresh / load-more layout around one content view.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * The content is the child that is not a header/footer. Pulling down when the view under the finger
 * can't scroll up (or autoRefresh()) refreshes; pulling up when it can't scroll down, scrolling it to
 * its end, or autoLoadMore() loads more. Header, content and footer move together (SpinnerStyle.Translate).
 * Load-more is on once a load-more listener is set, unless setEnableLoadMore decided it.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, RefreshKernel {

    private View content, target, headerView, footerView; // getView() is asked once: the app's footer clears its label in it
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private SimpleMultiPurposeListener multiListener;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true, enableLoadMore, manualLoadMore, noMoreData;
    private float headerMaxDragRate = 2.5f, footerMaxDragRate = 2.5f, footerTriggerRate = 1f;
    private int[] primaryColors;
    private int headerHeight, footerHeight, spinner;
    private final int minPull, touchSlop;
    private float downY;
    private boolean dragging, pullDown;
    private ValueAnimator animator;

    private final ViewTreeObserver.OnScrollChangedListener scrollChanged = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkEnd(target != null ? target : content);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        minPull = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Takes header/footer views declared inside the layout, and the content (the first other child). */
    private void findParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof RefreshHeader) {
                if (header == null) { header = (RefreshHeader) v; headerView = v; }
            } else if (v instanceof RefreshFooter) {
                if (footer == null) { footer = (RefreshFooter) v; footerView = v; }
            } else if (content == null) content = v;
        }
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    checkEnd(rv);
                }
            });
        }
    }

    public void setRefreshHeader(RefreshHeader h) {
        headerView = replace(headerView, h);
        header = h;
        headerHeight = 0; // onInitialized again after the next measure
    }

    public void setRefreshFooter(RefreshFooter f) {
        footerView = replace(footerView, f);
        footer = f;
        footerHeight = 0;
    }

    /** Like the library's, children from XML carry margin layout params. */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    private View replace(View old, RefreshInternal now) {
        if (old != null) removeView(old);
        View v = now.getView();
        if (v.getParent() == null) addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (primaryColors != null) now.setPrimaryColors(primaryColors);
        return v;
    }

    public void setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) primaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        if (header != null) header.setPrimaryColors(primaryColors);
        if (footer != null) footer.setPrimaryColors(primaryColors);
    }

    public void setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = rate;
    }

    public void setFooterMaxDragRate(float rate) {
        footerMaxDragRate = rate;
    }

    public void setFooterTriggerRate(float rate) {
        footerTriggerRate = rate;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        manualLoadMore = true;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore) enableLoadMore = listener != null;
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiListener = listener;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    private boolean canLoad() {
        return enableLoadMore && !noMoreData;
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) return false;
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (state != RefreshState.None || !canLoad()) return false;
        startLoad();
        return true;
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateSpinner(Math.max(headerHeight, minPull));
        if (header != null) header.onStartAnimator(this, headerHeight, maxDrag(headerHeight, headerMaxDragRate));
        if (refreshListener != null) refreshListener.onRefresh(this);
        else finishRefresh(500); // nobody else would end it
    }

    private void startLoad() {
        setState(RefreshState.Loading);
        animateSpinner(-Math.max(footerHeight, minPull));
        if (footer != null) footer.onStartAnimator(this, footerHeight, maxDrag(footerHeight, footerMaxDragRate));
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        else finishLoadMore(500);
    }

    @Override
    public void finishRefresh() {
        finishRefresh(0);
    }

    /** Also clears "no more data": a refresh starts the list again. */
    @Override
    public void finishRefresh(int delayed) {
        later(delayed, new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.Refreshing) return;
                close(header);
                setNoMoreData(false);
            }
        });
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(0);
    }

    @Override
    public void finishLoadMore(int delayed) {
        later(delayed, new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Loading) close(footer);
            }
        });
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore(0);
        setNoMoreData(true);
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) footer.setNoMoreData(noMoreData);
    }

    private void close(RefreshInternal part) {
        // The part's onFinish is always passed success = true in this stub; the library's
        // finishRefresh(boolean) and finishLoadMore(boolean) overloads, which can report a failed
        // refresh or load, are not offered here.
        int delay = part != null ? part.onFinish(this, true) : 0;
        setState(RefreshState.None);
        later(delay, new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.None) animateSpinner(0);
            }
        });
    }

    private void later(int ms, Runnable r) {
        if (ms <= 0) r.run();
        else postDelayed(r, ms);
    }

    private static int maxDrag(int height, float rate) {
        return (int) (height * rate);
    }

    private void setState(RefreshState s) {
        if (s == state) return;
        RefreshState old = state;
        state = s;
        if (header != null) header.onStateChanged(this, old, s);
        if (footer != null) footer.onStateChanged(this, old, s);
    }

    /** Reaching the end of the scrolled view starts a load-more (if the view can scroll at all). */
    private void checkEnd(View v) {
        // This stub has no setEnableAutoLoadMore switch, so reaching the end starts a load
        // whenever canLoad() holds. The library lets an app turn that automatic load-more off.
        if (v != null && state == RefreshState.None && canLoad() && v.canScrollVertically(-1) && !v.canScrollVertically(1)) {
            autoLoadMore();
        }
    }

    // ---- touch ----

    /** The outermost view under (x, y) (in v's parent's coordinates) that can scroll vertically. */
    private static View scrollableAt(View v, float x, float y) {
        if (v.getVisibility() != VISIBLE || x < v.getLeft() || x >= v.getRight() || y < v.getTop() || y >= v.getBottom()) return null;
        if (v.canScrollVertically(1) || v.canScrollVertically(-1)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            float lx = x - v.getLeft() - v.getTranslationX() + v.getScrollX(), ly = y - v.getTop() - v.getTranslationY() + v.getScrollY();
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = scrollableAt(g.getChildAt(i), lx, ly);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Follows the gesture; true once it has become a pull. */
    private boolean track(MotionEvent e) {
        if (content == null) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragging = false;
            downY = e.getY();
            target = scrollableAt(content, e.getX(), e.getY());
            if (target == null) target = content;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && state == RefreshState.None) {
            float dy = e.getY() - downY;
            if (dy > touchSlop && enableRefresh && !target.canScrollVertically(-1)
                    || dy < -touchSlop && canLoad() && !target.canScrollVertically(1)) {
                dragging = true;
                pullDown = dy > 0;
                downY = e.getY();
                if (animator != null) animator.cancel();
            }
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (!track(e)) return action == MotionEvent.ACTION_DOWN; // keep watching: it may turn into a pull
        if (action == MotionEvent.ACTION_MOVE) {
            drag(e.getY() - downY, e.getX());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            if (state == RefreshState.ReleaseToRefresh) {
                if (header != null) header.onReleased(this, headerHeight, maxDrag(headerHeight, headerMaxDragRate));
                startRefresh();
            } else if (state == RefreshState.ReleaseToLoad) {
                if (footer != null) footer.onReleased(this, footerHeight, maxDrag(footerHeight, footerMaxDragRate));
                setState(RefreshState.LoadReleased);
                startLoad();
            } else {
                setState(RefreshState.None);
                animateSpinner(0);
            }
        }
        return true;
    }

    private void drag(float dy, float x) {
        RefreshInternal part = pullDown ? header : footer;
        if (part != null && part.isSupportHorizontalDrag()) part.onHorizontalDrag(x / getWidth(), (int) x, getWidth());
        if (pullDown) {
            int trigger = Math.max(headerHeight, minPull);
            // The header offset is simply half the finger distance, clamped between 0 and trigger
            // * headerMaxDragRate. For example, a 300px pull gives 150px, and with a 150px trigger
            // the cap is 375px. The library instead damps the pull along a curve, so the feel
            // differs from the real layout.
            int offset = (int) Math.min(Math.max(0, dy / 2), trigger * headerMaxDragRate);
            setState(offset >= trigger ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            moveSpinner(offset);
        } else {
            int trigger = (int) (Math.max(footerHeight, minPull) * footerTriggerRate);
            int offset = (int) Math.max(Math.min(0, dy / 2), -Math.max(footerHeight, minPull) * footerMaxDragRate);
            setState(-offset >= trigger ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            moveSpinner(offset);
        }
    }

    // ---- moving header / content / footer ----

    private void animateSpinner(int to) {
        if (animator != null) animator.cancel();
        if (to == spinner) return;
        animator = ValueAnimator.ofInt(spinner, to).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                moveSpinner((Integer) a.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void moveSpinner(int offset) {
        int old = spinner;
        spinner = offset;
        // Every child gets the same translation, and getSpinnerStyle() is never consulted. A
        // header or footer always moves with the content here, whereas the library lays out and
        // moves its other spinner styles (such as fixed-behind or scaling headers) differently.
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(offset);
        if (offset > 0 || old > 0) {
            int h = Math.max(headerHeight, minPull), max = maxDrag(headerHeight, headerMaxDragRate);
            float percent = Math.max(offset, 0) / (float) h;
            if (header != null) header.onMoving(dragging, percent, Math.max(offset, 0), headerHeight, max);
            if (multiListener != null) multiListener.onHeaderMoving(header, dragging, percent, Math.max(offset, 0), headerHeight, max);
        }
        if ((offset < 0 || old < 0) && footer != null) {
            int off = Math.max(-offset, 0);
            footer.onMoving(dragging, off / (float) Math.max(footerHeight, minPull), off, footerHeight, maxDrag(footerHeight, footerMaxDragRate));
        }
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (content == null) findParts();
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v == content) {
                measureChild(v, widthSpec, heightSpec);
                w = v.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
                h = v.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            } else {
                measureChild(v, widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthSpec), resolveSize(h, heightSpec));
        if (header != null && headerView.getMeasuredHeight() != headerHeight) {
            headerHeight = headerView.getMeasuredHeight();
            header.onInitialized(this, headerHeight, maxDrag(headerHeight, headerMaxDragRate));
        }
        if (footer != null && footerView.getMeasuredHeight() != footerHeight) {
            footerHeight = footerView.getMeasuredHeight();
            footer.onInitialized(this, footerHeight, maxDrag(footerHeight, footerMaxDragRate));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            int left = getPaddingLeft(), vh = v.getMeasuredHeight();
            if (v == headerView) v.layout(left, -vh, left + v.getMeasuredWidth(), 0);
            else if (v == footerView) v.layout(left, height, left + v.getMeasuredWidth(), height + vh);
            else v.layout(left, getPaddingTop(), Math.min(left + v.getMeasuredWidth(), width), getPaddingTop() + vh);
            v.setTranslationY(spinner);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollChanged);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollChanged);
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }
}
