/*
 * Binds post search results to adapter_search_post rows and opens the post detail screen on tap.
 * An empty title falls back to the trimmed body rendered from HTML. The subtitle joins the author
 * name (when userData exists), the device info and the community name with spaces, and the picture
 * strip is either filled or hidden.
 */
package com.brirenor.mw.myapplication.ui.activity.search.fragment;

import android.content.Context;
import android.text.Html;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.reponse.SearchPostBean;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.view.ManyPictureView;

import java.util.ArrayList;

public class SearchPostAdapter extends MyBaseRvAdapter<SearchPostBean> {

    public SearchPostAdapter(Context ctx) {
        super(ctx, R.layout.adapter_search_post, new ArrayList<SearchPostBean>());
    }

    @Override
    protected void loadView(MyBaseVHolder helper, SearchPostBean dataBean, int position) {
        if (dataBean.getTitle().equals("")) {
            helper.setText(R.id.title, Html.fromHtml(dataBean.getContent().trim()));
        } else {
            helper.setText(R.id.title, dataBean.getTitle());
        }
        if (dataBean.getUserData()!=null){
            helper.setText(R.id.circlename, dataBean.getUserData().getUsername()+" "+dataBean.getDevice_info()+" "+dataBean.getCommunity_name());
        }else{
            helper.setText(R.id.circlename, dataBean.getDevice_info()+" "+dataBean.getCommunity_name());
        }
        // A null image list hides the picture strip. A non-null list is handed to
        // ManyPictureView.setData.
        if (dataBean.getImage() != null) {
            ((ManyPictureView) helper.getView(R.id.im_circleview)).setData(dataBean.getImage());

        } else {
            helper.setVisible(R.id.im_circleview, false);
        }
    }

    @Override
    protected void onItemClick(SearchPostBean data, int position) {
        ActManager.goToPostDetailFromAct(ctx,data.getId());
    }
}
