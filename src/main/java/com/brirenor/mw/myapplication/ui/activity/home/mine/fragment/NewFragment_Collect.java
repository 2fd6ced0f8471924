/*
 * Shows the posts a user has collected, fetched page by page from getFollowList with list kind
 * "1". Each CollectionBean is bound into an author header, text, an image grid and counters. The
 * uid is read from the fragment arguments in loadAdapter and then used by loadData. Rows with
 * btype "3" go a separate way: their like goes to PraisePresenter with getPl_id and kind "5", and
 * a tap opens the viewpoint detail. Every other row uses getId, kind "1" and the post detail.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.CollectionBean;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.ManyPictureView;

import java.util.List;

public class NewFragment_Collect extends ListFragment<CollectionBean> {
    /**
     * Created in loadAdapter and used by each row's like click to send the change.
     */
    PraisePresenter presenter;
    private String uid;


    @Override
    protected int setLayoutId() {
        return R.layout.wode_fragment_mynest3;
    }


    @Override
    protected MyBaseRvAdapter<CollectionBean> loadAdapter() {
        // loadData reads uid, so it relies on this method having run first. The key is the one
        // newInstance writes and MyEmptyActivityTmp passes.
        uid = getArguments().getString("index");
        presenter = new PraisePresenter(ctx);

        MyBaseRvAdapter myBaseRvAdapter = new MyBaseRvAdapter<CollectionBean>(getActivity(), R.layout.collection_list_item) {
            @Override
            protected void loadView(MyBaseVHolder myBaseVHolder, final CollectionBean item, final int position) {
                myBaseVHolder.setImg_Guajian(R.id.img_head, item.getUserData().getHead_photo(), item.getUserData().getUser_hanger().getImage());
                myBaseVHolder.setText(R.id.tv_name, item.getUserData().getUsername());

                // An empty medal URL hides the medal view, so a recycled row never keeps a
                // previous author's medal.
                if (ZzTool.isNoEmpty(item.getUserData().getUser_medal_show().getMedal_img())) {
                    myBaseVHolder.setVisible(R.id.im_xuanzhang, true);
                    myBaseVHolder.setImg(R.id.im_xuanzhang, item.getUserData().getUser_medal_show().getMedal_img());
                } else {
                    myBaseVHolder.setVisible(R.id.im_xuanzhang, false);
                }

                myBaseVHolder.setText(R.id.tv_tiem, item.getDevice_info());
                myBaseVHolder.setText(R.id.tv_title, item.getTitle());
                myBaseVHolder.setText(R.id.tv_content, item.getContent());
                myBaseVHolder.setText(R.id.circlename, item.getCommunityName());
                // Cleared on every bind, so the type-info field stays empty for all collected
                // rows.
                myBaseVHolder.setText(R.id.tv_typeinfo, "");
                myBaseVHolder.setText(R.id.commentnum, item.getComment_num());
                myBaseVHolder.setText(R.id.zannum, item.getZan_count());
                // The tv_type marker shows only for btype "3", the same rows whose likes and taps
                // use getPl_id.
                if ("3".equals(item.getBtype())) {
                    myBaseVHolder.setVisible(R.id.tv_type, true);
                } else {
                    myBaseVHolder.setVisible(R.id.tv_type, false);
                }
                List<String> image = item.getImage();
                ManyPictureView mm = (ManyPictureView) (myBaseVHolder.getView(R.id.mmanypictureview2));
                mm.setData(image);

                TextView zannum = (TextView) myBaseVHolder.getView(R.id.zannum);
                // Styles the counter from the current is_zan value before the click handler is
                // attached.
                ZzTool.setIsZan(zannum, item.getIs_zan());

                // i and i1 are the like state and count a tap should produce, computed from the
                // values at bind time. The click writes them back and calls notifyItemChanged,
                // which rebinds the row and recomputes them, so the next tap flips the state back.
                final String getIs_zan = item.getIs_zan();
                KLog.log("getIs_zan", getIs_zan);
                final int i = ZzTool.getIsZan(getIs_zan);
                final int i1 = ZzTool.getZanCount(item.getZan_count(), getIs_zan);
                KLog.log("i", i);
                zannum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!"3".equals(item.getBtype())) {
                            item.setIs_zan("" + i);
                            item.setZan_count("" + i1);
                            // The row updates before the request is sent, so the counter changes
                            // at once whatever the presenter's call returns.
                            notifyItemChanged(position);
                            presenter.NewClickPost(i, item.getId(), "1");
                        } else {
                            item.setIs_zan("" + i);
                            item.setZan_count("" + i1);
                            notifyItemChanged(position);
                            presenter.NewClickPost(i, item.getPl_id(), "5");
                        }

                    }
                });
            }

            @Override
            protected void onItemClick(CollectionBean bean, int position) {
                // Uses the same btype "3" split as the like click, so a viewpoint row opens its
                // detail by getPl_id and any other row by getId.
                if (!"3".equals(bean.getBtype())) {
                    ActManager.goToPostDetailFromFragment(fragment, bean.getId());
                } else {
                    ActManager.goToGuandianDetailFromFragment(fragment, bean.getPl_id());
                }
            }
        };
        return myBaseRvAdapter;
    }


    public static NewFragment_Collect newInstance(String userid) {
        NewFragment_Collect cf = new NewFragment_Collect();
        Bundle bundle = new Bundle();
        bundle.putString("index", userid);
        cf.setArguments(bundle);
        return cf;
    }

    @Override
    public void loadData(boolean isLoadMore) {


        // The second argument "1" selects collected posts, and the topic tab calls the same method
        // with "2". mPage is sent as a decimal string, and the response goes with the row class to
        // the base class's comMethod.
        MyNetClient.getInstance().getFollowList(uid, "1", "" + mPage, new MyCallBack(getActivity(), new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                comMethod(data, CollectionBean.class);
            }

            @Override
            public void onReceiveError(String data, int errorCode) {

            }
        }));
    }
}
