/*
 * Loads a detail record by id with getGuandianDetail, shows it as a card in a dialog fragment, and
 * lets the user save or share a snapshot of that card. newInstance stores the id in the arguments.
 * initData wires the close and share clicks, starts the request and, once the response is bound to
 * the views, posts a task that opens the share options 500 ms later. The share dialog and the
 * pending task are kept in fields so the close button, the key listener and onDestroyView can
 * reach them. Picking a share option draws svView into a bitmap and then closes the fragment.
 */
package com.brirenor.mw.myapplication.widget.share;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.BaseDialogFragment;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.ShareBean;
import com.brirenor.mw.myapplication.ui.activity.guandiandetail.NewGuandianBean;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyCommonDialog;
import com.brirenor.mw.myapplication.view.MyNestScrollView;
import com.brirenor.mw.myapplication.view.MyWebView;
import com.brirenor.mw.myapplication.view.custom.NeiAndWaiView2;

public class MyShareDialogFragment_guandian extends BaseDialogFragment {
    @BindView(R.id.im_headbg)
    ImageView im_headbg;
    @BindView(R.id.im_userhead)
    ImageView imUserhead;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_view)
    View llView;
    @BindView(R.id.finish)
    View finishView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_neiwai)
    NeiAndWaiView2 tvNeiwai;
    @BindView(R.id.tv_detail)
    MyWebView tvDetail;

    /**
     * Each llView click replaces this with a new dialog, so only the latest one can be dismissed
     * from here.
     */
    private MyCommonDialog shareDialog;
    private String view_id;
    /**
     * Set only after the detail response has been bound, so it stays null if the request fails;
     * onDestroyView checks for that.
     */
    private Runnable autoShowTask;
    @BindView(R.id.sv_view)
    MyNestScrollView svView;
    /**
     * The id is stored under the "title" key, and initData reads it back from there, so initData
     * depends on the arguments set here.
     */
    public static MyShareDialogFragment_guandian newInstance(String url) {
        MyShareDialogFragment_guandian editNickNameDialog = new MyShareDialogFragment_guandian();
        Bundle args = new Bundle();
        args.putString("title", url);
        editNickNameDialog.setArguments(args);
        return editNickNameDialog;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.layout_mysharedialog_guandian;
    }

    @Override
    protected void initData() {
        finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share dialog is null until llView has been clicked once, so it is dismissed
                // only if it was opened.
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
                dismiss();
            }
        });
        llView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
				String[] sha = {"本地保存"};
				//显示分享选项
				shareDialog = ShareUtils.getNewShareDialogOther(ctx, new ShareUtils.OnChecked() {
					@Override
					public void OnChecked(ShareBean info, int pos) {
						// finishView is hidden before svView is drawn into the bitmap, which
						// leaves it out of the snapshot if it sits inside svView. It is not shown
						// again because the fragment is dismissed right after.
						finishView.setVisibility(View.GONE);
						Bitmap bitmap = BitmapUtils.getViewBitmap(svView);
						// Position 5 is handled as the local-save entry. Every other position
						// passes the same bitmap and the chosen ShareBean to
						// ShareUtils.NewSelectShareImg.
						if (pos == 5) {
							//保存到本地
							BitmapUtils.saveBitmap(bitmap);
							UIUtils.show(ctx, "保存成功");
						} else {
							//分享
							ShareUtils.NewSelectShareImg(ctx, info, bitmap);
						}
						// The fragment closes after either branch.
						dismiss();
					}
				}, sha);
				// Any key event closes both the share dialog and the fragment, whether it is Back
				// or another key and whether it is a press or a release. Returning true stops the
				// dialog's own key handling.
				shareDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						shareDialog.dismiss();
						dismiss();
						return true;
					}
				});
			}
        });
        // Reads back the value newInstance stored and uses it as the id for the detail request,
        // with "0" as the second argument.
        view_id = getArguments().getString("title");
        MyNetClient.getInstance().getGuandianDetail(view_id, "0", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                // The title, user and content come from commentsInfo, the tags from viewpoint and
                // the header image from gameData.
                NewGuandianBean parse = JsonUtils.parse(data, NewGuandianBean.class);
                NewGuandianBean.CommentsInfoBean commentsInfoBean = parse.getCommentsInfo();
                tvTitle.setText(commentsInfoBean.getTitle());
                tvDesc.setText(parse.getViewpoint().getTags());
                tvName.setText(commentsInfoBean.getUserInfo().getUsername());
                ImgUtils.setImg_ava(imUserhead,commentsInfoBean.getUserInfo().getHead_photo());
                String content = commentsInfoBean.getContent();
                tvDetail.setData(content, commentsInfoBean.getTitle());
                // Every touch on the web view is consumed, so it never reaches the web view's own
                // handling. Lifting the finger opens the share options, just as a click on llView
                // does.
                tvDetail.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            llView.performClick();
                        }
                        // True if the listener has consumed the event, false otherwise.
                        return true;
                    }
                });
                // The downloaded header image passes through BitmapUtils.addColor before it is set
                // on im_headbg.
                ImgUtils.setImg_Transform(im_headbg, parse.getGameData().getAdv_image(), new MyOnClick.bitmapSet() {
                    @Override
                    public Bitmap get(Bitmap bitmap) {
                        return BitmapUtils.addColor(bitmap);
                    }
                });
                // Hidden when both tags are empty. A single non-empty tag is enough to show the
                // row.
                if (ZzTool.isEmpty(commentsInfoBean.getL_tag()) && ZzTool.isEmpty(commentsInfoBean.getK_tag())) {
                    tvNeiwai.setVisibility(View.GONE);
                } else {
                    tvNeiwai.setVisibility(View.VISIBLE);
                    // The L tag is paired with M_value and the K tag with K_value.
                    tvNeiwai.setText(commentsInfoBean.getL_tag(), commentsInfoBean.getM_value(), commentsInfoBean.getK_tag(), commentsInfoBean.getK_value());
                }
                // Opens the share options without user input half a second after the card is
                // filled, by simulating a click on llView.
                autoShowTask = new Runnable() {
                    @Override
                    public void run() {
                        llView.performClick();
                    }
                };
                // Posted on tvDesc so that onDestroyView can remove it from the same view's queue.
                tvDesc.postDelayed(autoShowTask, 500);
            }

            @Override
            public void onReceiveError(String msg, int code) {

            }
        }));
    }

    @Override
    public void onDestroyView() {
        // Removes the pending prompt before the view is torn down, so it cannot open a share
        // dialog for a closed fragment. The null checks cover a request that never returned data.
        if (tvDesc != null && autoShowTask != null) {
            tvDesc.removeCallbacks(autoShowTask);
        }
        super.onDestroyView();
    }

}
