/*
 * Shows four rows titled 书源报错 whose detail panels start collapsed and expand or collapse when
 * their header is tapped. While each row binds, the adapter posts a task that records the panel's
 * height in heights under the row position and then sets that height to zero. A tap on the header
 * reads the saved height and passes it to UIUtils.toggleHideShowView. A recorded height of zero
 * makes the tap do nothing but log.
 */
package com.brirenor.mw.myapplication.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.SuperTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookSrcErrorsActivity extends MyBaseActivityTmp {

    /**
     * Keyed by adapter position and filled by the posted task below. The click handler reads it
     * back to know how tall the panel was before it was collapsed.
     */
    private Map<Integer, Integer> heights;

    @Override
    public void initView() {
        setContentView(R.layout.activity_booksrcerror);
        setTVTitle("书源报错");
        List<String> list = ZzTool.getList(4, "书源报错");
        heights = new HashMap<>();
        ImgUtils.setRvAdapter(ctx, new MyBaseRvAdapter<String>(ctx, R.layout.item_addbook, list) {
            @Override
            protected void loadView(MyBaseVHolder holder, String s, final int position) {
                SuperTextView superTextView = (SuperTextView) holder.getView(R.id.st_view1);
                final View llView = holder.getView(R.id.ll_view);
                superTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A panel that measured 0 has nothing to expand to, so the toggle is
                        // skipped.
                        Integer integer = heights.get(position);
                        if (integer == 0) {
                            KLog.log("integer", integer);
                            return;
                        }
                        UIUtils.toggleHideShowView(llView, integer);
                    }
                });
                // Posting defers the read until the queued layout has run, so getHeight returns
                // the panel's laid-out size rather than its pre-layout value.
                superTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        int height = llView.getHeight();
                        heights.put(position, height);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llView.getLayoutParams();
                        // The height is zeroed only after it is recorded, so the full size stays
                        // available for the toggle to expand back to.
                        layoutParams.height = 0;
                        llView.setLayoutParams(layoutParams);
                    }
                });
            }

            @Override
            protected void onItemClick(String string, int position) {

            }
        });
    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected void initData() {

    }

}
