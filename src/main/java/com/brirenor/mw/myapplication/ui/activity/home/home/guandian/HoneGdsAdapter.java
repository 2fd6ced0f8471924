/*
 * Draws each list row: a rank label, a title, two tags in a line, and an image that may be
 * missing. The rank label depends on mSort_type: "1" shows numbers for every row, and any other
 * value puts a badge in place of the number for the first three rows. Clicking a row opens the
 * detail screen for its id.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.guandian;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;

public class HoneGdsAdapter extends MyBaseRvAdapter<homeGdBean.ListBean> {
    /**
     * "1" means plain rank numbers; any other value turns on badges for the top three rows.
     */
    private String mSort_type = "1";

    public HoneGdsAdapter(Context ctx) {
        super(ctx, R.layout.home_guandianype1, new ArrayList<homeGdBean.ListBean>());
    }

    public void setSort_type(String sort_type) {
        this.mSort_type = sort_type;
        // Rows already drawn are redrawn at once in the new mode.
        notifyDataSetChanged();
    }

    @Override
    protected void loadView(MyBaseVHolder holder, homeGdBean.ListBean data, int position) {
        TextView view = holder.getView(R.id.tv_position);
        // Positions 0 to 2, the top three, get one colour and every later row gets the other.
        if (position > 2) {
            view.setTextColor(Color.parseColor("#ffc2a469"));
        } else
            view.setTextColor(Color.parseColor("#fff1403c"));

        // Sort type "1" shows plain rank numbers; otherwise the top three get a badge icon
        if ("1".equals(mSort_type)) {
            view.setText(position + 1 + "");
            int dip2px = UIUtils.dip2px(15);
            UIUtils.setMargins(view, dip2px, 0, dip2px, 0);
            ZzTool.setDrawable(view, 0);
        } else {
            // In badge mode, position 2 shows only the badge with 7dp margins, and position 3
            // shows "4" with 15dp margins.
            if (position < 3) {
                view.setText("");
                int dip2px = UIUtils.dip2px(7);
                UIUtils.setMargins(view, dip2px, 0, dip2px, 0);
                ZzTool.setDrawable(view, R.drawable.icon_bestnew);
            } else {
                int dip2px = UIUtils.dip2px(15);
                UIUtils.setMargins(view, dip2px, 0, dip2px, 0);
                view.setText(position + 1 + "");
                ZzTool.setDrawable(view, 0);
            }
        }


        // Items whose is_select is "1" get an icon before the title, with a space between them.
        if ("1".equals(data.getIs_select())) {
            TextView tv_title = holder.getView(R.id.tv_title);
            tv_title.setText(ZzTool.getStringImg(ctx, R.drawable.icon_jinghua, " " + data.getTitle()));
        } else {
            holder.setText(R.id.tv_title, data.getTitle());

        }
        TextView tv_content = holder.getView(R.id.tv_content);
        tv_content.setText(data.getL_tag() + "  ");
        // k_tag is added in colour after l_tag and two spaces, all in one text view.
        tv_content.append(ZzTool.getString("#EBC886", data.getK_tag()));

        holder.getView(R.id.ll_view3);
        // With no image URL, both the image and its container are hidden; each branch sets both,
        // so reused rows show correctly.
        if (ZzTool.isEmpty(data.getImg_url())) {
            holder.setVisible(R.id.im_view, false);
            holder.setVisible(R.id.ll_view2, false);
        } else {
            holder.setVisible(R.id.ll_view2, true);
            holder.setVisible(R.id.im_view, true);
            holder.setImg_shape(R.id.im_view, data.getImg_url());
        }
    }

    @Override
    protected void onItemClick(homeGdBean.ListBean listBean, int position) {
        // The clicked item's id is passed to the detail screen.
        ActManager.goToHuatiDetailFromAct(ctx, listBean.getId());
    }
}
