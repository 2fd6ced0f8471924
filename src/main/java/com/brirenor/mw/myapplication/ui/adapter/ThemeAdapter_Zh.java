/*
 * Shows a mixed feed of ThemesInfo entries whose getItemType selects one of two kinds. Entries of
 * kind ITEM_TYPE show the community name and hide the tag view. The other kind shows the tag view
 * and a line built from its l and k tags. Both share avatar with hanger, optional medal, title,
 * device info, content, comment count, a like toggle and a ManyPictureView of images. The item
 * type also picks the path code sent with a like and the detail screen opened on a row tap. An
 * avatar tap opens the author's page.
 */
package com.brirenor.mw.myapplication.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.reponse.ThemesInfo;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.ManyPictureView;

import java.util.List;

public class ThemeAdapter_Zh extends MyBaseRvAdapter<ThemesInfo> {
    private final static String TAG = "ThemeAdapter_Zh";
    /**
     * These values are compared with ThemesInfo.getItemType to choose each entry's branch in
     * binding, liking and navigation.
     */
    public static final int ITEM_TYPE = 0;
    public static final int ITEM_TYPE1 = 1;

    private final PraisePresenter presenter;

    public ThemeAdapter_Zh(Context context, List<ThemesInfo> data) {
        // ITEM_TYPE goes where other adapters pass a layout id, and the row layouts are registered
        // through addItemType instead.
        super(context, ITEM_TYPE, data);
        addItemType (R.layout.adapter_theme_zonghe2);
        addItemType(R.layout.adapter_theme_zonghe2);
        presenter = new PraisePresenter(context);


    }

    @Override
    protected void loadView(MyBaseVHolder holder, final ThemesInfo data, int position) {
        final ThemesInfo.UserDataBean userData = data.getUserData();
        holder.setImg_Guajian(R.id.avatar, userData.getHead_photo(),userData.getUser_hanger().getImage());
        if (ZzTool.isNoEmpty(userData.getUser_medal_show().getMedal_img())) {

            holder.setVisible(R.id.im_xuanzhang, true);

            holder.setImg(R.id.im_xuanzhang,userData.getUser_medal_show().getMedal_img());
        } else {
            holder.setVisible(R.id.im_xuanzhang, false);

        }

        holder.setText(R.id.name, userData.getUsername());
        holder.setText(R.id.title, data.getTitle());
        holder.setText(R.id.time, data.getDevice_info());
        holder.setText(R.id.content, data.getContent());

        // Each branch sets tv_tag visibility explicitly, so a recycled view from the other kind is
        // corrected.
        if (data.getItemType() == ITEM_TYPE) {
            holder.setText(R.id.circlename, data.getCommunityName());
            holder.setVisible(R.id.tv_tag, false);
        } else {
            holder.setVisible(R.id.tv_tag, true);
            String s = data.getL_tag();
            String razion = data.getK_tag();
            // The check runs on the joined string, so the line is blank only when both tags are
            // empty. For example, l "A" and k "" gives "A，" with a full-width comma.
            if(ZzTool.isEmpty(s+razion)){
                holder.setText(R.id.circlename, "");

            }else {
                holder.setText(R.id.circlename, s + "，" + razion);

            }

        }
        holder.setText(R.id.commentnum, data.getComment_num());
        final TextView tvZan = holder.getView(R.id.zannum);
        tvZan.setText(data.getZan_count());
        ZzTool.setIsZan(tvZan, data.getIs_zan());
        tvZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The path code is "1" for ITEM_TYPE entries and "5" for the rest.
                String path = data.getItemType() == ITEM_TYPE ? "1" : "5";
                int isZan = ZzTool.getIsZan(data.getIs_zan());
                // The count is derived from the flag before the tap, then both are stored and the
                // view is updated directly, without a rebind.
                int zanCount = ZzTool.getZanCount(data.getZan_count(),data.getIs_zan());
                presenter.NewClickPost(isZan, data.getId(), path);
                data.setIs_zan(isZan + "");
                data.setZan_count(zanCount + "");
                tvZan.setText(data.getZan_count());
                ZzTool.setIsZan(tvZan,data.getIs_zan());

            }
        });
        holder.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActManager.goToPersionAct(ctx,data.getUserData().getMember_id());

            }
        });
        final ManyPictureView manyPictureView = holder.getView(R.id.im_circleview);
        // The image list is handed to the picture view on every bind, so recycled rows show the
        // current entry's images.
        manyPictureView.setData(data.getImage());


    }

    @Override
    protected void onItemClick(ThemesInfo themesInfo, int position) {
        // ITEM_TYPE entries open post detail and all others open guandian detail, both by the
        // entry's id.
        if (themesInfo.getItemType() == ITEM_TYPE) {
            //帖子详情
            ActManager.goToPostDetailFromAct(ctx, themesInfo.getId());
        } else {
            ActManager.goToGuandianDetailFromAct(ctx, themesInfo.getId());

        }

    }
}
