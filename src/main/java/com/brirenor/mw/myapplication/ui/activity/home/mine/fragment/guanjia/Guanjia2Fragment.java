/*
 * Shows a three-column grid of either hangers or medals, chosen by the index argument, and mirrors
 * the user's choice into a preview held by the GuajianFragment passed to setFrag. newInstance
 * stores the index, and initData reads it back and makes one hangerList request. The response
 * builds the adapter for the chosen list after marking the item whose id matches the user's
 * current one. Tapping an item the user does not own opens a detail dialog. Tapping an owned one
 * toggles its selection, clears the previous one through lastposition and updates the preview
 * images and ids. Hanger cells and the preview show the round head photo composited with a pendant
 * by getGuajian, which caches each composite in map under its pendant URL.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.guanjia;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.GuajianBean;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.GuajianFragment;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.GridItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Guanjia2Fragment extends MyBaseFragment {
    @BindView(R.id.layout_recyclerView)
    protected RecyclerView recyclerView;
    /**
     * Chooses the list: "2" shows hangers, and any other value shows medals. It is read from the
     * arguments in initData.
     */
    private String index;
    private MyBaseRvAdapter<GuajianBean.HangerListBean> myBaseRvAdapter;
    private List<GuajianBean.HangerListBean> hanger_list;
    private List<GuajianBean.MedalListBean> medal_list;
    private GuajianBean.MedalListBean medalListBean;
    /**
     * Adapter position of the selected item in whichever list is shown, or -1 when none is
     * selected. One field serves both branches because each response builds only one of the two
     * adapters.
     */
    private int lastposition = -1;
    /**
     * Preview host set through setFrag. It may be null, so every use checks it first.
     */
    private GuajianFragment mGuajianFragment;
    /**
     * Composite bitmaps keyed by pendant URL, written by getGuajian callbacks and read by hanger
     * taps. It is created in initData before the request is made, so the callbacks always find it.
     */
    private Map<String, Bitmap> map;

    /**
     * initData reads index with getArguments(), so instances should be created through this
     * factory.
     */
    public static Guanjia2Fragment newInstance(String index) {
        Guanjia2Fragment guanjia2Fragment = new Guanjia2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("index", index);
        guanjia2Fragment.setArguments(bundle);
        return guanjia2Fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void bindEvent() {
        // Each grid row holds three cells, and nested scrolling is turned off for the list.
        recyclerView.setLayoutManager(new GridLayoutManager(ctx, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        // The first two decoration arguments are 15dp converted to pixels by UIUtils.dip2px.
        recyclerView.addItemDecoration(new GridItemDecoration(UIUtils.dip2px(15), UIUtils.dip2px(15), 0, false));
    }

    @Override
    public void initData() {
        map = new HashMap<>();
        index = getArguments().getString("index");
        // The adapter is built only inside this callback, so the grid stays empty until the
        // response arrives. The same response carries both lists and the user info.
        MyNetClient.getInstance().hangerList(new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String result) {
                GuajianBean guajianBean = JsonUtils.parse(result, GuajianBean.class);
                hanger_list = guajianBean.getHanger_list();
                // Captured by the adapter below, so every bind and every tap composites with this
                // same head photo.
                String head_photo = guajianBean.getUser_info().getHead_photo();
                if ("2".equals(index)) {
                    String id = guajianBean.getUser_info().getUser_hanger().getId();

                    // Marks the item whose id equals the user's current hanger id and records its
                    // position. If several items match, lastposition ends on the last one; if none
                    // match, it stays -1.
                    for (int i = 0; i < hanger_list.size(); i++) {
                        GuajianBean.HangerListBean hangerListBean = hanger_list.get(i);
                        String hangerListBeanId = hangerListBean.getId();
                        if (id.equals(hangerListBeanId)) {
                            hangerListBean.setSelect(true);
                            lastposition = i;
                        }
                    }
                    KLog.log("hanger_list.size()", hanger_list.size());

                    myBaseRvAdapter = new MyBaseRvAdapter<GuajianBean.HangerListBean>(ctx, R.layout.guajian_item, hanger_list) {
                        @Override
                        protected void loadView(MyBaseVHolder holder, final GuajianBean.HangerListBean model, final int position) {
                            ImageView avatar = holder.getView(R.id.avatar);
                            RelativeLayout rl_ll = holder.getView(R.id.rl_ll);
                            // Highlight comes only from isSelect(), so every selection change
                            // below is followed by notifyItemChanged for that position.
                            if (model.isSelect()) {
                                rl_ll.setBackgroundResource(R.drawable.shape_2glod6);
                            } else {
                                rl_ll.setBackgroundColor(Color.WHITE);
                            }
                            holder.setText(R.id.tv_name, model.getName());
                            // Owned items (isHaving "1") get the colour pendant and hide im_whde,
                            // while other items get the gray pendant and show it. The composite is
                            // rebuilt on every bind.
                            if ("1".equals(model.getIsHaving())) {
                                getGuajian(avatar, head_photo, model.getPendant_img());
                                holder.setVisible(R.id.im_whde, false);
                            } else {
                                holder.setVisible(R.id.im_whde, true);
                                getGuajian(avatar, head_photo, model.getPendant_img_gray());
                            }
                        }

                        @Override
                        protected void onItemClick(GuajianBean.HangerListBean model, int position) {
                            // Items the user does not own only open a dialog (type 1, with the
                            // head photo) and leave the selection unchanged.
                            if (!"1".equals(model.getIsHaving())) {
                                DialogHelp.getDialogShowImg_Gj(ctx, 1, model.getPendant_img(), head_photo, model.getName(), model.getNode(), new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                    }
                                });
                            } else {
                                // Clearing the previous item first keeps at most one item
                                // selected. With item 1 selected, tapping item 4 unselects 1 and
                                // selects 4. Tapping 4 again toggles it off while lastposition
                                // stays 4, so a later tap elsewhere clears 4 again without effect.
                                if (lastposition != -1) {
                                    if (position != lastposition) {
                                        hanger_list.get(lastposition).setSelect(false);
                                        notifyItemChanged(lastposition);
                                    }
                                }
                                model.setSelect(!model.isSelect());
                                notifyItemChanged(position);
                                lastposition = position;

                                // Reuses the composite cached under the colour pendant URL by an
                                // earlier bind. If that download has not finished yet, null is
                                // passed to the preview.
                                Bitmap bitmap = map.get(model.getPendant_img());
                                if (mGuajianFragment != null) {
                                    if (model.isSelect()) {
                                        mGuajianFragment.setBitmap(bitmap);
                                        mGuajianFragment.setGjId(model.getId());
                                    } else {
                                        // Deselecting recomposes the preview head with an empty
                                        // pendant URL and clears the chosen hanger id.
                                        getGuajian(mGuajianFragment.imHead, head_photo, "");
                                        mGuajianFragment.setGjId("");
                                    }
                                }
                            }
                        }
                    };

                    recyclerView.setAdapter(myBaseRvAdapter);
                    if (mGuajianFragment != null) {
                        // The preview starts from the user's current hanger image, name and shown
                        // medal. The medal view is hidden when the medal image is empty.
                        getGuajian(mGuajianFragment.imHead, head_photo, guajianBean.getUser_info().getUser_hanger().getImage());
                        mGuajianFragment.tvName.setText(guajianBean.getUser_info().getUsername());
                        String medal_img = guajianBean.getUser_info().getUser_medal_show().getMedal_img();
                        if (ZzTool.isNoEmpty(medal_img)) {
                            mGuajianFragment.imXunzhang.setVisibility(View.VISIBLE);
                            ImgUtils.setImg(mGuajianFragment.imXunzhang, medal_img);
                        } else {
                            mGuajianFragment.imXunzhang.setVisibility(View.GONE);
                        }
                        // The original hanger id is kept apart from the chosen id that taps set
                        // through setGjId.
                        mGuajianFragment.setYuanGjId(guajianBean.getUser_info().getUser_hanger().getId());
                    }
                } else {
                    //设置原始勋章
                    if (mGuajianFragment != null) {
                        mGuajianFragment.setYuanXzId(guajianBean.getUser_info().getUser_medal_show().getId());
                    }

                    medal_list = guajianBean.getMedal_list();
                    String id = guajianBean.getUser_info().getUser_medal_show().getId();
                    // Same rule as for hangers: the item matching the user's shown medal id is
                    // selected, and the last match wins.
                    for (int i = 0; i < medal_list.size(); i++) {
                        medalListBean = medal_list.get(i);
                        String medalid = medalListBean.getId();
                        if (id.equals(medalid)) {
                            medalListBean.setSelect(true);
                            lastposition = i;
                        }
                    }
                    MyBaseRvAdapter<GuajianBean.MedalListBean> baseRvAdapter = new MyBaseRvAdapter<GuajianBean.MedalListBean>(ctx, R.layout.guajian_item, medal_list) {
                        @Override
                        protected void loadView(MyBaseVHolder holder, final GuajianBean.MedalListBean model, final int position) {
                            RelativeLayout rl_ll = holder.getView(R.id.rl_ll);
                            holder.setText(R.id.tv_name, model.getName());
                            if (model.isSelect()) {
                                rl_ll.setBackgroundResource(R.drawable.shape_2glod6);
                            } else {
                                rl_ll.setBackgroundColor(Color.WHITE);
                            }
                            if ("1".equals(model.getIsHaving())) {
                                // Medal images are loaded directly into the cell with no
                                // compositing, so this branch never touches map.
                                holder.setImg(R.id.avatar, model.getMedal_img());
                                holder.setVisible(R.id.im_whde, false);
                            } else {
                                holder.setImg(R.id.avatar, model.getMedal_img_gray());
                                holder.setVisible(R.id.im_whde, true);
                            }
                        }

                        @Override
                        protected void onItemClick(GuajianBean.MedalListBean model, int position) {
                            if (!"1".equals(model.getIsHaving())) {
                                // Medal dialogs use type 0 and an empty head photo, unlike the
                                // hanger dialog.
                                DialogHelp.getDialogShowImg_Gj(ctx, 0, model.getMedal_img(), "", model.getName(), model.getNode(), new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {

                                    }
                                });
                            } else {
                                if (lastposition != -1) {
                                    if (position != lastposition) {
                                        medal_list.get(lastposition).setSelect(false);
                                        notifyItemChanged(lastposition);
                                    }
                                }
                                model.setSelect(!model.isSelect());
                                notifyItemChanged(position);
                                lastposition = position;

                                // A selected medal is shown in the preview and its id is set.
                                // Deselecting hides the medal view and sets an empty id.
                                if (mGuajianFragment != null) {
                                    if (model.isSelect()) {
                                        mGuajianFragment.imXunzhang.setVisibility(View.VISIBLE);
                                        ImgUtils.setImg(mGuajianFragment.imXunzhang, model.getMedal_img());
                                        mGuajianFragment.setXzId(model.getId());
                                    } else {
                                        mGuajianFragment.imXunzhang.setVisibility(View.GONE);
                                        mGuajianFragment.setXzId("");
                                    }
                                }
                            }
                        }
                    };


                    recyclerView.setAdapter(baseRvAdapter);


                }
            }

            @Override
            public void onReceiveError(String msg, int flag) {

            }
        }));
    }

    /**
     * Two chained asynchronous downloads: the head image first, then the pendant, with the result
     * set on im only after both finish. Because loadView calls this on every bind, im is tagged
     * with the pendant URL and a late result is set only if the tag still matches.
     */
    public void getGuajian(final ImageView im, final String url, final String guanjianurl) {
        // The tag is set before either download starts, so a newer call on the same view replaces
        // the URL that the callbacks compare against.
        im.setTag(R.id.avatar, guanjianurl);

        ImgUtils.setImg_Down(im.getContext(), url, new MyOnClick.bitmap() {
            @Override
            public void get(final Bitmap headbm) {
                //头像圆形
                final Bitmap bitmap = BitmapUtils.scaleByWidthHeight(BitmapUtils.toRound(headbm), UIUtils.dip2px(50), UIUtils.dip2px(50));
                // With an empty pendant URL, the bundled placeholder becomes the 70dp base and the
                // 50dp head is drawn centred on top by createWaterMaskBitmap2. Otherwise the
                // pendant is downloaded and createWaterMaskBitmap places the head beneath it.
                if (ZzTool.isEmpty(guanjianurl)) {
                    // getResources() needs the fragment to still be attached when this download
                    // callback runs.
                    Bitmap nocontent = BitmapFactory.decodeResource(Guanjia2Fragment.this.getResources(), R.drawable.icon_gunjian999);
                    Bitmap logo70 = BitmapUtils.scaleByWidthHeight(nocontent, UIUtils.dip2px(70), UIUtils.dip2px(70));
                    Bitmap bitmap1 = createWaterMaskBitmap2(bitmap, logo70);
                    if (TextUtils.equals(guanjianurl, (String) im.getTag(R.id.avatar))) {
                        im.setImageBitmap(bitmap1);
                    }
                    // Cached even when the tag no longer matches, so a later tap can still reuse
                    // the composite.
                    map.put(guanjianurl, bitmap1);

                } else {
                    //挂件
                    ImgUtils.setImg_Down(im.getContext(), guanjianurl, new MyOnClick.bitmap() {
                        @Override
                        public void get(Bitmap mdbitmap) {
                            // The pendant is scaled to 70dp, larger than the 50dp head, so the
                            // head fits inside the pendant's frame.
                            Bitmap md_bitmap = BitmapUtils.scaleByWidthHeight(mdbitmap, UIUtils.dip2px(70), UIUtils.dip2px(70));
                            Bitmap bitmap1 = createWaterMaskBitmap(bitmap, md_bitmap);
                            if (TextUtils.equals(guanjianurl, (String) im.getTag(R.id.avatar))) {
                                im.setImageBitmap(bitmap1);
                            }
                            map.put(guanjianurl, bitmap1);

                        }
                    });
                }


            }
        });


    }


    /**
     * Creates a canvas the size of src and draws watermark (the head) horizontally centred at
     * 14/20 of the spare height, then draws src over it. With a 210px pendant and a 150px head:
     * left = 60/2 = 30 and top = 60*14/20 = 42. Both offsets use int division before widening to
     * float, so an odd gap drops the half pixel.
     */
    public Bitmap createWaterMaskBitmap(Bitmap watermark, Bitmap src) {//touxiang ,guanjian
        int w = src.getWidth();
        int h = src.getHeight();
        int ww = watermark.getWidth();
        int wh = watermark.getHeight();
        float left = (w - ww) / 2;
        float top = (h - wh) * 14 / 20;
        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        //创建一个新的和SRC长度宽度一样的位图
        Canvas cv = new Canvas(newb);
        cv.drawBitmap(watermark, left, top, null);//水平居中、偏下画入头像
        cv.drawBitmap(src, 0, 0, null);//在0，0坐标开始画入src
        return newb;
    }
    /**
     * Uses the same canvas size as src, but draws src first and watermark on top, centred in both
     * directions. A 210px base and a 150px head give left = top = 30.
     */
    public Bitmap createWaterMaskBitmap2(Bitmap watermark, Bitmap src) {//touxiang ,guanjian
        int w = src.getWidth();
        int h = src.getHeight();
        int ww = watermark.getWidth();
        int wh = watermark.getHeight();
        float left = (w - ww) / 2;
        float top = (h - wh)  / 2;
        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        //创建一个新的和SRC长度宽度一样的位图
        Canvas cv = new Canvas(newb);
        cv.drawBitmap(src, 0, 0, null);//在0，0坐标开始画入src
        cv.drawBitmap(watermark, left, top, null);//在src的中心画入头像
        return newb;
    }


    /**
     * Must be called before the hangerList response arrives, or initData skips the initial preview
     * setup and taps before the call leave the preview unchanged.
     */
    public void setFrag(GuajianFragment mGuajianFragment) {
        this.mGuajianFragment = mGuajianFragment;
    }
}
