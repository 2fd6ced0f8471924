/*
 * Binds Photo items into grid cells and reports the current selection. A cell flagged as camera at
 * position 0 shows the camera drawable with its check mark hidden. Every other cell passes its
 * isSelect flag to both the image and the check overlay and loads the photo from its path.
 * getSelectedPhotoPaths gathers the selected paths from the adapter data, and setTvRight turns
 * their count into the confirm label.
 */
package com.brirenor.mw.myapplication.widget.photopicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.widget.photopicker.entity.Photo;

import java.util.ArrayList;

public class MyPhotoGridAdapter extends MyBaseRvAdapter<Photo> {

    public MyPhotoGridAdapter(Context ctx) {
        super(ctx, 0);
        addItemType(R.layout.__picker_item_photo);
        addItemType(R.layout.__picker_item_photo);
    }


    @Override
    protected void loadView(MyBaseVHolder holder, Photo data, int position) {
        ImageView iv_photo = (ImageView) holder.getView(R.id.iv_photo);
        ImageView v_selected = (ImageView) holder.getView(R.id.v_selected);

        // Both conditions are needed: a camera-flagged photo at any other position is drawn as an
        // ordinary photo.
        if (data.isCamera() && position == 0) {
            v_selected.setVisibility(View.GONE);
            iv_photo.setScaleType(ImageView.ScaleType.CENTER);
            iv_photo.setImageResource(R.drawable.__picker_camera);
        } else {
            boolean isSelected = data.isSelect();
            v_selected.setSelected(isSelected);
            iv_photo.setSelected(isSelected);
            ImgUtils.setImg(iv_photo, data.getPath());
        }
    }

    @Override
    protected void onItemClick(Photo data, int position) {

    }

    /**
     * Paths keep the order of the adapter data; the result is a new list, empty when nothing is
     * selected.
     */
    public ArrayList<String> getSelectedPhotoPaths() {
        ArrayList<String> selectedPhotoPaths = new ArrayList<>();
        for (Photo photo : mData) {
            if (photo.isSelect()) {
                selectedPhotoPaths.add(photo.getPath());
            }
        }

        return selectedPhotoPaths;
    }

    public void setTvRight(TextView tv_right) {
        int size = getSelectedPhotoPaths().size();
        tv_right.setText("确定(" + size + ")");

        // For example, three selected photos give "确定(3)" in the accent color, while none gives
        // "确定(0)" in grey.
        if (size == 0) {
            tv_right.setTextColor(Color.parseColor("#999999"));
        } else {
            tv_right.setTextColor(Color.parseColor("#ffefbe61"));
        }

    }


}
