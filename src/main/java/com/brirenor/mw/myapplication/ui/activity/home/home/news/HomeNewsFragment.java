/*
 * Fetches pages of home-feed entries from the network, wraps each raw JSON entry in a list item
 * carrying its type and id, and hands the items to the base list page through comMethod. Loads
 * with isMore false (first page or refresh) also show the presenter's dialog. If a parent was set
 * through setParent, they also fill the parent's card pager from the response's card entries, or
 * hide the pager when there are none. The presenter is only created in loadAdapter, so that must
 * have run before a first-page response arrives.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.news;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListPage2;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.ui.activity.home.newhome.PopUpPresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsFragment extends ListPage2<HomeNewsBean.ListBean> {
    int mmPage=0;
    private HoneNewsAdapter honeNewsAdapter;
    private PopUpPresenter presenter;

    public HomeNewsFragment(Context ctx) {
        super(ctx);
    }

    @Override
    protected MyBaseRvAdapter<HomeNewsBean.ListBean> loadAdapter() {
        presenter = new PopUpPresenter(ctx);
      honeNewsAdapter=  new HoneNewsAdapter(ctx);

        return honeNewsAdapter;
    }


    @Override
    public void loadData(final boolean isMore) {
        // The page number comes from the base page's mPage and is sent as a string together with
        // the current getArguments value.
        MyNetClient.getInstance().getListNewsLists("" + mPage, getArguments(), new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                // isMore false marks a first-page load, the only case that shows the dialog and
                // rebuilds the card pager.
                if (!isMore){
                    presenter.showViewDialog();

                }
                HomeNewsBean bean = JsonUtils.parse(data, HomeNewsBean.class);
                // Each successful response overwrites the stored "hometitle" value with the search
                // title it carries.
                MyspUtils.saveStr(ctx, "hometitle", bean.getSearch_info().getTitle());
                // Sets the argument to "2" after every response, so the request above sends
                // whatever this left behind.
                setArguments("2");
                final List<HomeNewsBean.CardInfoBean> card_info = bean.getCard_info();
                List<String> list = bean.getList();
                List<HomeNewsBean.ListBean> listBeans = new ArrayList<>();

                // Each element is a complete JSON object as a string; only type and id are pulled
                // out here. The whole string is kept in data so the adapter can parse it per row.
                // For example, an entry whose type is "5" and id is "12" becomes a ListBean with
                // type "5" and id "12".
                for (int i = 0; i < list.size(); i++) {
                    String json = list.get(i);
                    String type = JsonUtils.getJson(json, "type");
                    String id = JsonUtils.getJson(json, "id");
                    HomeNewsBean.ListBean listBean = new HomeNewsBean.ListBean();
                    listBean.setData(json);
                    listBean.setType(type);
                    listBean.setId(id);
                    listBeans.add(listBean);
                }

                comMethod(listBeans);
                // A null parent skips the card pager entirely, and so do later pages.
                if (!isMore&&mhomeNewNewsFragment!=null){
                    if (ZzTool.isNull(card_info)){
                        mhomeNewNewsFragment.mMyRVViewPager.setVisibility(View.GONE);
                    }else {
                    mhomeNewNewsFragment.mMyRVViewPager.setVisibility(View.VISIBLE);
                        final MyBaseRvAdapter<HomeNewsBean.CardInfoBean> myBaseRvAdapter = new MyBaseRvAdapter<HomeNewsBean.CardInfoBean>(ctx, R.layout.layout_shouye_bigcard,
                                card_info) {
                            @Override
                            protected void loadView(MyBaseVHolder holder, HomeNewsBean.CardInfoBean item, int position) {
                                holder.setImg_shape(R.id.im_bg, item.getImg_url());
                                holder.setText(R.id.tv_title, item.getName());
                                // The delete icon in the card layout is always hidden in this
                                // pager.
                                holder.getView(R.id.im_shanchu).setVisibility(View.GONE);
                            }

                            @Override
                            protected void onItemClick(HomeNewsBean.CardInfoBean item, int type) {
                                // Card type 4 opens a web view with its title bar hidden and the
                                // token flag set. Type 2 opens a post detail, and every other type
                                // opens a topic detail, all keyed by the card's pid.
                                if (4 == item.getType()) {//H5webview
                                    String sss = item.getCurl();
                                    Intent intent = ActManager.getWebViewIntent(ctx, item.getName(), sss);
                                    intent.putExtra("isShowTitle", false);
                                    intent.putExtra("addToken", true);
                                    ActTo.goFromAct(ctx, intent);
                                } else if (2 == item.getType()) {//帖子
                                    ActManager.goToPostDetailFromAct(ctx, item.getPid());
                                } else {
                                    ActManager.goToHuatiDetailFromAct(ctx, item.getPid());
                                }

                            }
                        };
                        (mhomeNewNewsFragment.mMyRVViewPager).post(new Runnable() {
                            @Override
                            public void run() {
                                // Runs through the pager's post, so the adapter is attached from
                                // the view's message queue rather than inside this callback.
                                mhomeNewNewsFragment.mMyRVViewPager.setData(myBaseRvAdapter);

                            }
                        });
                    }
                }
            }

            // A failed request changes nothing: no items are added and the card pager keeps its
            // current state.
            @Override
            public void onReceiveError(String msg, int code) {

            }
        }));
    }

    private HomeNewNewsFragment mhomeNewNewsFragment;
    /**
     * Must be called before a first-page response arrives for the card pager to be filled.
     */
    public void setParent(HomeNewNewsFragment mhomeNewNewsFragment) {
        this.mhomeNewNewsFragment=mhomeNewNewsFragment;

    }
}
