/*
 * Composes a post from text, two pickers and a reorderable grid of chosen image paths, sends it
 * through MyNetClient, and keeps an unsent draft in MyspUtils storage under keys prefixed by
 * myspTag. initView lays out the screen and the send action, and bindEvent wires the pickers, the
 * image grid and drag reordering. initData then restores the draft, so it must run after both: it
 * needs myspTag from initView and the adapter from bindEvent. picsstrings holds the image paths,
 * and the adapter shows the same paths followed by one "加" add tile, so the two lists share
 * indexes. Back either saves the draft or discards it, and a successful send clears it.
 */
package com.brirenor.mw.myapplication.ui.activity.releasedynamic;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.ui.activity.search.MHSearchBean;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.ShowImgUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.GridItemDecoration;
import com.brirenor.mw.myapplication.view.custom.SelectChanPinView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * description:发布心情界面
 */
public class ReleaseDynamicActivity extends MyBaseActivityTmp {

    @BindView(R.id.content)
    EditText mContent;
    @BindView(R.id.lv_cpin)
    SelectChanPinView lvCpin;
    @BindView(R.id.lv_huati)
    SelectChanPinView lvHuati;
    @BindView(R.id.lv_biaoqian)
    SelectChanPinView lvBiaoqian;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Prefix for every draft key, taken from ctxf in initView; the keys are this prefix plus
     * "mcontent", "gid", "rec_id" and "picsstrings".
     */
    private String myspTag;
    private MyBaseRvAdapter<String> myBaseRvAdapter;
    /**
     * Selected image paths in display order. addPics replaces the whole list, and it stays
     * index-aligned with the adapter data, which has one extra trailing add tile.
     */
    private List<String> picsstrings;
    private Dialog waitDialog;
    /**
     * Filled by the lvBiaoqian picker and sent with the post, but never written to the draft.
     */
    private String biaoqiangid;
    private String biaoqiangname;
    /**
     * Filled from the screen result handled in onActivityResult and restored from the draft; the
     * id and name are saved together.
     */
    private String rec_id;
    /**
     * Filled by the lvCpin picker and restored from the draft; the id and name are saved together.
     */
    private String gid;
    private String recname;
    private String gname;

    @Override
    protected void initView() {
        setContentView(R.layout.releasedynamic_activity);
        ButterKnife.bind(this);
        setTVTitle("发布心情");
        setRightTextFs("发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content is checked untrimmed here, while onBackPressed trims it before
                // deciding whether there is anything to save.
                String mcontent = mContent.getText().toString();
                if (ZzTool.isEmpty(mcontent)) {
                    UIUtils.show(ctx, "请输入发布内容");
                    return;
                }
                // A post of 251 characters is rejected here, before any dialog opens or any
                // request is sent.
                if (mcontent.length() > 250) {
                    UIUtils.show(ctx, "发布内容不能超过250字");
                    return;
                }
                //带图片 多图片
                waitDialog = DialogHelp.getWaitDialog(ctx, "发布中...");
                waitDialog.show();

                // Only the image paths are sent; the add tile exists only in the adapter's copy of
                // the list.
                MyNetClient.getInstance().postDynamics(biaoqiangid, mcontent, gid, rec_id, picsstrings,
                        new MyCallBack(ctx, new MyCallBack.DataCallback() {
                            @Override
                            public void onReceiveData(String data) {
                                UIUtils.show(ctx, "发布成功");
                                waitDialog.dismiss();
                                // After a successful post, the four draft keys are overwritten
                                // with empty strings before the screen closes.
                                MyspUtils.saveStr(ctx, myspTag + "mcontent", "");
                                MyspUtils.saveStr(ctx, myspTag + "gid", "");
                                MyspUtils.saveStr(ctx, myspTag + "rec_id", "");
                                MyspUtils.saveStr(ctx, myspTag + "picsstrings", "");
                                finish();
                            }

                            @Override
                            public void onReceiveError(String errMsg, int errLevel) {
                                // On failure only the dialog closes; the screen stays open with
                                // its input intact, so the user can send again.
                                waitDialog.dismiss();
                            }
                        }));

            }
        });

        // This is set after the send listener is created, which works because the listener only
        // reads it when clicked.
        myspTag = ctxf;
    }

    @Override

    public void onBackPressed() {
        KLog.log(ctx, "onBackPressed");

        final String mcontent = mContent.getText().toString().trim();
        KLog.log("mcontent + gid + rec_id", mcontent + gid + rec_id);
        KLog.log("m picsstrings.size()", picsstrings.size());
        // The prompt appears when there is text, a product or topic id, or at least one image;
        // otherwise the screen closes at once and nothing is saved.
        if (ZzTool.isNoEmpty(ZzTool.isNoEmpty(mcontent, gid, rec_id)) || picsstrings.size() > 0) {
            DialogHelp.getMessageDialog(ctx, "保留此次编辑?", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ids are stored as "id,name"; for example, gid "12" with gname "Tea" is saved
                    // as "12,Tea", which initData splits back into both fields.
                    MyspUtils.saveStr(ctx, myspTag + "mcontent", mcontent);
                    if (ZzTool.isNoEmpty(gid) ) {
                        MyspUtils.saveStr(ctx, myspTag + "gid", gid+","+gname);
                    } else {
                        MyspUtils.saveStr(ctx, myspTag + "gid", "");
                    }
                    if (ZzTool.isNoEmpty(rec_id)) {
                        MyspUtils.saveStr(ctx, myspTag + "rec_id", rec_id+","+recname);
                    } else {
                        MyspUtils.saveStr(ctx, myspTag + "rec_id", "");
                    }
                    // The paths are comma-joined, the same separator addPics splits on when
                    // restoring.
                    MyspUtils.saveStr(ctx, myspTag + "picsstrings", ZzTool.getString(picsstrings, ","));
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining closes the screen without touching storage, so any draft saved
                    // earlier remains.
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed and consumed by returning true, so it always
        // passes through the draft prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void bindEvent() {
        lvCpin.setIsSelect(new MyOnClick.title() {
            @Override
            public void OnClick(String title) {
                // The picker reports its choice as a JSON string, which is parsed into
                // MHSearchBean; only the id and name are kept.
                MHSearchBean jsonparse = JsonUtils.parse(title, MHSearchBean.class);
                gid = jsonparse.getId();
                gname = jsonparse.getName();
            }
        });
        lvBiaoqian.setIsSelect(new MyOnClick.title() {
            @Override
            public void OnClick(String title) {
                MHSearchBean jsonparse = JsonUtils.parse(title, MHSearchBean.class);
                biaoqiangid = jsonparse.getId();
                biaoqiangname = jsonparse.getName();

            }
        });
        myBaseRvAdapter = new MyBaseRvAdapter<String>(ctx, R.layout.selectpic_item) {
            @Override
            protected void loadView(MyBaseVHolder holder, final String itemdata, final int position) {
                // "加" is the add tile: it shows the pic_add drawable and hides the delete button,
                // and every other item is an image path.
                if (!"加".equals(itemdata)) {
                    holder.setImg(R.id.img, itemdata);
                    holder.setVisible(R.id.bt_del, true);
                } else {
                    holder.setVisible(R.id.bt_del, false);
                    ImageView views = (ImageView) holder.getView(R.id.img);
                    views.setImageResource(R.drawable.pic_add);
                }
                holder.getView(R.id.bt_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        DialogHelp.getMessageDialog(ctx, "确认删除选中图片?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removal is by value, so picsstrings loses its first equal path.
                                // The adapter position is looked up again rather than taken from
                                // the bound position, which drags or earlier deletions may have
                                // shifted.
                                picsstrings.remove(itemdata);
                                int current = myBaseRvAdapter.getData().indexOf(itemdata);
                                if (current >= 0) {
                                    myBaseRvAdapter.removeItem(current, mRecyclerView);
                                }
                            }
                        });
                    }
                });

            }

            @Override
            protected void onItemClick(String itemdata, int position) {
                // Any tap, on an image or on the add tile, opens the picker with the current paths
                // comma-joined.
                ShowImgUtils.selectPhoto9(ctx, ZzTool.getString(picsstrings,","));
            }
        };
        GridItemDecoration.addItemDecoration(mRecyclerView, UIUtils.dip2px(10));
        // Four columns, with 10dp spacing from the decoration added above.
        ImgUtils.setRvAdapter(mRecyclerView, new GridLayoutManager(ctx,4),
                myBaseRvAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                // Items drag in all four directions; the last position, which addPics always fills
                // with the add tile, gets no drag flags and so stays put.
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                int swipeFlags = 0;//侧滑动删除
                if (viewHolder.getAdapterPosition() == myBaseRvAdapter.getData().size() - 1) {
                    dragFlags = 0;
                }
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到移动的ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // Dropping onto the add tile is refused, which keeps it last.
                if (toPosition == myBaseRvAdapter.getData().size() - 1) {
                    return false;
                }
                // Swapping both lists at the same indexes keeps them aligned; for example, paths
                // [a,b,c] with adapter [a,b,c,加], after dragging position 0 onto 2, become [c,b,a]
                // and [c,b,a,加].
                Collections.swap(myBaseRvAdapter.getData(), fromPosition, toPosition);
                Collections.swap(picsstrings, fromPosition, toPosition);
                myBaseRvAdapter.notifyItemMoved(fromPosition, toPosition);

                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        helper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    protected void initData() {
        KLog.log("initData", "initData");

        String savedmcentent = MyspUtils.getStr(ctx, myspTag + "mcontent");
        String savedgid = MyspUtils.getStr(ctx, myspTag + "gid");
        String svaedrecid = MyspUtils.getStr(ctx, myspTag + "rec_id");
        if(ZzTool.isNoEmpty(savedmcentent)){
            mContent.setText(savedmcentent);
        }
        // The saved "id,name" value is split at commas: piece 0 becomes the id and piece 1 the
        // name shown in the picker.
        if(ZzTool.isNoEmpty(savedgid)){
            String[]split=savedgid.split(",");
            gid=split[0];
            gname=split[1];
            lvCpin.setName(gname, gid);
        }
        if(ZzTool.isNoEmpty(svaedrecid)){
            String[]split=svaedrecid.split(",");
            rec_id=split[0];
            recname=split[1];
            lvHuati.setName(recname,rec_id);
        }
        // This local shadows the field. addPics runs whether or not any paths were saved, and this
        // call is what first fills the grid with the add tile.
        String picsstrings= MyspUtils.getStr(ctx, myspTag + "picsstrings");
        addPics(picsstrings);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo result for request code 666 carries a comma-joined path string in
        // "selected_photos", which replaces the whole current selection.
        if (requestCode == 666 && resultCode == RESULT_OK && data != null) {
            String selectedPics = data.getStringExtra("selected_photos");
            addPics(selectedPics);
        }
        // A result with code 105 for request 120 carries "id" and "name" extras, which fill the
        // lvHuati picker.
        if (resultCode == 105 && requestCode == 120) {
             rec_id = data.getStringExtra("id");
             recname = data.getStringExtra("name");
            lvHuati.setName(recname,rec_id);
        }
    }

    /**
     * Rebuilds both lists from a comma-separated string. For example, "p1,p2" gives picsstrings
     * [p1,p2] and adapter data [p1,p2,加]. The copy keeps the add tile out of picsstrings.
     */
    private void addPics(String selectedPics) {
        KLog.log("selectedPics", selectedPics);
        picsstrings = ZzTool.getList(selectedPics, ",");
        List<String> list = new ArrayList<>();
        list.addAll(picsstrings);
        list.add("加");
        myBaseRvAdapter.setData(list);
    }


}
