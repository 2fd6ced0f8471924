/*
 * A game-detail title header showing the game name, the publisher, a rounded cover image, a row of
 * tags and a follow button. setText fills all of these from the detail bean and wires the clicks.
 * The publisher and tag clicks navigate to other screens. The follow button toggles the follow
 * state held in the isfollow field and sends each change through a PraisePresenter created in the
 * same call.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.ui.activity.TagFragment;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment.newDetailBean;
import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyTagsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义布局
 */
public class GameHeadName extends LinearLayout {

    View myView;
    public TextView tvView1;// 游戏主名字
    public TextView tvView2;// 副
    private final Context ctx;
    private ImageView imViewhei;
    private ImageView imViewhei1;
    private ImageView imViewhei2;
    private MyTagsView mMyTagsView;
    private MyBaseRvAdapter<newDetailBean.NLabelRankBean> myBaseRvAdapter;
    public TextView tvView4;
    private PraisePresenter presenter;
    /**
     * Kept as a field so the follow click handler reads and updates the latest state across
     * repeated clicks.
     */
    private String isfollow;

    public GameHeadName(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;
        init(context);
    }

    private void init(Context context) {
        myView = LayoutInflater.from(context).inflate(R.layout.layout_gamehead, this);
        tvView1 = myView.findViewById(R.id.name);
        tvView2 = myView.findViewById(R.id.tv_desctime);
        mMyTagsView = myView.findViewById(R.id.tv_desc);
        tvView4 = myView.findViewById(R.id.attention_tv);
        imViewhei = myView.findViewById(R.id.avatar);
    }

    public void setText(String name, String url,
                        final newDetailBean bean, List<TagsBean> tagList
            ,String isfollow, final String id) {
        // bean and its publish info are dereferenced without checks, so both must be present.
        final newDetailBean.PublishInfoBean publish_info=bean.getPublish_info();
        presenter=new PraisePresenter(ctx);
        this.isfollow=isfollow;
        tvView1.setText(name);
        tvView2.setText(publish_info.getPublish_company());
        tvView2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the publisher does nothing unless a publisher id is present.
                if(ZzTool.isNoEmpty(publish_info.getPublish_company_id())){
                    ActManager.goToGameDetailFromAct(ctx,publish_info.getPublish_company_id());
                }
            }
        });
        ImgUtils.setImg_shape(imViewhei, url);
        // A null tag list becomes an empty one, so the tags view always gets a list.
        if (tagList == null) {
            tagList = new ArrayList<>();
        }
        // Each tag is inflated as its own light-background, gold-text chip whose click opens
        // TagFragment, passing the tag name as both arguments.
        mMyTagsView.setDataSingleLine(tagList, 3, new MyOnClick.setView<TagsBean>() {
            @Override
            public View initView(final TagsBean t, int position) {
                View view = View.inflate(ctx, R.layout.myauto_tagitem3, null);
                TextView tvName = view.findViewById(R.id.mTv);
                tvName.setBackground(BitmapUtils.getShape("#fef7ea", 3.0f));
                tvName.setTextColor(Color.parseColor("#EBC886"));
                tvName.setText(t.getName());
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActManager.ShowFragmentFromAct(ctx, TagFragment.class.getName(), t.getName(), t.getName());
                    }
                });
                return view;
            }
        });

        // Draws the button from the initial follow value before any click.
        ZzTool.setIsGuanzhu4(tvView4, this.isfollow, "+关注");

        ImgUtils.setOnClick(tvView4, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state comes from ZzTool.getIsZan applied to the current value; it is
                // sent to the presenter with the target id and type "4".
                int guanzhu = ZzTool.getIsZan(GameHeadName.this.isfollow);
                presenter.addMyAttention(guanzhu,id,"4");
                // The stored value and the button are updated straight after the request is sent,
                // not from the presenter's result, so the button changes at once.
                GameHeadName.this.isfollow=guanzhu+"";
                ZzTool.setIsGuanzhu4(tvView4, GameHeadName.this.isfollow, "+关注");
            }
        });
    }


}
