/*
 * Shows a full-screen, swipeable gallery of photo paths passed in the launching Intent, with a
 * page counter in the title and a button that saves the current photo to the device. initView
 * normalizes the paths and loads the first image through Glide while a loading dialog is shown.
 * Only then does it call showPager to attach MyRollAdapter at the requested start page. The
 * activity and its adapter share mapBitmap, a cache of loaded drawables keyed by path: the first
 * load fills it, and the adapter reads it before falling back to setImg_Down, which the download
 * button also uses.
 */
package com.brirenor.mw.myapplication.widget.photopicker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyFileUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.DepthPageTransformer;
import com.brirenor.mw.myapplication.view.LoadingDialog;
import com.brirenor.mw.myapplication.widget.largeimage.LargeImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowPhotosActivity extends MyBaseActivityTmp {
    private ViewPager vpView;
    /**
     * Normalized copies of the Intent's photo paths; the adapter and the title counter both read
     * this list.
     */
    private List<String> paths;
    /**
     * Start page from the "current_item" extra, default 0. It is used for the first title and by
     * showPager, and is not updated on swipes.
     */
    private int currentItem;
    private TextView tvTitle;
    private MyRollAdapter myRollAdapter;
    private boolean showDelete;
    /**
     * Drawables already loaded, keyed by normalized path. It is filled by the first-image load and
     * by adapter pages, and is never cleared.
     */
    private Map<String, Drawable> mapBitmap;
    private LoadingDialog loadingDialog;
    private View imDownload;

    @Override
    protected void isImmersionBarEnabled() {
        mImmersionBar.statusBarDarkFont(false).barColor(R.color.transparent).navigationBarColor(R.color.virtualkeyboard).init();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.__picker_activity_photo_pager);
        currentItem = getIntent().getIntExtra("current_item", 0);
        List<String> photos = getIntent().getStringArrayListExtra("photos");
        paths = new ArrayList<>();
        // If ZzTool.isNoNull rejects the extra, paths stays empty, the title shows a total of 0
        // and no image load starts.
        if (ZzTool.isNoNull(photos)){
            for (int i = 0; i <photos.size() ; i++) {
                String path=photos.get(i);
                // "?" is tested before "@", so a path with both is cut only by ZzTool.substring
                // with "?" as the end marker; paths with neither are kept as given.
                if (path.contains("?")){
                    path=ZzTool.substring(path,"","?");
                    paths.add(path);
                }else if (path.contains("@")){
                    path=ZzTool.substring(path,"","@");
                    paths.add(path);
                }else {
                    paths.add(path);
                }
            }
        }
        // The counter is 1-based: current_item 2 with five paths shows "3 / 5".
        tvTitle = setTVTitle((currentItem + 1) + " / " + paths.size());
        showDelete = getIntent().getBooleanExtra("show_delete", true);
        vpView = (ViewPager) findViewById(R.id.vp_view);
        imDownload = findViewById(R.id.im_download);
        imDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelp.getMessageDialog(ctx, "确认下载图片到本地?", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the page shown at click time, which can differ from the start-page
                        // field that this local shadows.
                        int currentItem = vpView.getCurrentItem();
                        String path = paths.get(currentItem);
                        setImg_Down(ctx,path,new MyOnClick.drawable() {
                            @Override
                            public void get(Drawable drawable) {
                                // The result message depends on whether the returned File is a
                                // regular file, checked after the gallery insert.
                                File file = BitmapUtils.saveBitmap(BitmapUtils.drawable2Bitmap(drawable));
                                KLog.log("imgPath",file.getAbsolutePath());
                                MyFileUtils.galleryAddPic(ctx,file.getAbsolutePath());
                                if (file.isFile()){
                                    UIUtils.show(ctx, "下载完成");
                                }else {
                                    UIUtils.show(ctx, "下载失败");
                                }
                            }
                        });
                    }
                });
            }
        });
        mapBitmap = new HashMap<>();
        // The adapter is created only after the first path's image arrives. Page 0 then shows from
        // the cache, and the loading dialog stays up until then. If this load fails, the dialog is
        // dismissed and the adapter is still set.
        if (ZzTool.isNoNull(paths)) {
            if (loadingDialog==null){
                loadingDialog = new LoadingDialog(ctx, "加载中...");
                loadingDialog.show();
            }
            KLog.log("path",paths.get(0));
            // The application context ties this load to the app's lifecycle rather than this
            // activity's.
            Glide.with(ctx.getApplicationContext()).load(paths.get(0)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                    mapBitmap.put(paths.get(0), drawable);
                    showPager();
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    showPager();
                }
            });
        }
        // Keeps five pages on each side of the current one alive, so swiping within that range
        // reuses built pages.
        vpView.setOffscreenPageLimit(5);
        vpView.setPageTransformer(true, new DepthPageTransformer());
        vpView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                tvTitle.setText((position + 1) + " / " + (paths.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Runs from either outcome of the first-image load. The item is set after the adapter, since a
     * pager without an adapter has no pages to select.
     */
    private void showPager() {
        loadingDialog.myDismiss();
        myRollAdapter = new MyRollAdapter(paths);
        vpView.setAdapter(myRollAdapter);
        vpView.setCurrentItem(currentItem);
    }

    /**
     * 加载图片并回调得到的 Drawable
     */
    public void setImg_Down(Context context, String path,MyOnClick.drawable listener) {
        // Only onResourceReady is overridden, so the listener is called only on success. The catch
        // covers exceptions thrown while starting the request, not later load failures.
        try {
            Glide.with(context.getApplicationContext()).load(path).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                    listener.get(drawable);
                }
            });
        }catch (Exception e){
            KLog.log("Exception",path);
        }

    }
    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The pager keys each page by its root view, which isViewFromObject compares against.
     */
    public class MyRollAdapter extends PagerAdapter {
        List<String> paths;

        public MyRollAdapter(List<String> paths) {
            this.paths = paths;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(ctx).inflate(R.layout.layout_addgame, null, false);
            LargeImageView imageView = (LargeImageView) view.findViewById(R.id.tv_mview);
            String path = paths.get(position);
            Drawable bitmap1 = mapBitmap.get(path);
            if (bitmap1 == null) {
                // On a cache miss the page is returned empty and filled when the load finishes.
                // The result is cached, so a rebuilt page for the same path shows at once.
                setImg_Down(imageView.getContext(), path, new MyOnClick.drawable() {
                    @Override
                    public void get(Drawable drawable) {
                        imageView.setImage(drawable);
                        mapBitmap.put(path, drawable);
                    }
                });
            } else {
                KLog.log("bitmap != null","取到");
                imageView.setImage(bitmap1);
            }
            // The view was inflated without a parent, so explicit full-size params are supplied
            // here.
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only the view; its drawable stays in mapBitmap.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
