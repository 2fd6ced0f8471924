/*
 * Displays the image at the path returned by ActTo.title in a crop view, in one of two modes
 * chosen by the value of ActTo.position. When that value is "显示", the crop view shows selection
 * info and the done button only asks for a new width#height ratio. Otherwise the selection is
 * locked to 1:1 with an output height of 100. In that mode the done button saves the cropped
 * bitmap through BitmapUtils.saveBitmap and returns its absolute path as the "data" extra with
 * RESULT_OK.
 */
package com.brirenor.mw.myapplication.widget.photopicker;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyCropImageView;

import java.io.File;

/**
 * 图片剪切
 */
public class MyCropImageActivity extends MyBaseActivityTmp {
    /**
     * Set once in initView and read by the done button to choose between the ratio dialog and
     * saving and returning.
     */
    private boolean isSelectShowInfo = false;

    @Override
    protected void initView() {
        setContentView(R.layout.mycropimage_activity);
        setTVTitle("");
        String path = ActTo.title(ctx);
        String position = ActTo.position(ctx);
        final MyCropImageView mCropView = (MyCropImageView) findViewById(R.id.CropImageView);
        Button mButtonDone = (Button) findViewById(R.id.Button_crop);
        // Comparing from the literal side means a null position just leaves the activity in return
        // mode.
        if ("显示".equals(position)) {
            isSelectShowInfo = true;
        }
        // The 1:1 ratio and output height of 100 apply only in return mode; info mode keeps the
        // crop view's own defaults.
        if (!isSelectShowInfo) {
            mCropView.setCustomRatio(1, 1);
            mCropView.setOutputHeight(100);
        }
        mCropView.setSelectShowInfo(isSelectShowInfo);
        // The file is decoded at full size, with no sampling options.
        mCropView.setImageBitmap(BitmapFactory.decodeFile(path));
        mButtonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectShowInfo) {
                    DialogHelp.getEditTextDialog(ctx, "输入选择区域宽高比以#号分割", "确定", new MyOnClick.title() {
                        @Override
                        public void OnClick(String data) {
                            KLog.log("data", data);
                            // For input "16#9" the split gives ["16", "9"] and the selection
                            // becomes 16:9; anything after a second "#" is ignored.
                            String[] arry = data.split("#");
                            // input without a "#" separator has no second value
                            if (arry.length < 2) {
                                return;
                            }
                            mCropView.setCustomRatio(ZzTool.parseInt(arry[0]), ZzTool.parseInt(arry[1]));
                        }
                    });
                } else {
                    File f = BitmapUtils.saveBitmap(mCropView.getCroppedBitmap());
                    Intent intent = new Intent();
                    intent.putExtra("data", f.getAbsolutePath());
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }
}
