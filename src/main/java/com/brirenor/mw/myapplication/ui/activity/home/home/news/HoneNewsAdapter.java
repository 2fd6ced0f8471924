/*
 * RecyclerView adapter for the home feed that fills each row by parsing the item's stored JSON
 * into a class chosen by the item's type string. Seven layouts are registered in the constructor.
 * loadView only fills types 1, 2 and 3 (shared branch), 5, 6, 8 and 7; any other type leaves the
 * row unfilled. Type 7 rows hold a nested three-column grid of users, whose follow buttons send
 * requests through the shared PraisePresenter and update the row at once. Taps on a row go to a
 * detail screen picked by the same type string, using the id taken from the entry JSON.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.news;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.reponse.ShouYeTuijian1;
import com.brirenor.mw.myapplication.reponse.ShouYeTuijian3;
import com.brirenor.mw.myapplication.reponse.ShouYeTuijian5;
import com.brirenor.mw.myapplication.reponse.ShouYeTuijian6;
import com.brirenor.mw.myapplication.reponse.ShouYeTuijian7;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.HeadImageView;
import com.brirenor.mw.myapplication.view.ManyPictureView;
import com.brirenor.mw.myapplication.view.custom.HeadView2;

import java.util.ArrayList;
import java.util.List;

public class HoneNewsAdapter extends MyBaseRvAdapter<HomeNewsBean.ListBean> {
    /**
     * One presenter serves the follow buttons of every nested user grid this adapter creates.
     */
    private final PraisePresenter presenter;

    public HoneNewsAdapter(Context ctx) {
        // Starts with layout 0 and an empty list; rows arrive later from the fragment, and
        // per-type layouts come from the registrations below.
        super(ctx, 0, new ArrayList<HomeNewsBean.ListBean>());
        // The first three registrations use the same layout.
        addItemType(R.layout.home_listitemtype5);
        addItemType(R.layout.home_listitemtype5);
        addItemType(R.layout.home_listitemtype5);
        addItemType(R.layout.home_listitemtype8);
        addItemType(R.layout.home_listitemtype9);
        addItemType(R.layout.home_listitemtype10);
        addItemType(R.layout.item_cicle_post_xinqing2);
        presenter = new PraisePresenter(ctx);
    }


    /**
     * The type checks are separate ifs, but they compare one string against distinct literals, so
     * at most one branch runs per row.
     */
    @Override
    protected void loadView(MyBaseVHolder holder, HomeNewsBean.ListBean item, int position) {

        //1观点2帖子3长文5评价6话题
        //8动态
        if ("1".equals(item.getType()) || "2".equals(item.getType()) || "3".equals(item.getType())) {//观点、帖子、长文
            final ShouYeTuijian1 groupListBean = JsonUtils.parse(item.getData(), ShouYeTuijian1.class);
            // Exactly one of the two badge views is visible: the first when is_select is "1", the
            // second otherwise.
            if ("1".equals(groupListBean.getIs_select())) {//1精品0正常
                holder.setVisible(R.id.im_jingxuan, true);
                holder.setVisible(R.id.im_jingxuan2, false);
            } else {//正常
                holder.setVisible(R.id.im_jingxuan2, true);
                holder.setVisible(R.id.im_jingxuan, false);
            }
            if ("1".equals(groupListBean.getType())) {// 观点
                // The viewpoint line shows only when at least one tag is non-empty. For example,
                // tags "A" and "B" give "A , " followed by "B" in the colour #EBC886.
                if (ZzTool.isEmpty(groupListBean.getL_tag()) && ZzTool.isEmpty(groupListBean.getK_tag())) {
                    //数据为空
                    holder.setVisible(R.id.tv_guandian, false);
                } else {
                    holder.setVisible(R.id.tv_guandian, true);
                    TextView textView = (TextView) holder.getView(R.id.tv_guandian);
                    textView.setText(groupListBean.getL_tag() + " , ");
                    textView.append(ZzTool.getString("#EBC886", groupListBean.getK_tag()));
                }
            } else {//隐藏布局
                holder.setVisible(R.id.tv_guandian, false);
            }
            ShouYeTuijian1.UserInfoBean user_info = groupListBean.getUser_info();
            final HeadImageView head = (HeadImageView) holder.getView(R.id.im_head);
            ShouYeTuijian1.UserInfoBean.VStatusBean v_status = user_info.getV_status();
            // The head view receives the photo, member id, hanger image and verification type
            // together.
            head.setUrlAndV(user_info.getHead_photo(), user_info.getMember_id(), user_info.getUser_hanger().getImage(),
                    v_status.getType());
            // Only type "1" is labelled as a viewpoint; types 2 and 3 both get the long-article
            // label.
            if ("1".equals(item.getType())) {// 观点
                holder.setText(R.id.tv_name, user_info.getUsername() + " 的观点");
            } else {//长文
                holder.setText(R.id.tv_name, user_info.getUsername() + " 的长文");
            }
            holder.setText(R.id.tv_title, groupListBean.getTitle());
            holder.setText(R.id.tv_content, groupListBean.getContent());

            // The picture view is hidden when the entry has no image, so a recycled row never
            // shows a stale picture.
            if (ZzTool.isEmpty(groupListBean.getImage())) {
                holder.setVisible(R.id.im_view, false);
            } else {
                holder.setVisible(R.id.im_view, true);
                holder.setImg_shape(R.id.im_view, groupListBean.getImage());
            }
            // Counts that parse to zero are left out. For example, likes "3" and comments "5" give
            // "3点赞  •  5评论"; likes "0" and comments "5" give "5评论"; both zero leave the tag empty.
            // The separator is only added when the like part is present.
            String tag = "";
            if (ZzTool.parseInt(groupListBean.getZan_count())!=0){
                tag = groupListBean.getZan_count() + "点赞";
            }
            if (ZzTool.parseInt(groupListBean.getComment_num())!=0){
                if (ZzTool.isNoEmpty(tag)){
                    tag = tag + "  •  " + groupListBean.getComment_num() + "评论";
                }else {
                    tag = tag + groupListBean.getComment_num() + "评论";
                }
            }
            holder.setText(R.id.tv_tag, tag);

        }
        // Review rows use their own response class. The title is the product name, a dot, the N
        // tag string and a full-width comma, followed by the W tag string in the colour #EBC886.
        if ("5".equals(item.getType())) {// 评价
            final ShouYeTuijian5 groupListBean5 = JsonUtils.parse(item.getData(), ShouYeTuijian5.class);

            ShouYeTuijian5.UserInfoBean user_info = groupListBean5.getUser_info();
            final HeadImageView head = (HeadImageView) holder.getView(R.id.im_head);
            ShouYeTuijian5.UserInfoBean.VStatusBean v_status = user_info.getV_status();
            head.setUrlAndV(user_info.getHead_photo(), user_info.getMember_id(), user_info.getUser_hanger().getImage(),
                    v_status.getType());

            holder.setText(R.id.tv_name, user_info.getUsername() + " 的评价");
            TextView textView = (TextView) holder.getView(R.id.tv_title);
            textView.setText(groupListBean5.getProduct_info().getName() + " · " + groupListBean5.getN_tag_str() + "，");
            textView.append(ZzTool.getString("#EBC886", groupListBean5.getW_tag_str()));

            holder.setText(R.id.tv_content, groupListBean5.getContent());

            if (ZzTool.isEmpty(groupListBean5.getImage())) {
                holder.setVisible(R.id.im_view, false);
            } else {
                holder.setVisible(R.id.im_view, true);
                holder.setImg_shape(R.id.im_view, groupListBean5.getImage());
            }
            // Builds the like and comment line the same way as the branch above.
            String tag = "";
            if (ZzTool.parseInt(groupListBean5.getZan_count())!=0){
                tag = groupListBean5.getZan_count() + "点赞";
            }
            if (ZzTool.parseInt(groupListBean5.getComment_num())!=0){
                if (ZzTool.isNoEmpty(tag)){
                    tag = tag + "  •  " + groupListBean5.getComment_num() + "评论";
                }else {
                    tag = tag + groupListBean5.getComment_num() + "评论";
                }
            }
            holder.setText(R.id.tv_tag, tag);
        }
        // Topic rows set only the avatar, the "started a topic" name and the title, leaving the
        // rest of the layout as bound.
        if ("6".equals(item.getType())) {// 6话题
            final ShouYeTuijian6 groupListBean6 = JsonUtils.parse(item.getData(), ShouYeTuijian6.class);
            ShouYeTuijian6.UserInfoBean user_info = groupListBean6.getUser_info();
            final HeadImageView head = (HeadImageView) holder.getView(R.id.im_head);
            ShouYeTuijian6.UserInfoBean.VStatusBean v_status = user_info.getV_status();
            head.setUrlAndV(user_info.getHead_photo(), user_info.getMember_id(), user_info.getUser_hanger().getImage(),
                    v_status.getType());
            holder.setText(R.id.tv_name, user_info.getUsername() + " 发起的话题");
            holder.setText(R.id.tv_title, groupListBean6.getTitle());

        }
        // Dynamic rows put the username and add time in the header view with an empty first
        // argument. The image list goes to the multi-picture view, and the content is shown in the
        // colour #787878.
        if ("8".equals(item.getType())) {// 动态
            final ShouYeTuijian3 groupListBean8 = JsonUtils.parse(item.getData(), ShouYeTuijian3.class);

            ShouYeTuijian3.UserInfoBean user_info = groupListBean8.getUser_info();
            HeadView2 circleview = (HeadView2) holder.getView(R.id.stv_game);
            circleview.setNameAndXz("", user_info.getUsername(), groupListBean8.getAdd_time());
            final HeadImageView head = (HeadImageView) holder.getView(R.id.im_head);
            ShouYeTuijian3.UserInfoBean.VStatusBean v_status = user_info.getV_status();
            head.setUrlAndV(user_info.getHead_photo(), user_info.getMember_id(), user_info.getUser_hanger().getImage(),
                    v_status.getType());
            ManyPictureView manyPictureView = (ManyPictureView) holder.getView(R.id.im_circleview);
            manyPictureView.setData(groupListBean8.getImgList());
            TextView abstracts = (TextView) holder.getView(R.id.abstracts);

            abstracts.setText(ZzTool.getString(ctx, "#787878", groupListBean8.getContent()));

            // The reply and like block inside this layout is always hidden; counts appear only in
            // the tag line below.
            holder.setVisible(R.id.huifudianzanview, false);

            // Same count-joining rules as the other branches: zero counts are dropped and the dot
            // separator appears only between two parts.
            String tag = "";
            if (ZzTool.parseInt(groupListBean8.getZan_count())!=0){
                tag = groupListBean8.getZan_count() + "点赞";
            }
            if (ZzTool.parseInt(groupListBean8.getComment_num())!=0){
                if (ZzTool.isNoEmpty(tag)){
                    tag = tag + "  •  " + groupListBean8.getComment_num() + "评论";
                }else {
                    tag = tag + groupListBean8.getComment_num() + "评论";
                }
            }
            holder.setText(R.id.tv_tag, tag);


        }
        // Every bind of a type 7 row creates a fresh three-column grid layout manager and a new
        // adapter over that entry's user list.
        if ("7".equals(item.getType())) {// 7 推荐用户
            ShouYeTuijian7 groupListBean7 = JsonUtils.parse(item.getData(), ShouYeTuijian7.class);
            final List<ShouYeTuijian7.ListBean> list = groupListBean7.getList();
            RecyclerView rv_view = (RecyclerView) holder.getView(R.id.rv_view);
            rv_view.setLayoutManager(new GridLayoutManager(ctx, 3));
            rv_view.setAdapter(new MyBaseRvAdapter<ShouYeTuijian7.ListBean>(ctx, R.layout.home_listitemtype2_item, list) {
                @Override
                protected void loadView(MyBaseVHolder holder, final ShouYeTuijian7.ListBean item, int position) {

                    holder.setText(R.id.tv_view1, item.getUsername());
                    holder.setText(R.id.tv_view2, item.getProfile());
                    final TextView attentionTv = (TextView) holder.getView(R.id.tv_view3);
                    holder.setImg_ava(R.id.im_view1, item.getHead_photo());

                    // Renders the follow state onto the button, with "+ 关注" as the not-following
                    // label.
                    ZzTool.setIsGuanzhu4(attentionTv, item.getIs_follow(), "+ 关注");
                    attentionTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // getIsZan derives the new state from the current one. The request is
                            // sent, and the item and button are updated right away without waiting
                            // for the server. A second tap therefore works from the
                            // already-flipped state.
                            int zanType = ZzTool.getIsZan(item.getIs_follow());
                            presenter.addMyAttention(zanType, item.getMember_id() + "", "3");
                            item.setIs_follow(zanType + "");
                            ZzTool.setIsGuanzhu4(attentionTv, item.getIs_follow(), "+ 关注");
                        }
                    });
                }

                @Override
                protected void onItemClick(ShouYeTuijian7.ListBean item, int type) {
                    // Tapping a user cell opens that member's profile.
                    ActManager.goToPersionAct(ctx, item.getMember_id() + "");
                }

            });
        }

    }

    /**
     * Logs the item type, then routes on the type string. Type 5 opens comment detail, types 2 and
     * 3 post detail, type 1 viewpoint detail, type 6 topic detail and type 8 dynamic detail. Type
     * 7 rows and unknown types open nothing, and only one branch can match.
     */
    @Override
    protected void onItemClick(HomeNewsBean.ListBean item, int type) {
        KLog.log("", "bean.getItemType()", item.getItemType());
        if ("5".equals(item.getType())) {// 评价
            ActManager.goToCommentDetailFromAct(ctx, item.getId());
        }
        if ("3".equals(item.getType())||"2".equals(item.getType())) {//帖子、长文
            ActManager.goToPostDetailFromAct(ctx, item.getId());
        }
        if("1".equals(item.getType())){
            ActManager.goToGuandianDetailFromAct(ctx, item.getId());
        }
        if ("6".equals(item.getType())) {// 话题
            ActManager.goToHuatiDetailFromAct(ctx, item.getId());
        }
        if ("8".equals(item.getType())) {// 动态
            ActManager.goToDynamicDetailFromAct(ctx, item.getId());
        }

        }
}
