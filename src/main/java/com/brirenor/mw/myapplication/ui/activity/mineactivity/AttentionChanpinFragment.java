/*
 * Shows a paged list of entries for the user id passed in its arguments. Each row has a follow
 * button, and tapping the row opens the game detail screen for its id. loadAdapter stores the id
 * and a PraisePresenter and builds the row adapter. loadData then requests page mPage of
 * myContentList for that id and hands the JSON to the inherited comMethod along with the row type.
 * The row follow handlers all share the single presenter created in loadAdapter.
 */
package com.brirenor.mw.myapplication.ui.activity.mineactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.GuanzhuChanpin;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ZzTool;

public class AttentionChanpinFragment extends ListFragment<GuanzhuChanpin> {
    private String uid;
    private PraisePresenter presenter;
    @Override
    protected MyBaseRvAdapter<GuanzhuChanpin> loadAdapter() {
        // loadData reads uid, so it relies on this method having assigned it first. Every row's
        // click handler uses this same presenter.
        presenter = new PraisePresenter(ctx);
        // newInstance stores the id under the key "index".
        uid = getArguments().getString("index");
        KLog.log("uid",uid);
        return new MyBaseRvAdapter<GuanzhuChanpin>(ctx, R.layout.adapter_mine_fanschanpin) {
            @Override
            protected void loadView(MyBaseVHolder holder, GuanzhuChanpin data, int position) {
                holder.setImg_shape(R.id.avatar,data.getHead_image());
                holder.setText(R.id.name,data.getName());
                // Shows whichever of the two scores is larger. When game_ave_n is below
                // game_word_wai, the line starts with 外 and the wai value. Otherwise, including
                // when they are equal, it starts with 内 and the ave_n value. For example, 7.5
                // against 8.1 gives "外8.1 | 120人已关注 | tags".
                if (ZzTool.parseFloat(data.getGame_ave_n())<ZzTool.parseFloat(data.getGame_word_wai())){
                    holder.setText(R.id.neiwaivalue,"外"+data.getGame_word_wai()+" | "+data.getConnect_num()+"人已关注 | "+data.getGame_keywords());
                }else {
                    holder.setText(R.id.neiwaivalue,"内"+data.getGame_ave_n()+" | "+data.getConnect_num()+"人已关注 | "+data.getGame_keywords());
                }
                // The view is looked up once so the click listener below restyles this same
                // button.
                TextView attention_tv = (TextView) holder.getView(R.id.attention_tv);
                ZzTool.setIsGuanzhu(attention_tv,data.getIs_follow(),"");
                holder.getView(R.id.attention_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getIsZan turns the current follow flag into the value sent with the
                        // request. That same value is stored back as the row's flag, so the
                        // redrawn button matches what was sent without refetching the list.
                        int isZan = ZzTool.getIsZan(data.getIs_follow());
                        // The row uses type code "4"; the profile header's follow button uses "3".
                        presenter.addMyAttention(isZan,data.getId()+"","4");
                        data.setIs_follow(isZan+"");
                        ZzTool.setIsGuanzhu(attention_tv,data.getIs_follow(),data.getId());
                    }
                });
            }

            @Override
            protected void onItemClick(GuanzhuChanpin data, int position) {
                ActManager.goToGameDetailFromFragment(fragment, data.getId());
            }
        };
    }

    /**
     * The key "index" must match the one loadAdapter reads.
     */
    public static AttentionChanpinFragment newInstance(String uid) {
        AttentionChanpinFragment fragment = new AttentionChanpinFragment();
        Bundle bundle = new Bundle();
        bundle.putString("index", uid);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void loadData(boolean isLoadMore) {

        // mPage, kept by ListFragment, is sent as a string to select the page.
        MyNetClient.getInstance().myContentList(uid, mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {

            @Override
            public void onReceiveData(String data) {
                comMethod(data, GuanzhuChanpin.class);
            }

            @Override
            public void onReceiveError(String msg, int code) {

            }
        }));
    }
}
