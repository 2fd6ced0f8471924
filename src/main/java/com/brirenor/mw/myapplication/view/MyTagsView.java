/*
 * Lays tag views out in wrapping rows. Each data item becomes a view through a caller callback,
 * and views are added to a horizontal row until the next one would pass this view's width; that
 * tag starts a new row, and the rows stack vertically. Building is posted so that this view's own
 * width is known. Each tag view is kept in a map by its position, so callers and click handlers
 * can reach its children later. Rows beyond a set count can be hidden, and one variant keeps a
 * single highlighted tag that moves to whichever tag is clicked.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 包裹自定义标签
 */
public class MyTagsView extends LinearLayout {
    private final String titleString;
    private int mTabTextSize,mTextPressedSize,mPressedColor,mNormalColor;
    private LinearLayout linearLayout;
    private int tabWidth, tabIndicatorHeight = 6, tabIndicatorWidth;
    private int mIndicatorColor;
    private Context ctx;
    /**
     * Position of the tag currently drawn as selected by setDataFaXian; it is reset to 0 there
     * because the first tag starts out selected.
     */
    private int lastposition;

    public MyTagsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;
        // Attributes are read by index from the MyView styleable, and each missing attribute falls
        // back to 0 here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyView);
        titleString = a.getString(13);
        mTabTextSize = a.getDimensionPixelSize(36, 0);
        mTextPressedSize = a.getDimensionPixelSize(35, 0);
        tabWidth = a.getDimensionPixelSize(33, 0);
        tabIndicatorWidth = a.getDimensionPixelSize(31, 0);
        mPressedColor = a.getColor(17, 0);
        mNormalColor = a.getColor(14, 0);
        mIndicatorColor = a.getColor(10, 0);

        tabIndicatorHeight = a.getDimensionPixelSize(29, 0);
        a.recycle();
        // The children of this view are row layouts, one per line of tags, so vertical orientation
        // stacks the rows.
        setOrientation(LinearLayout.VERTICAL);//设置成垂直布局
    }

    /**
     * 设置数据最大行数 超出的隐藏
     *
     * @param maxline
     */
    public int maxline;
    private MyTagsView myTagsView;

    /**
     * The children are rows, so this hides every row whose index is at or past maxline and shows
     * the rest; with maxline 1 only the first row stays visible. It acts only on the rows that
     * exist when it is called.
     */
    public void setDataMaxLine(int maxline) {
        this.maxline = maxline;
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            if (i >= maxline) {
                item.setVisibility(GONE);
            } else {
                item.setVisibility(VISIBLE);
            }
        }
    }


    /**
     * Width in pixels already used in the current row, including each tag's 6dp margin; it is
     * reset whenever a new row starts.
     */
    int right = 0;
    /**
     * Tag views by their list position, filled as tags are built and cleared on each rebuild.
     */
    Map<Integer, View> map = new HashMap<>();

    /**
     * Finds a child of the tag at the given position, so that position must already be in the map;
     * the unchecked cast lets the caller choose the returned type.
     */
    public <T extends View> T getView(int position, int tvJm) {
        return (T) map.get(position).findViewById(tvJm);
    }

    /**
     * 发现数据用
     */

    public void setDataFaXian(List<TagsBean> list, final MyOnClick.position listener) {
        // Kept so the click handler below can call getView on this view.
        myTagsView = this;
        lastposition = 0;
        // Goes to the private overload with a limit of 100, the value that leaves every row
        // visible.
        setDataSingleLine(list, Gravity.CENTER_VERTICAL, new MyOnClick.setView<TagsBean>() {
            @Override
            public View initView(TagsBean itemdata, final int position) {
                View inflate = View.inflate(ctx, R.layout.fenxi_item2, null);
                TextView mTv = inflate.findViewById(R.id.mTv);
                ImageView im_jiantou = inflate.findViewById(R.id.im_jiantou);
                mTv.setText(itemdata.getName());
                // The first tag starts in the selected style with its arrow shown, which matches
                // lastposition being 0.
                if (position == 0) {
                    mTv.setTextColor(Color.WHITE);
                    im_jiantou.setVisibility(VISIBLE);
                    mTv.setBackground(BitmapUtils.getShape("#363636", 2));
                } else {
                    mTv.setTextColor(Color.parseColor("#ffadadad"));
                    mTv.setBackground(BitmapUtils.getShape("#e2e2e2", 2));
                    im_jiantou.setVisibility(INVISIBLE);
                }
                inflate.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener hears the click first. Then the previously selected tag is
                        // restyled as unselected and the clicked one as selected, so clicking the
                        // already selected tag restyles it twice and it ends up selected.
                        listener.OnClick(position);
                        TextView m = myTagsView.getView(lastposition, R.id.mTv);
                        ImageView last_jiantou = myTagsView.getView(lastposition, R.id.im_jiantou);
                        last_jiantou.setVisibility(INVISIBLE);
                        m.setBackground(BitmapUtils.getShape("#e2e2e2", 2));
                        m.setTextColor(Color.parseColor("#ffadadad"));

                        TextView imageView = myTagsView.getView(position, R.id.mTv);
                        ImageView im_jiantou = myTagsView.getView(position, R.id.im_jiantou);
                        im_jiantou.setVisibility(VISIBLE);
                        imageView.setBackground(BitmapUtils.getShape("#363636", 2));
                        imageView.setTextColor(Color.WHITE);
                        lastposition = position;
                    }

                });
                return inflate;
            }
        }, 100);
    }


    /**
     * 普通的数据
     *
     * @param list
     * @param setView
     */
    public void setData(List list, int gravity, MyOnClick.setView setView) {
        // 100 is the no-limit value, so all rows are shown.
        setDataSingleLine(list, gravity, setView, 100);
    }

    /**
     * 只显示第一行标签
     *
     * @param list
     * @param setView
     */
    public void setDataSingleLine(List<TagsBean> list, int gravity, MyOnClick.setView setView) {
        // A limit of 1 keeps only the first row visible.
        setDataSingleLine(list, gravity, setView, 1);
    }

    /**
     * 重新设置数据
     * 参数1，数据，参数2 对齐方式，参数3 回调实体，参数4 设置最大行数（100 表示不限制）
     */
    private void setDataSingleLine(final List<TagsBean> lists, final int gravity, final MyOnClick.setView setView, final int maxline) {
        // Only an earlier build leaves linearLayout set, so this removes the old rows and resets
        // the row width before the new data goes in; the map is cleared in every case.
        if (linearLayout != null) {
            removeAllViews();
            linearLayout = null;
            right = 0;
        }
        map.clear();
        // Posted so getWidth returns the laid-out width. With a width of 0, every tag would fail
        // the fit test and get a row of its own.
        post(new Runnable() {
            @Override
            public void run() {
                int myWidth = getWidth();
                //添加标签到框架
                for (int i = 0; i < lists.size(); i++) {
                    final View view = setView.initView(lists.get(i), i);
                    map.put(i, view);
                    NewtSteps(myWidth, view, gravity);
                }
                // Any value other than 100 hides the extra rows once all tags are placed.
                if (maxline != 100) {
                    setDataMaxLine(maxline);
                }
            }
        });
    }


    public void NewtSteps(int myWidth, View view, int gravity) {
        // Measures the tag before it is attached; its width plus the 6dp right margin set below is
        // the space it takes in a row.
        view.measure(-2, -2);
        int wi = view.getMeasuredWidth() + UIUtils.dip2px(6);
        int he = view.getMeasuredHeight();

        // A tag that does not fit in the space left starts a new row. Example: width 300, right
        // 250 and tag 60 give 310 > 300, so a new row starts; a tag wider than the whole view
        // still gets a row of its own.
        if (myWidth < right + wi) {
            linearLayout = null;
        }
        // This is also true for the first tag after a reset, since linearLayout is null then.
        if (linearLayout == null) {
            right = 0;
            linearLayout = new LinearLayout(ctx);
            linearLayout.setGravity(gravity);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(layoutParams);
            addView(linearLayout);
        }
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = UIUtils.dip2px(6);
        linearLayout.addView(view, layoutParams);
        right += wi;
    }
}
