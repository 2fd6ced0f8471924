/*
 * Adds pull-to-refresh and pull-to-load-more to a scrolling container. On its first layout it puts
 * a header above the content and a footer below it, both hidden at first. Touch events go to the
 * header logic first and then to the footer logic. When a pull is released far enough, the Back
 * listener is told to refresh or load more; finishRefreshing() then collapses both. The mutable
 * fields yDown, yLoaddMoreDown and currentStatus are shared across touch events and the hide
 * routines.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.UIUtils;

public class RefreshableView extends MyNestScrollView {

    /**
     * Recomputed on every touch event from isTop(), so the header only reacts while the content is
     * scrolled to its start.
     */
    private boolean ableToPull;
    /**
     * Last raw Y seen during a header drag; 0 means no drag is in progress, and a raw Y of exactly
     * 0 is read the same way.
     */
    private float yDown = 0;
    private Back mListener;
    public View header;
    public View footer;
    /**
     * Negative header height, e.g. -150 for a 150px header; this topMargin pushes the header fully
     * above the visible area.
     */
    private int hideHeaderHeight;
    private boolean loadOnce;
    /**
     * 0 means idle, 1 means a listener callback fired and the header stays shown until
     * finishRefreshing, and 2 means it is collapsing; the hide routines reset it to 0 once they
     * finish.
     */
    int currentStatus = 0;
    boolean abLoaddMore = false;
    float yLoaddMoreDown = 0;

    public RefreshableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean change, int l, int t, int r, int b) {
        super.onLayout(change, l, t, r, b);
        // Runs only on the first layout that reports a change, so the header and footer are
        // inserted just once.
        if (change && !loadOnce) {
            View child = getChildAt(0);
            LinearLayout parent;
            boolean addParent = false;
            // A vertical LinearLayout child is reused as the container; anything else is wrapped
            // so the header, content and footer stack vertically.
            if (child instanceof LinearLayout && ((LinearLayout) child).getOrientation() == LinearLayout.VERTICAL) {
                parent = (LinearLayout) child;
            } else {
                // wrap the existing child in a vertical LinearLayout
                addParent = true;
                parent = new LinearLayout(getContext());
                parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                parent.setOrientation(LinearLayout.VERTICAL);
                // The child must be detached from this view before it can be added to the new
                // wrapper, because a view can have only one parent.
                removeAllViews();
            }
            // Inflating against the parent without attaching gives LinearLayout.LayoutParams,
            // which the casts here and in the touch code depend on.
            header = LayoutInflater.from(getContext()).inflate(R.layout.layout_addload_header2, parent, false);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) header.getLayoutParams();
            // The header layout needs a fixed pixel height for this negative margin to hide it
            // exactly.
            hideHeaderHeight = -layoutParams.height;
            layoutParams.topMargin = hideHeaderHeight;
            parent.addView(header, 0);

            if (addParent) {
                parent.addView(child, 1);
            }
            footer = LayoutInflater.from(getContext()).inflate(R.layout.layout_addload_footer2, parent, false);
            layoutParams = (LinearLayout.LayoutParams) footer.getLayoutParams();
            // A zero height keeps the footer invisible until an upward drag at the bottom grows
            // it.
            layoutParams.height = 0;
            parent.addView(footer, parent.getChildCount());
            if (addParent) {
                addView(parent);
            }
            loadOnce = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The header gets the event first; DoLoaddMore always returns false, so the footer logic
        // never stops the event from reaching the superclass scroll handling.
        if (DoHeadRefresh(event)) return true;
        if (DoLoaddMore(event)) return true;
        return super.onTouchEvent(event);
    }

    public boolean DoHeadRefresh(MotionEvent event) {
        if (isTop()) {
            ableToPull = true;
        } else {
            ableToPull = false;
        }
        if (ableToPull) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float yMove = event.getRawY();
                    int distance = 0;
                    // The first MOVE only records a starting Y, because DOWN does not record one.
                    if (yDown == 0) {
                        distance = 0;
                        yDown = yMove;
                    } else {
                        distance = (int) (yDown - yMove);
                        yDown = yMove;
                    }
                    // Only downward finger motion gives a negative distance. Half of it is added
                    // to the margin for resistance, so a 40px drag (500 to 540) lowers the header
                    // by 20px.
                    if (distance < 0) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) header.getLayoutParams();
                        layoutParams.topMargin -= distance / 2;
                        header.setLayoutParams(layoutParams);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                // Any action other than DOWN or MOVE, including cancel, counts as a release.
                default: {
                    yDown = 0;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) header.getLayoutParams();
                    // A margin above 0 means the whole header was pulled into view; a shorter pull
                    // just animates back.
                    if (layoutParams.topMargin > 0 && mListener != null) {
                        mListener.onRefresh();
                        currentStatus = 1;
                    } else {
                        currentStatus = 2;
                        // If the header is already hidden, HideHeaderTask sets the status to 0 at
                        // once, so this method returns false and the event is not consumed.
                        HideHeaderTask();
                    }
                    break;
                }
            }
            // While a refresh is pending or the header is collapsing, events at the top are
            // consumed so the content does not scroll.
            if (currentStatus == 1 || currentStatus == 2) return true;
        }
        return false;
    }

    public boolean DoLoaddMore(MotionEvent event) {
        if (isBottom()) {
            abLoaddMore = true;
        } else {
            // A footer that is already partly shown keeps taking events even after the content
            // leaves the bottom.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) footer.getLayoutParams();
            if (layoutParams.height > 0) {
                abLoaddMore = true;
            } else {
                abLoaddMore = false;
            }
        }
        if (abLoaddMore) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float yMove = event.getRawY();
                    int distance = 0;
                    if (yLoaddMoreDown == 0) {
                        distance = 0;
                        yLoaddMoreDown = yMove;
                    } else {
                        distance = (int) (yLoaddMoreDown - yMove);
                        yLoaddMoreDown = yMove;
                    }
                    // Only upward motion (a positive distance) grows the footer, by half the
                    // distance.
                    if (distance > 0) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) footer.getLayoutParams();
                        layoutParams.height += distance / 2;
                        footer.setLayoutParams(layoutParams);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                default: {
                    yLoaddMoreDown = 0;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) footer.getLayoutParams();
                    // The footer must be taller than 100px on release to start a load; otherwise
                    // it collapses.
                    if (layoutParams.height > 100 && mListener != null) {
                        mListener.onLoadMore();
                        currentStatus = 1;
                    } else {
                        currentStatus = 2;
                        HideFooterTask();
                    }
                    break;
                }
            }
        }
        return false;
    }

    public void setOnRefreshListener(Back back) {
        mListener = back;
    }

    /**
     * Meant to be called after the listener's work is done; it collapses whichever of the header
     * or footer is showing.
     */
    public void finishRefreshing() {
        HideHeaderTask();
        HideFooterTask();
    }

    private void HideHeaderTask() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) header.getLayoutParams();
        // Steps the margin 20px toward the hidden value and posts the next step, so it animates
        // one step per message-queue pass. From 30 back to -150 takes 9 steps.
        if (layoutParams.topMargin != hideHeaderHeight) {
            layoutParams.topMargin -= 20;
            if (layoutParams.topMargin < hideHeaderHeight) layoutParams.topMargin = hideHeaderHeight;
            header.setLayoutParams(layoutParams);
            header.post(new Runnable() {
                @Override
                public void run() {
                    HideHeaderTask();
                }
            });
        } else {
            currentStatus = 0;
        }
    }

    private void HideFooterTask() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) footer.getLayoutParams();
        if (layoutParams.height != 0) {
            layoutParams.height -= 20;
            if (layoutParams.height < 0) layoutParams.height = 0;
            footer.setLayoutParams(layoutParams);
            // Recurses directly instead of posting, so the footer collapses to 0 within this
            // single call.
            HideFooterTask();
        } else {
            currentStatus = 0;
        }
    }

    public void ToTop() {
        // Adds half the screen height to this view's own top margin; HideToTop then slides it back
        // to 0 in steps of 150. With a 1920px screen, the 960px offset takes 7 steps.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        int height = UIUtils.getScreenHeight() / 2;
        params.topMargin += height;
        setLayoutParams(params);
        HideToTop();
    }

    private void HideToTop() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        if (layoutParams.topMargin != 0) {
            layoutParams.topMargin -= 150;
            if (layoutParams.topMargin < 0) layoutParams.topMargin = 0;
            setLayoutParams(layoutParams);
            post(new Runnable() {
                @Override
                public void run() {
                    HideToTop();
                }
            });
        } else {
            currentStatus = 0;
        }
    }

    public void Tobottom() {
        // Shifts the view up by half the screen height. HideTobottom then adds 150 per posted
        // step, clamped at 0, until the view is back in place.
        setTranslationY(-UIUtils.getScreenHeight() / 2);
        HideTobottom();
    }

    private void HideTobottom() {
        if (getTranslationY() != 0) {
            float y = getTranslationY();
            y += 150;
            if (y > 0) y = 0;
            setTranslationY(y);
            post(new Runnable() {
                @Override
                public void run() {
                    HideTobottom();
                }
            });
        } else {
            currentStatus = 0;
        }
    }

    private void sleep(int time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            KLog.log(e);
        }
    }

    /**
     * onRefresh fires when the header is released fully revealed, and onLoadMore when the footer
     * is released taller than 100px.
     */
    public interface Back {
        public void onRefresh();

        public void onLoadMore();
    }
}
