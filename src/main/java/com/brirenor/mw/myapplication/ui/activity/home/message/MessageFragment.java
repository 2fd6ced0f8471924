/*
 * Builds the message home screen from two independent requests started in initData. The count
 * request fills a four-tile grid (fans, likes, mentions, replies), and the message request fills a
 * recycler list of conversations. Tapping either a tile or a row opens a detail fragment through
 * ActManager and then, after a delay, sends three local broadcasts. An EventBus event whose text
 * matches this class reruns initData, which rebuilds both adapters from scratch.
 */
package com.brirenor.mw.myapplication.ui.activity.home.message;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListBaseAdapter;
import com.brirenor.mw.myapplication.base.MyBaseFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.MessageBean;
import com.brirenor.mw.myapplication.reponse.MessageEvent;
import com.brirenor.mw.myapplication.reponse.MsgNumBean;
import com.brirenor.mw.myapplication.reponse.ShareBean;
import com.brirenor.mw.myapplication.ui.activity.home.message.second.MessageDetailsFragment;
import com.brirenor.mw.myapplication.ui.activity.home.message.second.MessageFensiFragment;
import com.brirenor.mw.myapplication.ui.activity.home.message.second.MessageHuifuFragment;
import com.brirenor.mw.myapplication.ui.activity.home.message.second.MessageWodeFragment;
import com.brirenor.mw.myapplication.ui.activity.home.message.second.MessageXttzFragment;
import com.brirenor.mw.myapplication.ui.activity.home.message.second.MessageZanFragment;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends MyBaseFragment {
    /**
     * Rebuilt on every successful message-list response rather than updated in place, so the old
     * adapter is dropped on refresh.
     */
    private MyBaseRvAdapter messageAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ListBaseAdapter<ShareBean> adapter;
    /**
     * The four tiles behind the grid; they are rebuilt each time the counts arrive.
     */
    private ArrayList<ShareBean> objects;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }
    /**
     * Set by a tile click just before the fragment is opened, and read by that same click. A name
     * that matches no case keeps the value from the previous click, which is null if no tile was
     * clicked before.
     */
    private String fragmentname;

    @BindView(R.id.gv_view)
    GridView gvView;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_message_index ;
    }

    @Override
    protected void bindEvent(){
    };
    /**
     * The two requests are not ordered, so either the grid or the list may be filled first.
     */
    @Override
    public void initData() { // 消息菜单
        MyNetClient.getInstance().getMessage_Num(new MyCallBack(ctx,new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String response) {
                final MsgNumBean meassageList = JsonUtils.parse( response, MsgNumBean.class );
                // Runs on every count response, before the tiles are rebuilt from the new numbers.
                MyspUtils.clearUmDataList( ctx );
                objects = new ArrayList();
                // Each tile's label is also the key that onItemClick switches on, so a label must
                // match its case exactly. The SHARE_MEDIA value is only passed into the ShareBean
                // here.
                objects.add( new ShareBean( R.drawable.icon_fensi , SHARE_MEDIA.WEIXIN_CIRCLE, "粉丝", meassageList.getNumberOfFans() ) );
                objects.add( new ShareBean( R.drawable.icon_zan , SHARE_MEDIA.WEIXIN, "赞", meassageList.getAmountOfPraise() ) );
                objects.add( new ShareBean( R.drawable.icon_wode, SHARE_MEDIA.QQ, "邀请我的", meassageList.getMentionMeNumber() ) );
                objects.add( new ShareBean( R.drawable.icon_huifu , SHARE_MEDIA.SINA, "回复", meassageList.getReplyCount() ) );
                adapter = new ListBaseAdapter<ShareBean>( ctx, R.layout.message_gv_item, objects ) {
                    @Override
                    protected void loadView(final ViewHolder holder, final ShareBean shareBean, final int position) {
                        holder.setImageResid(R.id.socialize_image_view, shareBean.getImg());
                        holder.setText(R.id.socialize_text_view, shareBean.getName());
                        // ZzTool.setMsgCount formats the count string from the response into the
                        // badge view.
                        ZzTool.setMsgCount( (TextView) holder.getView( R.id.tv_view4 ), shareBean.getNum()  );
                    }

                    @Override
                    protected void onItemClick(final ShareBean item, final int position) {
                       // Picks the target fragment from the tile label. Only these four labels are
                       // handled.
                       switch (item.getName()){
                           case "粉丝":
                               fragmentname = MessageFensiFragment.class.getName();
                               break;
                           case "赞":
                               fragmentname = MessageZanFragment.class.getName();
                               break;
                           case "邀请我的":
                               fragmentname = MessageWodeFragment.class.getName();
                               break;
                           case "回复":
                               fragmentname =  MessageHuifuFragment.class.getName();
                               break;
                       }
                        // Zeroes the tile's count in the bean; the grid shows it only when its
                        // views are drawn again.
                        item.setNum( "0" );
                        // Tile positions 0 to 3 map to types 1 to 4, so tapping the likes tile at
                        // position 1 clears type 2.
                        MyspUtils.clearUmDataByType( ctx, position + 1 );
                        // The tile label is passed on as the title of the opened fragment.
                        ActManager.ShowFragmentFromFragment( fragment, fragmentname,  item.getName(),"");
                        // The broadcasts wait 1000 ms, so they fire after the new fragment has
                        // been started. Posting on gvView ties the delay to this fragment's grid
                        // view.
                        gvView.postDelayed( new Runnable() {
                            @Override
                            public void run() {
                                LocalBroadcastManager.getInstance( ctx ).sendBroadcast( new Intent( "com.brirenor.mw.myapplication.utils.TYPE2" ) );
                                LocalBroadcastManager.getInstance( ctx ).sendBroadcast( new Intent( "com.brirenor.mw.myapplication.utils.TYPE5" ) );
                                LocalBroadcastManager.getInstance( ctx ).sendBroadcast( new Intent( "com.brirenor.mw.myapplication.utils.TYPE6" ) );
                            }
                        }, 1000);
                    }
                } ;
                gvView.setAdapter( adapter );
            }

            @Override
            public void onReceiveError(String errorResponse, int status) {
            }
        }));
        // 系统通知
        MyNetClient.getInstance().getMessage(new MyCallBack(ctx,new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String response) {
                // A second request, independent of the counts, loads the conversation rows.
                final List<MessageBean> meassageList = JsonUtils.parseList( response, MessageBean.class );
                messageAdapter = new MyBaseRvAdapter<MessageBean>(ctx, R.layout.adapter_message, meassageList) {

                    @Override
                    protected void loadView(MyBaseVHolder holder, MessageBean messageBean, int position) {
                        holder.setText(R.id.title, messageBean.getName());
                        holder.setText(R.id.mgs, messageBean.getTitle());
                        holder.setText(R.id.tv_time, messageBean.getTime());
                        // Each row shows its own unread count through the same badge formatting as
                        // the tiles.
                        ZzTool.setMsgCount( (TextView) holder.getView( R.id.tv_view4 ),  messageBean.getUnReadNum() );
                        holder.setImg_ava(R.id.avatar,messageBean.getHead_img());
                    }

                    @Override
                    protected void onItemClick(MessageBean item, int position) {
                        // Type "1" opens the system notice screen. Every other type, including
                        // null, opens the general message details screen.
                        if ( "1".equals( item.getType() )){ // 系统消息
                            ActManager.ShowFragmentFromFragment( fragment, MessageXttzFragment.class.getName(),  "系统通知","");
                        }else {
                            ActManager.ShowFragmentFromFragment( fragment, MessageDetailsFragment.class.getName(),  "消息通知","");
                        }
                        // This path waits 5000 ms before broadcasting, longer than the 1000 ms
                        // used by the tiles.
                        gvView.postDelayed( new Runnable() {
                            @Override
                            public void run() {
                                LocalBroadcastManager.getInstance( ctx ).sendBroadcast( new Intent( "com.brirenor.mw.myapplication.utils.TYPE2" ) );
                                LocalBroadcastManager.getInstance( ctx ).sendBroadcast( new Intent( "com.brirenor.mw.myapplication.utils.TYPE5" ) );
                                LocalBroadcastManager.getInstance( ctx ).sendBroadcast( new Intent( "com.brirenor.mw.myapplication.utils.TYPE6" ) );
                            }
                        }, 5000);
                    }
                };
                // The response can arrive after the view has been unbound, when unbind has already
                // set recyclerView to null. The check skips attaching the adapter in that case.
                if ( recyclerView != null ) {
                    ImgUtils.setRvAdapter( ctx, recyclerView, messageAdapter );
                }
            }

            @Override
            public void onReceiveError(String errorResponse, int status) {

            }
        }));
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event){
        // Matches only the exact text of the simple class name followed by the refresh suffix, so
        // an event for another screen is ignored.
        if((this.getClass().getSimpleName() + "刷新界面").equals(event.getMessage())){
            initData();
        }
    }
}
