/*
 * Lets the user write feedback and a contact line, attach images picked one at a time, and post
 * them all. The images appear in a four-column grid whose last tile is the "加" add entry. A picker
 * result arrives in onActivityResult, which appends the path and moves the add entry back to the
 * end. Each image tile's delete button removes that image after the user confirms. On submit, the
 * paths are sent without the add entry, and the screen closes on success. The datas list is
 * created in initView, so it must run before any picker result is handled.
 */
package com.brirenor.mw.myapplication.ui.activity.mineactivity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.ShowImgUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;
import java.util.List;

public class UserfeedbackActivity extends MyBaseActivityTmp {

    @BindView(R.id.mEdit_user_feedback)
    EditText mEditUserFeedback;
    @BindView(R.id.mEdt_contact_way)
    EditText mEdtContactWay;

    private   RecyclerView  mRecyclerView;
    /**
     * Holds the image paths in display order plus one "加" entry for the add tile; it is handed to
     * the adapter, and each change is followed by a notify or setData call.
     */
    private List<String> datas;
    private MyBaseRvAdapter<String> myBaseRvAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_user_feedback);
        ButterKnife.bind(this);
        setTVTitle("用户反馈");
        setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contactWay = mEdtContactWay.getText().toString();
                String userFeedback = mEditUserFeedback.getText().toString();
                // Copies the list so that dropping the add entry does not change the grid;
                // remove(Object) takes out only the first "加", and the other code keeps just one.
                List<String> paths = new ArrayList<>(datas);
                paths.remove("加");
                // Only success is acted on: a toast, then finish closes the screen.
                MyNetClient.getInstance().postFeedback(userFeedback, contactWay, paths, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String data) {
                        UIUtils.show(ctx, "提交完成");
                        finish();
                    }

                    @Override
                    public void onReceiveError(String errorStr, int code) {

                    }
                }));
            }
        });

        //============初始化列表================//
        mRecyclerView =  (RecyclerView) findViewById(R.id.recyclerView);
        datas = new ArrayList<>();
        // The grid starts with only the add tile.
        datas.add("加");
        myBaseRvAdapter = new MyBaseRvAdapter<String>(ctx, R.layout.selectpic_item, datas) {

            @Override
            protected void loadView(MyBaseVHolder holder, final String item, final int position) {
                // A path tile shows its image with the delete button visible; the add tile shows
                // the add icon and hides the button.
                if (!"加".equals(item)) {
                    holder.setImg(R.id.img, item);
                    holder.setVisible(R.id.bt_del, true);
                } else {
                    holder.setVisible(R.id.bt_del, false);
                    ImageView img = (ImageView) holder.getView(R.id.img);
                    img.setImageResource(R.drawable.pic_add);

                }
                // The listener is set on every row, but the button is hidden on the add tile, so
                // only image tiles can be deleted.
                holder.getView(R.id.bt_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelp.getMessageDialog(ctx, "确认删除选中图片?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Looks the item up by value instead of using the bound position,
                                // because positions shift after earlier removals; with duplicate
                                // paths, the first equal entry is removed.
                                int index = datas.indexOf(item);
                                if (index >= 0) {
                                    datas.remove(index);
                                    notifyItemRemoved(index);
                                }
                            }
                        });
                    }
                });


            }

            @Override
            protected void onItemClick(String itemData, int position) {
                // Every tile, not only the add tile, opens the picker.
                showdialog();

            }
        };

        ImgUtils.setRvAdapter(mRecyclerView, new GridLayoutManager(ctx, 4), myBaseRvAdapter);


    }
    public void showdialog() {
        ShowImgUtils.selectByPhoto(ctx);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A path is added only if it passes ZzTool.isNoEmpty; otherwise the list is left as it is.
        String resultPath = ShowImgUtils.getResultPath(ctx, requestCode, resultCode, data);
        if (ZzTool.isNoEmpty(resultPath)) {
            // Keeps the add tile last, e.g. ["a","加"] plus "b" becomes ["a","加","b"], then
            // ["a","b"], then ["a","b","加"].
            datas.add(resultPath);
            datas.remove("加");
            datas.add("加");
            myBaseRvAdapter.setData(datas);
        }
    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected void initData() {

    }
}
