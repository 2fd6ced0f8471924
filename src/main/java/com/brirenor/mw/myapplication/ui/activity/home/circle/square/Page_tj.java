/*
 * Loads a paged list of posts from the network and wraps each returned item with its type for
 * ShijieTuijianAdapter. On a response that carries banners, it adds a banner strip as the list
 * header if none exists yet. ListPage supplies mPage, recyclerView and comMethod. The response
 * handler uses shijieTuijianAdapter, so loadAdapter must have run before any data arrives. Tapping
 * a banner opens a screen chosen by the banner's type string.
 */
package com.brirenor.mw.myapplication.ui.activity.home.circle.square;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListPage;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.MulCirclePostDataBean_tj;
import com.brirenor.mw.myapplication.reponse.ShijieTuijianBean;
import com.brirenor.mw.myapplication.ui.activity.home.circle.square.fragment.ShijieTuijianAdapter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;
import java.util.List;

public class Page_tj extends ListPage<MulCirclePostDataBean_tj> {


    private ShijieTuijianAdapter shijieTuijianAdapter;
    private String index;
    public View mHeadview;

    public Page_tj(Context context) {
        super(context);
    }

    @Override
    protected MyBaseRvAdapter<MulCirclePostDataBean_tj> loadAdapter() {
        // The adapter is kept in a field as well as returned, because the response handler later
        // checks for and adds the header on this same instance.
        shijieTuijianAdapter = new ShijieTuijianAdapter(ctx);
        return shijieTuijianAdapter;
    }

    @Override
    public void loadData(final boolean refresh) {
        // The current page number is sent as a string. The refresh flag is not read anywhere in
        // this method.
        MyNetClient.getInstance().getPostData(mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {

                // Each response item is wrapped together with its own type value, keeping the
                // original bean inside the wrapper.
                List<MulCirclePostDataBean_tj> list = new ArrayList<>();

                ShijieTuijianBean bean = JsonUtils.parse(data, ShijieTuijianBean.class);
                List<ShijieTuijianBean.ListBean> listBeans = bean.getList();
                for (int i = 0; i < listBeans.size(); i++) {
                    ShijieTuijianBean.ListBean bean1 = listBeans.get(i);
                    list.add(new MulCirclePostDataBean_tj(bean1.getType(),bean1));
                }
                // Items go to comMethod before the header is handled, so the list still fills when
                // no banners come back.
                comMethod(list);

                List<ShijieTuijianBean.BannersBean> banners = bean.getBanners();
                // The header is built at most once per adapter. Later pages that carry banners
                // don't add a second strip, and nothing is added when ZzTool.isNoNull rejects the
                // banner list.
                if (shijieTuijianAdapter.getHeaderView() == null && ZzTool.isNoNull(banners)) {
                    // Inflating against recyclerView with attach set to false gives the header the
                    // list's layout params but leaves attaching to addHeaderView.
                    mHeadview = LayoutInflater.from(ctx).inflate(R.layout.layout_tj_banner, recyclerView, false);
                    RecyclerView mszlbV = (RecyclerView) mHeadview.findViewById(R.id.layout_recyclerView);
                    // setRvAdapterH puts the banner adapter on the inner RecyclerView found in the
                    // header. Each banner uses the layout_shouye_bigcard2 layout.
                    ImgUtils.setRvAdapterH(mszlbV, new MyBaseRvAdapter<ShijieTuijianBean.BannersBean>(ctx, R.layout.layout_shouye_bigcard2, banners) {

                        @Override
                        protected void loadView(MyBaseVHolder holder, ShijieTuijianBean.BannersBean o, int position) {

                            // The loaded bitmap passes through this callback before display:
                            // addColor runs first, then toRoundCorner with 15 is applied to that
                            // result.
                            ImgUtils.setImg_Transform((ImageView) holder.getView(R.id.im_bg), o.getImage(),  new MyOnClick.bitmapSet() {
                                @Override
                                public Bitmap get(Bitmap bitmap) {
                                    Bitmap bitmap2 = BitmapUtils.addColor(bitmap);
                                    Bitmap toRoundCorner = BitmapUtils.toRoundCorner(bitmap2, 15);
                                    return toRoundCorner;
                                }
                            });
                            holder.setText(R.id.tv_title, o.getTitle());
                        }

                        @Override
                        protected void onItemClick(ShijieTuijianBean.BannersBean o, int position) {
                            // The type strings are tested one after another and at most one can
                            // match. A type outside 1 to 6, 12 and 13 does nothing on tap.
                            if ("1".equals(o.getType())) {//话题
                                ActManager.goToHuatiDetailFromAct(ctx, o.getPid());
                            }
                            if ("2".equals(o.getType())) {//动态
                                ActManager.goToPostDetailFromAct(ctx, o.getPid());
                            }
                            if ("3".equals(o.getType())) {//观点
                                ActManager.goToGuandianDetailFromAct(ctx, o.getPid());
                            }
                            if ("4".equals(o.getType())) {//游戏
                                ActManager.goToGameDetailFromAct(ctx, o.getPid());
                            }
                            if ("5".equals(o.getType())) {//用户点评
                                ActManager.goToCommentDetailFromAct(ctx, o.getPid());
                            }
                            if ("6".equals(o.getType())) {//吐槽贴
                                ActManager.goToTucaoDetailFromAct(ctx, o.getPid());
                            }
                            if ("12".equals(o.getType())) {//新社区帖子
                                ActManager.goToDynamicDetailFromAct(ctx, o.getPid());
                            }
                            if ("13".equals(o.getType())) {//链接

                                // Only type 13 uses the banner's URL, opening a web view titled
                                // with the banner title. Every other handled type passes the pid.
                                String url = o.getUrl();
                                ActManager.goToWebView(ctx, o.getTitle(), url);
                            }

                        }
                    });
                    shijieTuijianAdapter.addHeaderView(mHeadview);
                }

                setGuideView();


            }

            @Override
            public void onReceiveError(String message, int code) {

            }
        }));
    }

    private void setGuideView() {

    }
}
