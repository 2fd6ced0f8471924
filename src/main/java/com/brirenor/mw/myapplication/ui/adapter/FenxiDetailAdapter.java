/*
 * Renders the content blocks of a reply detail. A block with an image shows only that image, and
 * tapping it opens a full view. A block without one shows a nested list of its image_content
 * entries, each with emoji-converted text and a game head image. The first entry's text is parsed
 * as HTML once and cached per block in firstContent, then blanked in the data. The block's own
 * text view shows the parsed text, and the nested list shows that entry with empty text. Item taps
 * do nothing at either level.
 */
package com.brirenor.mw.myapplication.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.ui.activity.postdetail.replydetail.PostReplyDetailInfo;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ShowImgUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.widget.EmotionView.EmojiEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FenxiDetailAdapter extends MyBaseRvAdapter<PostReplyDetailInfo.CommentsInfoBean.ContentBean> {

    Map<String, Drawable> url = new HashMap<>();
    /**
     * Holds the parsed first-entry text for each block. Entries are added and never removed, so
     * they live as long as the adapter.
     */
    private Map<PostReplyDetailInfo.CommentsInfoBean.ContentBean, CharSequence> firstContent = new HashMap<>();


    public FenxiDetailAdapter(Context context, int layoutResId, List<PostReplyDetailInfo.CommentsInfoBean.ContentBean> data) {
        super(context, layoutResId, data);


    }

    @Override
    protected void loadView(MyBaseVHolder holder, final PostReplyDetailInfo.CommentsInfoBean.ContentBean data, int position) {
        final ImageView imageView = holder.getView(R.id.mImg_content);
        final TextView mTv_content = holder.getView(R.id.mTv_content);
        final RecyclerView recyclerView = holder.getView(R.id.rv_view);
        // Whether this string is empty decides which of the two layouts below the block uses.
        final String image = data.getImage().getImage();

        if (ZzTool.isNoNull(data.getImage_content())) {
            // The guard makes the parse happen once per block. Because the source text is blanked
            // right after, a second parse on rebind would yield empty text, so later binds must
            // read the cache.
            if (!firstContent.containsKey(data)) {
                firstContent.put(data, Html.fromHtml(data.getImage_content().get(0).getGame_content()));
                data.getImage_content().get(0).setGame_content("");
            }
            mTv_content.setText(firstContent.get(data));
        } else {
            mTv_content.setText("");
        }
        KLog.log("image", image);
        // Image branch: the nested list is hidden and the tap handler passes the same URL to
        // ShowImgUtils.showSinglePhoto.
        if (!TextUtils.isEmpty(image)) {
            recyclerView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            holder.setImg(R.id.mImg_content, image);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowImgUtils.showSinglePhoto(ctx, image);
                }
            });

        } else {
            // No-image branch: a fresh nested adapter is built on every bind, backed directly by
            // the block's image_content list. Its first entry therefore carries the blanked text.
            recyclerView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            final List<PostReplyDetailInfo.CommentsInfoBean.ContentBean.ImageContentBean> image_content = data.getImage_content();
            ImgUtils.setRvAdapter(ctx, recyclerView, new MyBaseRvAdapter<PostReplyDetailInfo.CommentsInfoBean.ContentBean.ImageContentBean>(ctx,
                    R.layout.item_fenxi_detail_detail,
                    image_content) {

                @Override
                protected void loadView(MyBaseVHolder holder, final PostReplyDetailInfo.CommentsInfoBean.ContentBean.ImageContentBean item, int position) {
                    final TextView mTv_content = holder.getView(R.id.mTv_content);
                    final String game_content = item.getGame_content();
                    mTv_content.setText(EmojiEditText.getEmotionContent(ctx, game_content));
                    // The head image is set only when present, and otherwise the image view is
                    // left untouched.
                    if (!TextUtils.isEmpty(item.getGame().getHead_image())) {
                        holder.setImg(R.id.mImg_content, item.getGame().getHead_image());
                    }


                }

                @Override
                protected void onItemClick(PostReplyDetailInfo.CommentsInfoBean.ContentBean.ImageContentBean item, int position) {


                }
            });


        }


    }

    @Override
    protected void onItemClick(PostReplyDetailInfo.CommentsInfoBean.ContentBean item, int position) {


    }
}
