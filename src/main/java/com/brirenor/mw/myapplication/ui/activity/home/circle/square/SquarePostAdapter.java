/*
 * Binds newCirclerBean posts into item_square_post rows: author header, picture grid, text, an
 * optional topic link and a comment/like/share bar. A like tap updates the like flag and count on
 * the bean and redraws the bar at once. The PraisePresenter created with the adapter is called
 * only for post types "6" and "8". The comment button acts only for those two types, while tapping
 * the row itself opens the dynamic detail screen for any type.
 */
package com.brirenor.mw.myapplication.ui.activity.home.circle.square;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.ui.activity.home.circle.square.fragment.newCirclerBean;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.ManyPictureView;
import com.brirenor.mw.myapplication.view.SuperTextView;
import com.brirenor.mw.myapplication.view.custom.HuifuDianzanView;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;

import java.util.List;

public class SquarePostAdapter extends MyBaseRvAdapter<newCirclerBean> {


    private PraisePresenter presenter;
    private int picWidth;

    public SquarePostAdapter(Context context, List<newCirclerBean> datas) {
        super(context, R.layout.item_square_post, datas);
        // One presenter is created per adapter and shared by every row's like button.
        presenter = new PraisePresenter(context);

    }

    @Override
    protected void loadView(MyBaseVHolder holder, final newCirclerBean bean, int position) {

        SuperTextView superTextView = (SuperTextView) holder.getView(R.id.stv_game);


        superTextView.setUserImgAndId(bean.getHead_photo(), bean.getUid(), bean.getUsername(),
                bean.getAdd_time(), "");

        ManyPictureView im_circleview = (ManyPictureView) holder.getView(R.id.im_circleview);
        im_circleview.setData(bean.getImgList());

        ((TextView) holder.getView(R.id.abstracts)).setText(bean.getContent());

        // The topic label shows only when a topic exists and its id is non-empty. The else branch
        // hides it, so a recycled row doesn't keep an earlier post's label.
        if (bean.getTopic() != null && ZzTool.isNoEmpty(bean.getTopic().getId())) {
            holder.setVisible(R.id.tv_huatiname, true);
            holder.setText(R.id.tv_huatiname, bean.getTopic().getTitle());
            holder.getView(R.id.tv_huatiname).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActManager.goToHuatiDetailFromAct(ctx, bean.getTopic().getId());
                }
            });
        } else {
            holder.setVisible(R.id.tv_huatiname, false);
        }
        final HuifuDianzanView huifudianzanview = (HuifuDianzanView) holder.getView(R.id.huifudianzanview);
        huifudianzanview.setText(bean.getComment_num() + "", bean.getZan_count(), bean.getShare_count(), bean.getIs_zan());
        //评论
        huifudianzanview.llView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 6 opens the dynamic detail and type 8 the link detail. For any other type,
                // the comment tap does nothing.
                if ("6".equals(bean.getType())) {
                    ActManager.goToDynamicDetailFromAct(ctx, bean.getPid());
                }
                if ("8".equals(bean.getType())) {
                    ActManager.goToLianjieDetailFromAct(ctx, bean.getPid());
                }
            }
        });
        //分享
        huifudianzanview.llView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share passes 7 for type 6 and 13 for every other type, including types other
                // than 8.
                if ("6".equals(bean.getType())) {
                    ShareUtils.getShareDialog(ctx, 7, bean.getId());
                } else {
                    ShareUtils.getShareDialog(ctx, 13, bean.getId());
                }
            }
        });
        //点赞
        huifudianzanview.llView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String is_zan = bean.getIs_zan();//赞
                // Flag and count are read from the bean at tap time, so each tap starts from the
                // values the previous tap wrote back below.
                int count = ZzTool.parseInt(bean.getZan_count());
                int parseIsZan = ZzTool.getIsZan(is_zan);
                int parseZanCount = ZzTool.getZanCount(count + "", is_zan);
                // The presenter call depends on the post type: 6 sends "7" and 8 sends "13". Any
                // other type sends nothing, yet the local state below still changes.
                if ("6".equals(bean.getType())) {
                    presenter.NewClickPost(parseIsZan, bean.getId(), "7");
                }
                if ("8".equals(bean.getType())) {
                    presenter.NewClickPost(parseIsZan, bean.getId(), "13");
                }

                // The new values are written back to the bean so this redraw and any later rebind
                // of the row show them without a refetch.
                bean.setIs_zan(parseIsZan + "");
                bean.setZan_count(parseZanCount + "");
                huifudianzanview.setText(bean.getComment_num() + "", bean.getZan_count(), bean.getShare_count(), bean.getIs_zan());
            }
        });

    }

    @Override
    protected void onItemClick(newCirclerBean o, int position) {
        // A row tap opens the dynamic detail by pid whatever the post type, unlike the comment
        // button, which checks the type.
        ActManager.goToDynamicDetailFromAct(ctx, o.getPid());
    }
}
