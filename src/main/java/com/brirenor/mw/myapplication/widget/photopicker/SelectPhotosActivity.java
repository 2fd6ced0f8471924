/*
 * Lets the user pick up to a set number of photos from device albums, optionally adding new ones
 * with the camera, and returns the picked paths joined by commas. bindEvent reads the intent
 * extras and builds the grid adapter, the confirm button and the album popup. initData then loads
 * albums through PhotoDirectoryLoader and shows the all-photos album. The load callback uses
 * adapters created in bindEvent, so bindEvent must have run first. Selection lives in the Photo
 * objects the grid shows, and caller-preselected paths are reapplied from originalPhotos whenever
 * an album is shown.
 */
package com.brirenor.mw.myapplication.widget.photopicker;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListBaseAdapter;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyFileUtils;
import com.brirenor.mw.myapplication.utils.ShowImgUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.widget.photopicker.entity.Photo;
import com.brirenor.mw.myapplication.widget.photopicker.entity.PhotoDirectory;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择
 */
public class SelectPhotosActivity extends MyBaseActivityTmp {
    private MyPhotoGridAdapter photoGridAdapter;
    /**
     * Passed to the loader and never set to true here, so GIF images are left out.
     */
    private boolean showGif = false;
    private ListPopupWindow listPopupWindow;
    /**
     * Null until the loader callback runs; index 0 is the all-photos album, and popup positions
     * index this list directly.
     */
    private List<PhotoDirectory> mMydirectories;

    private ListBaseAdapter listAdapter;
    private boolean hasCamera = true;
    /**
     * Paths passed in the "selectedPics" extra, checked by setPicData on every album switch.
     */
    private   ArrayList<String> originalPhotos;
    /**
     * Upper limit on ticked photos, taken from the "selectedNum" extra and 9 when it is absent.
     */
    private int selectedNum;
    private TextView tvRight;
    private boolean previewEnable = false;

    @Override
    protected void initView() {
        setContentView(R.layout.__picker_activity_photo_picker);
    }

    @Override
    protected void bindEvent() {
        setTVTitle("");
        tvRight = setRightText("确定(0)", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                ArrayList<String> selectPhotos = photoGridAdapter.getSelectedPhotoPaths();
                // An empty selection shows a toast and keeps the picker open.
                if (selectPhotos.size() == 0) {
                    UIUtils.show(ctx, "请选择至少一张图片");
                    return;
                }
                String path = "";
                // Joins the paths with commas; for example, ["/a.jpg", "/b.jpg"] becomes
                // "/a.jpg,/b.jpg".
                for (int i = 0; i < selectPhotos.size(); i++) {
                    if (i == 0) {
                        path += selectPhotos.get(i);
                    } else {
                        path += "," + selectPhotos.get(i);
                    }
                }
                KLog.log("path", path);
                intent.putExtra("selected_photos", path);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Starts in the accent color; setTvRight recolors it by count once the first album is
        // shown.
        tvRight.setTextColor(Color.parseColor("#ffefbe61"));
        String selectedPhotos = getIntent().getStringExtra("selectedPics");
        hasCamera = getIntent().getBooleanExtra("hasCamera", true);
        selectedNum = getIntent().getIntExtra("selectedNum", 9);
        KLog.log("selectedNum", selectedNum);
        originalPhotos = ZzTool.getList(selectedPhotos,",");
        photoGridAdapter = new MyPhotoGridAdapter(ctx);
        photoGridAdapter.setMyItemClick(new MyBaseRvAdapter.MyItemClick() {
            @Override
            public void onItemClick(int position) {
                Photo model = (Photo) photoGridAdapter.getData().get(position);
                int selectedSize = photoGridAdapter.getSelectedPhotoPaths().size();
                // The limit check runs before the camera check. With selectedNum 9 and nine photos
                // ticked, both a new photo and the camera tile are refused, while tapping a ticked
                // photo still unticks it.
                if (!model.isSelect() && selectedSize >= selectedNum) {
                    UIUtils.show(ctx, "每次最多可以选择" + selectedNum + "张图片");
                    return;
                }

                if (model.isCamera() && position == 0) {
                    ShowImgUtils.selectByCamera(ctx);
                } else {
                    model.setSelect(!model.isSelect()); //反向选择
                    // Removing the path here stops setPicData from ticking this photo again when
                    // another album is shown.
                    if (!model.isSelect() && originalPhotos != null) {
                        originalPhotos.remove(model.getPath());
                    }
                    photoGridAdapter.notifyItemChanged(position);
                }
                photoGridAdapter.setTvRight(tvRight);
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(ctx, 4));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(photoGridAdapter);
        final Button btSwitchDirectory = (Button) findViewById(R.id.button);
        // Positions in this list match mMydirectories because initData gives it that same list,
        // which is why onItemClick can index mMydirectories directly.
        listAdapter = new ListBaseAdapter<PhotoDirectory>(ctx, R.layout.__picker_item_directory, new ArrayList<PhotoDirectory>()) {
            @Override
            protected void loadView(ViewHolder holder, PhotoDirectory data, int position) {
                holder.setImageUri(R.id.iv_dir_cover, data.getCoverPath());
                holder.setText(R.id.tv_dir_name, data.getName());
                holder.setText(R.id.tv_dir_count, data.getPhotos().size() + " 张");
            }

            @Override
            protected void onItemClick(PhotoDirectory data, int position) {
                listPopupWindow.dismiss();
                PhotoDirectory directory = mMydirectories.get(position);
                btSwitchDirectory.setText(directory.getName());
                setPicData(position);
            }
        };
        // The listener reads listPopupWindow at click time, so it works even though the popup is
        // created below.
        btSwitchDirectory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listPopupWindow.isShowing()) {
                    listPopupWindow.dismiss();
                } else {
                    listPopupWindow.show();
                }
            }
        });
        listPopupWindow = new ListPopupWindow(ctx);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        listPopupWindow.setAnchorView(btSwitchDirectory);
        listPopupWindow.setAdapter(listAdapter);
        listPopupWindow.setModal(true);
        listPopupWindow.setDropDownGravity(Gravity.BOTTOM);

    }


    @Override
    protected void initData() {
        new PhotoDirectoryLoader().getPhotos(this, showGif, new PhotoDirectoryLoader.PhotosResultCallback() {
            @Override
            public void onResultCallback(List<PhotoDirectory> directories) {
                mMydirectories = directories;
                // Shows the all-photos album first, since the loader puts it at index 0.
                setPicData(0);
                listAdapter.setData(mMydirectories);
                // With more than four albums, the popup height is fixed at 640 pixels; otherwise
                // it keeps its default height.
                if (listAdapter.getCount() > 4 && null != listPopupWindow) {
                    listPopupWindow.setHeight(640);
                }
                // 0 equals PhotoDirectoryLoader.INDEX_ALL_PHOTOS; destroying the loader stops
                // further deliveries, so media changes while the picker is open do not rebuild the
                // grid.
                getLoaderManager().destroyLoader(0);
            }
        });
    }

    /**
     * Rebuilds the grid for album i: an optional camera placeholder at cell 0, then the album's
     * photos, then a tick on every photo whose path is in originalPhotos. For example, with the
     * camera on and "/a.jpg" fourth in the album, cell 4 is ticked. Ticks are only ever added
     * here, never cleared.
     */
    private void setPicData(int i) {
        List<Photo> photos = new ArrayList<>();
        if (hasCamera) {
            Photo model = new Photo(0, "", false);
            model.setCamera(true);
            photos.add(model);
        }
        // mMydirectories must already be loaded; a call before the loader callback throws
        // NullPointerException.
        photos.addAll(mMydirectories.get(i).getPhotos());
        if (ZzTool.isNoNull(originalPhotos)) {
            for (int i1 = 0; i1 < originalPhotos.size(); i1++) {
                String originalPhoto = originalPhotos.get(i1);
                for (int i2 = 0; i2 < photos.size(); i2++) {
                    Photo model = photos.get(i2);
                    if (originalPhoto.equals(model.getPath())) {
                        model.setSelect(true);
                    }
                }
            }
        }
        photoGridAdapter.setData(photos);
        photoGridAdapter.setTvRight(tvRight);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = ShowImgUtils.getResultPath(ctx, requestCode, resultCode, data);
        // Only a non-empty path from ShowImgUtils.getResultPath is handled; any other result is
        // ignored.
        if (ZzTool.isNoEmpty(path)) {
            MyFileUtils.galleryAddPic(ctx,path);
            List<Photo> arrayList = photoGridAdapter.getData();
            // The new photo is already ticked and uses its path's hash as id. It goes right after
            // the camera tile when cell 0 is that tile, otherwise first. It lives only in the
            // adapter list, not in any album, so it disappears when setPicData runs again.
            if (ZzTool.isNoNull(arrayList ) && arrayList.get(0).isCamera()) {
                arrayList.add(1, new Photo(path.hashCode(), path, true));
            } else {
                arrayList.add(0, new Photo(path.hashCode(), path, true));
            }
            photoGridAdapter.setData(arrayList);
            photoGridAdapter.setTvRight(tvRight);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button leaves through onBackPressed without setting a result.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
