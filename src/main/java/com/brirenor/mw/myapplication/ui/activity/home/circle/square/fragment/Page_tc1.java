/*
 * Shows a paged list of ShijieBean_tc posts, each row with author, tag, time and two mutually
 * exclusive vote buttons, one to agree and one to disagree. The row binder reads the post's stored
 * vote_type (0 none, 1 agree, 2 disagree), and setSelectedView turns that code plus the two counts
 * into button selection and text. A vote click adjusts the counts on the item itself, reports the
 * new vote through getZhichiTucao, stores the vote code on the item and redraws the pair, so a
 * recycled row rebinds to the same state. loadData fetches one page and hands the response to the
 * inherited comMethod.
 */
package com.brirenor.mw.myapplication.ui.activity.home.circle.square.fragment;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListPage;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.ShijieBean_tc;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ZzTool;

public class Page_tc1 extends ListPage<ShijieBean_tc> {

    private String index;
    String type = "2";

    public Page_tc1(Context ctx) {
        super(ctx);
    }


    @Override
    protected MyBaseRvAdapter<ShijieBean_tc> loadAdapter() {

        return new MyBaseRvAdapter<ShijieBean_tc>(ctx,R.layout.adapter_gamedetail_post4) {
            @Override
            protected void loadView(MyBaseVHolder holder, final ShijieBean_tc item, int position) {

                holder.setText(R.id.content,item.getContent());

                final ShijieBean_tc.UserInfoBean user_info = item.getUser_info();

                // The author's name gets a fixed label appended, and the tag text is set on the
                // next line.
                holder.setText(R.id.name,user_info.getUsername()+"   记了一笔：");
                ((TextView) holder.getView(R.id.value)).setText(item.getTag());
                holder.setText(R.id.time,item.getAdd_time());
                holder.setImg_ava(R.id.avatar,user_info.getHead_photo());

                // The stored code is parsed once per bind and only sets the starting selection.
                // The click handlers read the buttons' live selection instead.
                final int is_agree = ZzTool.parseInt(item.getVote_type());

                final RadioButton tvCommentnum = (RadioButton) holder.getView(R.id.commentnum);
                final  RadioButton view = (RadioButton) holder.getView(R.id.zannum);
                setSelectedView(tvCommentnum,view,is_agree,item.getZan_count(),item.getBad_count());

                tvCommentnum.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        int vote_type = 0;
                        // Selection is read before setSelectedView runs at the end, so it reflects
                        // the state before this click. A selected agree button means this click
                        // withdraws the vote, which is code 0.
                        if (tvCommentnum.isSelected()) {
                            vote_type = 0;
                        } else {
                            // Switching from disagree to agree first takes one vote off the
                            // disagree count, e.g. bad_count "3" becomes "2", because only one
                            // vote may stand.
                            if(view.isSelected()){
                                int i = ZzTool.parseInt(item.getBad_count()) - 1;
                                item.setBad_count(i + "");
                            }
                            vote_type = 1;//赞成
                        }

                        // code3Yuan is given the pre-click selection with -1 and 1, the step for
                        // withdrawing or adding the agree vote. The step is applied to zan_count
                        // by a parse and string round trip.
                        int i = ZzTool.code3Yuan(tvCommentnum.isSelected(), -1, 1);
                        int parseInt = ZzTool.parseInt(item.getZan_count()) + i;
                        item.setZan_count(parseInt + "");

                        // The request's reply and errors are ignored, so the counts and selection
                        // on screen come from the local calculation and not from the server.
                        MyNetClient.getInstance().getZhichiTucao(item.getId(), vote_type + "",
                                new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                    @Override
                                    public void onReceiveData(String res) {
                                    }

                                    @Override
                                    public void onReceiveError(String callmethod, int errorCode) {

                                    }
                                }));
                        // Storing the code on the item keeps the choice when the row is rebound,
                        // because the binder reads it back through getVote_type.
                        item.setVote_type(vote_type + "");
                        setSelectedView(tvCommentnum,view,vote_type,item.getZan_count(),item.getBad_count());
                    }
                });

                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        int vote_type = 0;
                        // This mirrors the agree handler with the roles swapped. Disagree is code
                        // 2, and leaving a selected agree button takes one off zan_count before
                        // bad_count is stepped.
                        if (view.isSelected()) {
                            //取消选中
                            vote_type = 0;
                        } else {
                            //选中
                            if(tvCommentnum.isSelected()){
                                int i = ZzTool.parseInt(item.getZan_count()) - 1;
                                item.setZan_count(i + "");
                            }
                            vote_type = 2;//不赞成
                        }
                        //处理记录是否点赞
                        int i = ZzTool.code3Yuan(view.isSelected(), -1, 1);
                        int parseInt = ZzTool.parseInt(item.getBad_count()) + i;
                        item.setBad_count(parseInt + "");

                        MyNetClient.getInstance().getZhichiTucao(item.getId(), vote_type + "",
                                new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                    @Override
                                    public void onReceiveData(String res) {
                                    }

                                    @Override
                                    public void onReceiveError(String callmethod, int errorCode) {

                                    }
                                }));

                        item.setVote_type(vote_type + "");
                        setSelectedView(tvCommentnum,view,vote_type,item.getZan_count(),item.getBad_count());
                    }
                });
            }

            @Override
            protected void onItemClick(ShijieBean_tc bean_tc, int position) {
                // Opens the detail screen for the tapped post's id.
                ActManager.goToTucaoDetailFromAct(ctx, bean_tc.getId());
            }


        };
    }


    @Override
    public void loadData(boolean isRefresh) {


        // Fetches page mPage of the list type given as argument ("2" 最新, "1" 最热); comMethod gets
        // the raw response and the row class.
        MyNetClient.getInstance()
                .getListData_Tc(getArguments(), mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String res) {
                        comMethod(res, ShijieBean_tc.class);
                    }

                    @Override
                    public void onReceiveError(String callmethod, int errorCode) {
                    }
                }));
    }

    /**
     * 取消其他，选另外一个
     */
    private void setSelectedView(RadioButton commentnum, RadioButton zannum, int is_agree, String zan_count,String bad_count){

        // A code other than 0, 1 or 2 leaves both buttons' selection as it was. The counts are
        // still written as text in every case.
        if(is_agree==1){
            commentnum.setSelected(true);
            zannum.setSelected(false);
        }

        if(is_agree==2){
            commentnum.setSelected(false);
            zannum.setSelected(true);
        }

        if(is_agree==0){
            commentnum.setSelected(false);
            zannum.setSelected(false);
        }

        // The agree count goes on the agree button and the disagree count on the other, so callers
        // must pass counts that already include this click's change.
        commentnum.setText(zan_count);
        zannum.setText(bad_count);
    }
}
