/*
 * Binds a mixed feed of recommended-tag posts into a RecyclerView, choosing what to fill in by the
 * string type code on each SyTuijianTagListBean (1, 2, 3, 4, 5, 8, 9 or 10). loadView fills the
 * type-specific body and builds the header's time text, then draws the shared author header and
 * the reply/like/share bar and attaches the like and share listeners. Likes go through the one
 * PraisePresenter held by the adapter, except type 10, which calls MyNetClient directly. The bean
 * itself is updated on each like, so later binds and clicks see the new state. onItemClick opens a
 * detail screen picked by the same type code.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.ShijieTuijianBean;
import com.brirenor.mw.myapplication.reponse.SyTuijianTagListBean;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.HeadImageView;
import com.brirenor.mw.myapplication.view.ManyPictureView;
import com.brirenor.mw.myapplication.view.custom.HeadView2;
import com.brirenor.mw.myapplication.view.custom.HuifuDianzanView;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;

/**
 * 世界—推荐标签-adapter
 */

public class TuijianBiaoqianAdapter extends MyBaseRvAdapter<SyTuijianTagListBean> {

    /**
     * One presenter is shared by every row's like button; it is built once in the constructor from
     * the adapter's context.
     */
    private  final PraisePresenter presenter;

    /**
     * Passes 0 as the layout to super and registers layouts through addItemType instead. Eight
     * entries are added but only four distinct layouts, since post_zhuti and post_guandian repeat,
     * so adding or reordering entries changes which layout a given index refers to.
     */
    public TuijianBiaoqianAdapter(Context ctx) {
        super(ctx, 0);
        addItemType(R.layout.item_cicle_post_guandian);
        addItemType(R.layout.item_cicle_post_zhuti);
        addItemType(R.layout.item_cicle_post_zhuti);
        addItemType(R.layout.item_cicle_post_zhuti);
        addItemType(R.layout.item_cicle_post4);
        addItemType(R.layout.item_cicle_post_lianejie);
        addItemType(R.layout.item_cicle_post_guandian);
        addItemType(R.layout.item_cicle_post_zhuti);
        presenter = new PraisePresenter(ctx);
    }

    /**
     * The type branches are separate if statements on distinct codes, so at most one runs. Each
     * must set every view it uses, because a recycled holder keeps the text, visibility and
     * listeners of the row it showed before.
     */
    @Override
    protected void loadView(MyBaseRvAdapter<SyTuijianTagListBean>.MyBaseVHolder holder, final SyTuijianTagListBean bean, int position) {


        // Header time text. Each branch appends a type-specific suffix to add_time; a type
        // matching no branch leaves it empty, so the header shows only the username.
        String add_time="";
        // 观点
        if ("1".equals(bean.getType())) {
            add_time = bean.getAdd_time() + "表达了观点";

            // The product name goes in 「」 brackets, then the title is appended in #313131. An
            // empty name clears the view first so the append starts from blank rather than from a
            // recycled row's text.
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            String name = bean.getProduct_info().getName();
            if (ZzTool.isEmpty(name)) {
                tv_title.setText("");
            } else {
                tv_title.setText("「" + name + "」");
            }

            if (ZzTool.isNoEmpty(bean.getTitle())) {
                tv_title.append(ZzTool.getString("#313131", bean.getTitle()));
            }
            holder.setText(R.id.tv_context, ZzTool.isNoEmpty(bean.getContent(), ""));

            TextView tv_tag = (TextView) holder.getView(R.id.tv_tag);
            String get_tag = bean.getL_tag();
            String get_qt_tag = bean.getK_tag();
            // Tag line: l_tag plus a full-width comma in #363636, then k_tag in #EBC886. For
            // example, l_tag "A" and k_tag "B" give "A，" followed by a gold "B".
            tv_tag.setText(ZzTool.getString("#363636", get_tag + "，"));
            tv_tag.append(ZzTool.getString("#EBC886", get_qt_tag));

            String image = bean.getImage();
            // Visibility is set in both branches, so a recycled holder that hid the image for an
            // earlier row shows it again when this row has one.
            if (ZzTool.isEmpty(image)) {
                holder.setVisible(R.id.im_guandian, false);
            } else {
                holder.setVisible(R.id.im_guandian, true);
                holder.setImg_shape(R.id.im_guandian, image);
            }
        }
        // 长文、内外评
        if ("2".equals(bean.getType())||"3".equals(bean.getType())||"5".equals(bean.getType())) {
            add_time = bean.getAdd_time() + "发布了长文";
            // Type 5 overrides the long-post suffix set just above.
            if ("5".equals(bean.getType())){
                add_time = bean.getAdd_time() + "发布了内外评";
            }

            String name = bean.getProduct_info().getName();
            TextView textView = (TextView) holder.getView(R.id.tv_context);
            if (ZzTool.isEmpty(name)) {
                textView.setText("");
            } else {
                textView.setText("「" + name + "」");
            }

            // The title goes in unstyled and is followed by a line break, so the grey content
            // starts on its own line.
            if (ZzTool.isNoEmpty(ZzTool.getString("#313131", bean.getTitle()))) {
                textView.append(bean.getTitle());
                textView.append("\n");
            }
            textView.append(ZzTool.getString(ctx,"#787878", bean.getContent()));
            // Cleared because this branch has no tag text and the holder may still carry an
            // earlier row's.
            holder.setText(R.id.tv_tag, "");
        }
        // 动态
        if ("8".equals(bean.getType())) {
            add_time =bean.getAdd_time();

            ManyPictureView circleview = (ManyPictureView) holder.getView(R.id.im_circleview);
            circleview.setData(bean.getImgList());

            TextView abstracts1 = (TextView) holder.getView(R.id.abstracts);
            String name = "";
            // A null product_info leaves the name empty, so no bracketed prefix is shown.
            if (bean.getProduct_info() != null) {
                name = bean.getProduct_info().getName();
            }
            if (ZzTool.isEmpty(name)) {
                abstracts1.setText("");
            } else {
                abstracts1.setText("「" + name + "」");
            }
            abstracts1.append(ZzTool.getString(ctx,"#787878", bean.getContent()));

            // The tag opens the linked topic only when rec_info carries an id. Otherwise the
            // listener is removed and clicking is disabled, so a recycled holder does not open a
            // previous row's topic.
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
                holder.getView(R.id.tv_tag).setOnClickListener(null);
                holder.getView(R.id.tv_tag).setClickable(false);
            }

        }
        // 链接
        if ("9".equals(bean.getType())) {
            add_time = bean.getAdd_time() + "发布了江湖";

            String name = "";
            if (bean.getProduct_info() != null) {
                name = bean.getProduct_info().getName();
            }
            // Both the body text and the host label open the link in a web view titled with the
            // post title. The bean's fields are copied into a ShijieTuijianBean.ListBean with pid
            // set to the post id, then passed as JSON under isShowZanBean with isShowZan set to
            // true.
            TextView tv_context = (TextView) holder.getView(R.id.tv_context, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KLog.log(" bean.getUrl()", bean.getUrl());
                    ShijieTuijianBean.ListBean listBean = new ShijieTuijianBean.ListBean();
                    JsonUtils.parseB2B(bean, listBean);
                    listBean.setPid(bean.getId());
                    Intent intent = ActManager.getWebViewIntent(ctx, bean.getTitle(), bean.getUrl());
                    intent.putExtra("isShowZan", true);
                    intent.putExtra("isShowZanBean", JsonUtils.Bean2Str(listBean));
                    ActTo.goFromAct(ctx, intent);
                }
            });
            holder.getView(R.id.tv_tag, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShijieTuijianBean.ListBean listBean = new ShijieTuijianBean.ListBean();
                    JsonUtils.parseB2B(bean, listBean);
                    listBean.setPid(bean.getId());
                    Intent intent = ActManager.getWebViewIntent(ctx, bean.getTitle(), bean.getUrl());
                    intent.putExtra("isShowZan", true);
                    intent.putExtra("isShowZanBean", JsonUtils.Bean2Str(listBean));
                    ActTo.goFromAct(ctx, intent);
                }
            });



            if (ZzTool.isEmpty(name)) {
                tv_context.setText("");
            } else {
                tv_context.setText("「" + name + "」");
            }
            tv_context.append(ZzTool.getString(ctx,"#787878", bean.getContent()));
            // For links, the tag view shows the host instead of tag names.
            holder.setText(R.id.tv_tag, bean.getHost());

            String image = bean.getImage();
            if (ZzTool.isEmpty(image)) {
                holder.setVisible(R.id.im_guandian, false);
            } else {
                holder.setVisible(R.id.im_guandian, true);
                holder.setImg_shape(R.id.im_guandian, image);
            }
        }

        // 话题
        if ("4".equals(bean.getType())) {
            // Same body layout and bindings as type 1; only the header suffix differs.
            add_time = bean.getAdd_time() + "发布了话题";

            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            String name = bean.getProduct_info().getName();
            if (ZzTool.isEmpty(name)) {
                tv_title.setText("");
            } else {
                tv_title.setText("「" + name + "」");
            }

            if (ZzTool.isNoEmpty(bean.getTitle())) {
                tv_title.append(ZzTool.getString("#313131", bean.getTitle()));
            }
            holder.setText(R.id.tv_context, ZzTool.isNoEmpty(bean.getContent(), ""));

            TextView tv_tag = (TextView) holder.getView(R.id.tv_tag);
            String get_tag = bean.getL_tag();
            String get_qt_tag = bean.getK_tag();
            tv_tag.setText(ZzTool.getString("#363636", get_tag + "，"));
            tv_tag.append(ZzTool.getString("#EBC886", get_qt_tag));

            String image = bean.getImage();
            if (ZzTool.isEmpty(image)) {
                holder.setVisible(R.id.im_guandian, false);
            } else {
                holder.setVisible(R.id.im_guandian, true);
                holder.setImg_shape(R.id.im_guandian, image);
            }
        }
        // 吐槽
        if ("10".equals(bean.getType())) {
            add_time = bean.getAdd_time() + " 在深水区发布了消息";

            TextView tv_context = (TextView) holder.getView(R.id.tv_context);
            String name = "";
            if (bean.getProduct_info() != null) {
                name = bean.getProduct_info().getName();
            }

            if (ZzTool.isEmpty(name)) {
                tv_context.setText("");
            } else {
                tv_context.setText("「" + name + "」");
            }
            // Content is rendered as HTML here, while the other types pass it through
            // ZzTool.getString.
            tv_context.append(Html.fromHtml(bean.getContent()));
            holder.setText(R.id.tv_tag, bean.getTag());
        }


        // Header shared by every type: the name with the time text, and the avatar with member id,
        // hanger image and verification type.
        HeadView2 stvGame = (HeadView2) holder.getView(R.id.stv_game);
        SyTuijianTagListBean.UserInfoBean user_info = bean.getUser_info();
        stvGame.setNameAndXz("", user_info.getUsername(), add_time);
        HeadImageView im_head = (HeadImageView) holder.getView(R.id.im_head);
        im_head.setUrlAndV(user_info.getHead_photo(), user_info.getMember_id(),user_info.getUser_hanger().getImage(),user_info.getV_status().getType());

        final HuifuDianzanView huifudianzanview = (HuifuDianzanView) holder.getView(R.id.huifudianzanview);
        // The bar is drawn from the bean's comment count, like count, share count and like flag;
        // every later redraw uses the same four values.
        huifudianzanview.setText("" + bean.getComment_num(), bean.getZan_count(), bean.getShare_count(), bean.getIs_zan());
        huifudianzanview.llView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State is read from the bean at click time, so a repeated tap starts from the
                // last stored result rather than what was bound. The old flag and count are kept
                // for the type-10 error rollback.
                final String is_Zan = bean.getIs_zan();
                final String old_zan_count = bean.getZan_count();
                int zan_count = ZzTool.parseInt(bean.getZan_count());
                int Is_zan = ZzTool.getIsZan(is_Zan);
                // Is_zan is the flag that is sent and stored, and Zan_count is the count stored
                // afterwards; both come from ZzTool helpers fed the current flag.
                int Zan_count = ZzTool.getZanCount("" + zan_count, is_Zan);


                // Each type sends the presenter a different target code: 2 and 3 send "1", 5 sends
                // "2", 1 sends "5", 8 sends "7", 9 sends "13" and 4 sends "6". Type 10 uses its
                // own endpoint below; any other type sends nothing but still gets the local
                // update.
                if ("2".equals(bean.getType())){
                    presenter.NewClickPost(Is_zan, bean.getId(), "1");
                }
                if ("3".equals(bean.getType())){
                    presenter.NewClickPost(Is_zan, bean.getId(), "1");
                }
                if ("5".equals(bean.getType())){
                    presenter.NewClickPost(Is_zan, bean.getId(), "2");
                }
                if ("1".equals(bean.getType())){
                    presenter.NewClickPost(Is_zan, bean.getId(), "5");
                }
                if ("8".equals(bean.getType())){
                    presenter.NewClickPost(Is_zan, bean.getId(), "7");
                }
                if ("9".equals(bean.getType())){
                    presenter.NewClickPost(Is_zan, bean.getId(), "13");
                }
                if ("4".equals(bean.getType())){
                    presenter.NewClickPost(Is_zan, bean.getId(), "6");
                }
                if ("10".equals(bean.getType())){
                    MyNetClient.getInstance().getZhichiTucao(bean.getId(), "" + Is_zan, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                        @Override
                        public void onReceiveData(String data) {

                        }

                        @Override
                        public void onReceiveError(String msg, int actionType) {
                            // Restores the flag and count captured before the click, then redraws
                            // the bar to match.
                            bean.setIs_zan(is_Zan);
                            bean.setZan_count(old_zan_count);
                            huifudianzanview.setText("" + bean.getComment_num(), bean.getZan_count(), bean.getShare_count(), bean.getIs_zan());
                        }
                    }));

                }


                // The bean and the counter bar are updated at once, without waiting for the
                // server. The type-10 error callback restores the earlier state, and for other types
                // the shown code does not read the outcome either.
                bean.setIs_zan("" +  Is_zan);
                bean.setZan_count("" +Zan_count);
                huifudianzanview.setText("" + bean.getComment_num(), bean.getZan_count(), bean.getShare_count(), bean.getIs_zan());

            }
        });
        // Share codes per type differ from the like codes above; for example, type 5 shares with
        // "3" but likes with "2". Types 9, 4 and 10 pass ints (13, 3, 12), so a different
        // getShareDialog overload is called for them.
        huifudianzanview.llView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("2".equals(bean.getType())){
                    ShareUtils.getShareDialog(ctx, "2", bean.getId());

                }
                if ("3".equals(bean.getType())){
                    ShareUtils.getShareDialog(ctx, "2", bean.getId());
                }
                if ("5".equals(bean.getType())){
                    ShareUtils.getShareDialog(ctx, "3", bean.getId());
                }
                if ("1".equals(bean.getType())){
                    ShareUtils.getShareDialog(ctx, "5", bean.getId());
                }
                if ("8".equals(bean.getType())){
                    ShareUtils.getShareDialog(ctx, "6", bean.getId());
                }
                if ("9".equals(bean.getType())){
                    ShareUtils.getShareDialog(ctx, 13, bean.getId());
                }
                if ("4".equals(bean.getType())){
                    ShareUtils.getShareDialog(ctx, 3, bean.getId());
                }
                if ("10".equals(bean.getType())){
                    ShareUtils.getShareDialog(ctx, 12, bean.getId());
                }

            }
        });

    }

    /**
     * Opens the detail screen for the row's type. Types 2 and 3 both go to post detail, type 5
     * goes to comment detail, and an unknown type does nothing.
     */
    @Override
    protected void onItemClick(SyTuijianTagListBean bean, int position) {
        if ("1".equals(bean.getType())){
            ActManager.goToGuandianDetailFromAct(ctx,bean.getId());
        }
        if ("2".equals(bean.getType())){
            ActManager.goToPostDetailFromAct(ctx,bean.getId());
        }
        if ("3".equals(bean.getType())){
            ActManager.goToPostDetailFromAct(ctx,bean.getId());
        }
        if ("5".equals(bean.getType())){
            ActManager.goToCommentDetailFromAct(ctx,bean.getId());
        }
        if ("8".equals(bean.getType())){
            ActManager.goToDynamicDetailFromAct(ctx,bean.getId());
        }
        if ("9".equals(bean.getType())){
            ActManager.goToLianjieDetailFromAct(ctx,bean.getId());
        }
        if ("4".equals(bean.getType())){
            ActManager.goToHuatiDetailFromAct(ctx,bean.getId());
        }
        if ("10".equals(bean.getType())){
            ActManager.goToTucaoDetailFromAct(ctx,bean.getId());
        }


    }
}
