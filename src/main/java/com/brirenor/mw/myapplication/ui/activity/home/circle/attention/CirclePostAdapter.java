/*
 * Binds each circle post bean to a row whose content depends on its string type, "2" to "7". Each
 * type branch fills its own text views and builds the time label, then a shared tail fills the
 * author header, avatar and reply/like/share bar for every type. Detail navigation uses pid, while
 * likes and sharing use id. A like is written to the bean and redrawn at once, and the network
 * call is sent alongside it.
 */
package com.brirenor.mw.myapplication.ui.activity.home.circle.attention;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.CirclePostDataBean;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.HeadImageView;
import com.brirenor.mw.myapplication.view.ManyPictureView;
import com.brirenor.mw.myapplication.view.custom.HeadView2;
import com.brirenor.mw.myapplication.view.custom.HuifuDianzanView;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;

import java.util.List;

public class CirclePostAdapter extends MyBaseRvAdapter<CirclePostDataBean.ListBean> {
    /**
     * Sends likes for types 2 to 6; one instance serves every row.
     */
    private final PraisePresenter presenter;

    public CirclePostAdapter(Context ctx, List<CirclePostDataBean.ListBean> data) {
        super(ctx, 0, data);
        // Six layouts are registered in sequence: the topic layout three times and the viewpoint
        // layout twice. Reordering these calls changes which layout sits in each registration
        // slot.
        addItemType(R.layout.item_cicle_post_zhuti);
        addItemType(R.layout.item_cicle_post_zhuti);
        addItemType(R.layout.item_cicle_post_guandian);
        addItemType(R.layout.item_cicle_post_guandian);
        addItemType(R.layout.item_cicle_post4);
        addItemType(R.layout.item_cicle_post_zhuti);
        presenter = new PraisePresenter(ctx);
    }

    @Override
    protected void loadView(MyBaseVHolder holder, CirclePostDataBean.ListBean bean, int position) {
        // Stays empty for types outside 2 to 7. Type 6 shows the bare time, and each other type
        // appends an action phrase to it.
        String add_time = "";
        if ("6".equals(bean.getType())) {
            add_time = bean.getAdd_time();
            ManyPictureView mpv = (ManyPictureView) holder.getView(R.id.im_circleview);
            mpv.setData(bean.getImgList());
            TextView abstracts = (TextView) holder.getView(R.id.abstracts);
            // Product name and content are joined here only to test for emptiness; if both are
            // empty, the abstract view is hidden.
            String concat = bean.getContent() + bean.getProduct_name();
            if (ZzTool.isEmpty(concat)) {
                abstracts.setVisibility(View.GONE);
            } else {
                abstracts.setVisibility(View.VISIBLE);
                if (ZzTool.isEmpty(bean.getProduct_name())) {
                    abstracts.setText("");
                } else {
                    // The product name is wrapped in corner brackets, and the content follows in
                    // #787878. Calling setText first keeps append from stacking onto a recycled
                    // row's old text.
                    abstracts.setText("「" + bean.getProduct_name() + "」");
                }
                abstracts.append(ZzTool.getString(ctx, "#787878", bean.getContent()));
            }
            // The tag is clickable only when rec_info carries a non-empty id; a click opens the
            // topic detail for that id.
            if (bean.getRec_info() != null && ZzTool.isNoEmpty(bean.getRec_info().getId())) {
                holder.setText(R.id.tv_tag, bean.getRec_info().getTitle());
                holder.getView(R.id.tv_tag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActManager.goToHuatiDetailFromAct(ctx, bean.getRec_info().getId());
                    }
                });
            } else {
                holder.setText(R.id.tv_tag, "");
            }
        }
        if ("3".equals(bean.getType())) {
            add_time = bean.getAdd_time() + " 发表了评价";
            TextView abstracts = (TextView) holder.getView(R.id.tv_context);
            if (ZzTool.isEmpty(bean.getProduct_name())) {
                abstracts.setText("");
            } else {
                abstracts.setText("「" + bean.getProduct_name() + "」");
            }
            abstracts.append(ZzTool.getString(ctx, "#787878", bean.getContent()));
            List<TagsBean> tagList = bean.getComment_tags();
            String tag = "";
            // Builds a summary from at most the first two tags. The first tag gets a leading
            // space, and the second is joined with 和 only while the text is under 5 characters,
            // counting the space. For names 甜 and 酸, " 甜" has length 2, so the result is " 甜和酸主导".
            // A four-character first name gives length 5, and the second tag is dropped.
            if (ZzTool.isNoNull(tagList)) {
                for (int i = 0; i < tagList.size(); i++) {
                    if (i == 0) {
                        tag = " " + tagList.get(i).getName();
                    }
                    if (i == 1 && tag.length() < 5) {
                        tag = tag + "和" + tagList.get(i).getName();
                    }
                }
                tag = tag + "主导";
            }
            String w_val = bean.getW_val();
            String n_val = bean.getN_val();
            // Both values are compared as floats, and the outer value wins only when it is
            // strictly larger. So w_val 3.5 against n_val 2 shows 外3.5 in #ffebc886, while equal
            // values fall to the inner branch in #363636.
            if (ZzTool.parseFloat(w_val)>ZzTool.parseFloat(n_val)){
                holder.setText(R.id.tv_tag, ZzTool.getString("#ffebc886","外"+w_val+" "+tag));
            }else {
                holder.setText(R.id.tv_tag, ZzTool.getString("#363636","内"+n_val+" "+tag));
            }
        }
        if ("2".equals(bean.getType())) {
            add_time = bean.getAdd_time() + " 发布了长文";
            TextView abstracts = (TextView) holder.getView(R.id.tv_context);
            if (ZzTool.isEmpty(bean.getProduct_name())) {
                abstracts.setText("");
            } else {
                abstracts.setText("「" + bean.getProduct_name() + "」");
            }
            // The newline after the title makes the grey content start on its own line.
            String title = bean.getTitle();
            if (ZzTool.isNoEmpty(ZzTool.getString("#313131", title))) {
                abstracts.append(bean.getTitle());
                abstracts.append("\n");
            }
            abstracts.append(ZzTool.getString(ctx, "#787878", bean.getContent()));
            holder.setText(R.id.tv_tag, "");
        }
        if ("5".equals(bean.getType())) {
            add_time = bean.getAdd_time() + " 表达了观点";
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            if (ZzTool.isEmpty(bean.getProduct_name())) {
                tv_title.setText("");
            } else {
                tv_title.setText("「" + bean.getProduct_name() + "」");
            }

            String title = bean.getTitle();
            if (ZzTool.isNoEmpty(title)) {
                tv_title.append(ZzTool.getString("#313131", title));
            }
            String content = bean.getContent();
            holder.setText(R.id.tv_context, ZzTool.isNoEmpty(content, ""));

            TextView tv_content = (TextView) holder.getView(R.id.tv_tag);
            String view_tag_n = bean.getView_tag_n();
            // The N view tag comes first in #363636, followed by a full-width comma, then the W
            // tag in #EBC886.
            tv_content.setText(ZzTool.getString("#363636", view_tag_n + "，"));
            String view_tag_w = bean.getView_tag_w();
            tv_content.append(ZzTool.getString("#EBC886", view_tag_w));

            String new_image = bean.getNew_image();
            // The image view is hidden when there is no image and shown again when there is one,
            // because recycled rows may arrive in either state.
            if (ZzTool.isEmpty(new_image)) {
                holder.setVisible(R.id.im_guandian, false);
            } else {
                holder.setVisible(R.id.im_guandian, true);
                holder.setImg_shape(R.id.im_guandian, new_image);
            }
        }
        if ("4".equals(bean.getType())) {
            add_time = bean.getAdd_time() + " 发布了话题";
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            if (ZzTool.isEmpty(bean.getProduct_name())) {
                tv_title.setText("");
            } else {
                tv_title.setText("「" + bean.getProduct_name() + "」");
            }
            // Topic rows never show the image, and they clear the content line.
            holder.setVisible(R.id.im_guandian, false);
            String title = bean.getTitle();
            if (ZzTool.isNoEmpty(title)) {
                tv_title.append(ZzTool.getString("#313131", title));
            }
            holder.setText(R.id.tv_context, "");

            TextView tv_content = (TextView) holder.getView(R.id.tv_tag);
            // The comma is added only when the L tag is non-empty; otherwise only the K tag shows.
            if (ZzTool.isNoEmpty(bean.getL_tag())) {
                tv_content.setText(ZzTool.getString("#363636", bean.getL_tag() + "，"));
            } else {
                tv_content.setText("");
            }
            tv_content.append(ZzTool.getString("#EBC886", bean.getK_tag()));
        }


        if ("7".equals(bean.getType())) {
            add_time = bean.getAdd_time() + " 在深水区发布了消息";
            TextView abstracts = (TextView) holder.getView(R.id.tv_context);
            if (ZzTool.isEmpty(bean.getProduct_name())) {
                abstracts.setText("");
            } else {
                abstracts.setText("「" + bean.getProduct_name() + "」");
            }

            abstracts.append(ZzTool.getString("#787878", bean.getContent()));
            holder.setText(R.id.tv_tag, bean.getTag());
        }


        // Runs for every type: the header shows the medal, the username and the time label built
        // above.
        HeadView2 stv_game = (HeadView2) holder.getView(R.id.stv_game);
        String img = "";
        // The medal image falls back to an empty string when the bean has no medal object.
        if (bean.getUser_medal_show() != null) {
            img = bean.getUser_medal_show().getMedal_img();
        }
        stv_game.setNameAndXz(img, bean.getUsername(), add_time);


        HeadImageView im_head = (HeadImageView) holder.getView(R.id.im_head);
        // The avatar receives the head photo, uid, hanger image and verification type together.
        im_head.setUrlAndV(bean.getHead_photo(), bean.getUid(), bean.getUser_hanger().getImage(), bean.getV_status().getType());


        HuifuDianzanView huifudianzanview = (HuifuDianzanView) holder.getView(R.id.huifudianzanview);
        huifudianzanview.setText(bean.getComment_num() + "", bean.getZan_count(), bean.getShare_count(), bean.getIs_zan());
        // The reply area opens the same per-type detail page as onItemClick, looked up by pid.
        huifudianzanview.llView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("2".equals(bean.getType())) {
                    ActManager.goToPostDetailFromAct(ctx, bean.getPid());
                }
                if ("3".equals(bean.getType())) {
                    ActManager.goToCommentDetailFromAct(ctx, bean.getPid());
                }
                if ("4".equals(bean.getType())) {
                    ActManager.goToHuatiDetailFromAct(ctx, bean.getPid());
                }
                if ("5".equals(bean.getType())) {
                    ActManager.goToGuandianDetailFromAct(ctx, bean.getPid());
                }
                if ("6".equals(bean.getType())) {
                    ActManager.goToDynamicDetailFromAct(ctx, bean.getPid());
                }
                if ("7".equals(bean.getType())) {
                    ActManager.goToTucaoDetailFromAct(ctx, bean.getPid());
                }
            }
        });
        huifudianzanview.llView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new like state and count are derived from the current is_zan before any
                // request. They are applied to the bean and the bar at once, without waiting for a
                // server reply.
                String is_zan = bean.getIs_zan();
                int zancount = ZzTool.parseInt(bean.getZan_count());
                int is_zans = ZzTool.getIsZan(is_zan);
                int zanCount = ZzTool.getZanCount(zancount + "", is_zan);
                // The type codes sent to the presenter differ from the bean types: 2 sends "1", 3
                // sends "2", 4 sends "6", 5 sends "5" and 6 sends "7".
                if ("2".equals(bean.getType())) {
                    presenter.NewClickPost(is_zans, bean.getId(), "1");
                }
                if ("3".equals(bean.getType())) {
                    presenter.NewClickPost(is_zans, bean.getId(), "2");
                }

                if ("4".equals(bean.getType())) {
                    presenter.NewClickPost(is_zans, bean.getId(), "6");
                }
                if ("5".equals(bean.getType())) {
                    presenter.NewClickPost(is_zans, bean.getId(), "5");
                }
                if ("6".equals(bean.getType())) {
                    presenter.NewClickPost(is_zans, bean.getId(), "7");
                }
                if ("7".equals(bean.getType())) {
                    // Type 7 uses its own endpoint and passes the new state as a string; both of
                    // its callbacks do nothing.
                    MyNetClient.getInstance().getZhichiTucao(bean.getId(), is_zans + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                        @Override
                        public void onReceiveData(String data) {

                        }

                        @Override
                        public void onReceiveError(String msg, int status) {

                        }
                    }));
                }
                // Writing the new state back into the bean keeps it when the row is rebound later.
                bean.setIs_zan(is_zans + "");
                bean.setZan_count(zanCount + "");
                huifudianzanview.setText(bean.getComment_num() + "", bean.getZan_count(), bean.getShare_count(), bean.getIs_zan());
            }
        });

        huifudianzanview.llView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing passes the bean type and id, not pid.
                ShareUtils.getShareDialog(ctx, bean.getType(), bean.getId());
            }
        });
    }

    @Override
    protected void onItemClick(CirclePostDataBean.ListBean bean, int itemPosition) {
        // Each type from 2 to 7 maps to its own detail page by pid; other types do nothing on
        // click.
        if ("2".equals(bean.getType())) {
            ActManager.goToPostDetailFromAct(ctx, bean.getPid());
        }
        if ("3".equals(bean.getType())) {
            ActManager.goToCommentDetailFromAct(ctx, bean.getPid());
        }
        if ("4".equals(bean.getType())) {
            ActManager.goToHuatiDetailFromAct(ctx, bean.getPid());
        }
        if ("5".equals(bean.getType())) {
            ActManager.goToGuandianDetailFromAct(ctx, bean.getPid());
        }
        if ("6".equals(bean.getType())) {
            ActManager.goToDynamicDetailFromAct(ctx, bean.getPid());
        }
        if ("7".equals(bean.getType())) {
            ActManager.goToTucaoDetailFromAct(ctx, bean.getPid());
        }

    }
}
