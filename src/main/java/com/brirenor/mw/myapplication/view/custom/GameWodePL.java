/*
 * A card for the current user's own review of a game: setText hides the whole card unless the
 * review has both an id and content, and otherwise fills the text and the author header. The edit
 * icon opens a share dialog; picking a target requests a share address for the review, parses the
 * JSON reply to ShareData and hands it to ShareUtils.doSelectItem. A click anywhere else on the
 * card opens the review's detail page.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.ShareBean;
import com.brirenor.mw.myapplication.reponse.ShareData;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment.newDetailBean;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.SuperTextView;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;

/**
 * 自定义布局
 */
public class GameWodePL extends LinearLayout {

    View myView;
    public TextView tvNeiNum;
    private final Context ctx;
    private View imViewhei;
    private SuperTextView mSuperTextView;

    public GameWodePL(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;
        init(context);
    }

    private void init(Context context) {
        myView = LayoutInflater.from(context).inflate(R.layout.layout_wodepinglun, this);
        tvNeiNum = myView.findViewById(R.id.commentdetail);
        imViewhei = myView.findViewById(R.id.ic_xiugai);
        mSuperTextView = myView.findViewById(R.id.stv_game);
    }

    public void setText(final newDetailBean.MyContentsBean my_contents, String website_id) {
        // Both the id and the content must be non-empty; in any other case the card is hidden and
        // nothing else is set.
        if (ZzTool.isNoEmpty(my_contents.getId())&&ZzTool.isNoEmpty(my_contents.getContent())) {
            setVisibility(View.VISIBLE);
        }else{
            setVisibility(View.GONE);
            return;
        }
        tvNeiNum.setText(my_contents.getContent());
        String head_photo = my_contents.getHead_photo();
        String username = my_contents.getUsername();
        String add_time = my_contents.getAdd_time();
        String show_tag_str = my_contents.getShow_tag_str();
        String member_id = my_contents.getMember_id();
        // The header's subtitle is the username and add time joined by two spaces.
        mSuperTextView.setUserImgAndId(head_photo, member_id, show_tag_str, username + "  " + add_time, "");
        imViewhei.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The review id is read at click time from the captured bean, and the
                // share-address request uses type "5" with that id.
                final String tid = my_contents.getId();
                ShareUtils.getNewShareDialogOther(ctx, new ShareUtils.OnChecked() {
                    @Override
                    public void OnChecked(final ShareBean item, int position) {
                        MyNetClient.getInstance().getShareAddress("5", tid, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                            @Override
                            public void onReceiveData(String result) {
                                // The reply string is parsed as ShareData before the chosen share
                                // item is handled, with 5 and the review id passed on as well.
                                ShareData mShareData = JsonUtils.parse(result, ShareData.class);
                                ShareUtils.doSelectItem(item, mShareData, ctx, 5, tid);
                            }

                            // Errors are not handled here, so a failed request leaves the dialog
                            // choice without any further action.
                            @Override
                            public void onReceiveError(String error, int code) {

                            }
                        }));
                    }
                });
            }
        });
        // Set on the card itself, so taps outside the edit icon open the detail page for this
        // review id.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActManager.goToCommentDetailFromAct(ctx, my_contents.getId());
            }
        });
    }


}
