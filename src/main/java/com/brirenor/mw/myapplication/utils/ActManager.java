/*
 * Builds intents for the app's screens and starts them, so callers only pass ids, titles and
 * similar values. Each goTo method puts its id under the extra key its target screen takes (id,
 * gid, cid, tid, comment_id, postId). It then hands the intent to ActTo, whose goFromAct and
 * goFromFragment also tag it with the caller's simple class name under fromWhere. Publishing and
 * replying screens first go through getQuanxian, which sends a type code to the server through
 * MyNetClient.getPostQx and opens the screen only from the reply callback. Editor screens start
 * for a result with request code 1000 or 100, so the calling activity gets onActivityResult.
 */
package com.brirenor.mw.myapplication.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.brirenor.mw.myapplication.base.MyEmptyActivity;
import com.brirenor.mw.myapplication.base.MyEmptyActivityTmp;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.getQxBean;
import com.brirenor.mw.myapplication.ui.activity.NormalWebActivity;
import com.brirenor.mw.myapplication.ui.activity.StateActivity;
import com.brirenor.mw.myapplication.ui.activity.VideoActivity;
import com.brirenor.mw.myapplication.ui.activity.dynamic.DynamicDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.dynamic.DynamicPinglunDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.fenxidetail.FenxiDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.CommentDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.GameDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.LianjieDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.LianjieHuifuActivity;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.TucaoDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment.TuCaoFragment;
import com.brirenor.mw.myapplication.ui.activity.guandiandetail.ReplyFenxiDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.mineactivity.NewPersonActivity;
import com.brirenor.mw.myapplication.ui.activity.postdetail.PostDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.postdetail.replydetail.ReplyDetailActivity;
import com.brirenor.mw.myapplication.ui.activity.releasedynamic.NewPostHuatiActivity;
import com.brirenor.mw.myapplication.ui.activity.selectrelease.FenxiActivity;
import com.brirenor.mw.myapplication.ui.activity.selectrelease.FenxireplyActivity;
import com.brirenor.mw.myapplication.ui.activity.selectrelease.PostCommentActicity;
import com.brirenor.mw.myapplication.ui.activity.selectrelease.ReleasePostActivity;
import com.brirenor.mw.myapplication.ui.activity.selectrelease.ReplyLondLordActivity;
import com.brirenor.mw.myapplication.ui.activity.settingactivity.SettingActivity;

public class ActManager {
    /**
     * Opens post detail with only the id extra, so the screen receives no title. ActTo.goFromAct
     * also tags the intent with this caller's class name.
     */
    public static void goToPostDetailFromAct(Context context, String id) {
        KLog.log("goToPostDetailFromAct", id);
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("id", id);
        ActTo.goFromAct(context, intent);
    }
    public static void goToPostDetailFromAct(Context context, String id,String title) {
        KLog.log("goToPostDetailFromAct", id);
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title",title);
        ActTo.goFromAct(context, intent);
    }

    /**
     * Delegates with an empty title, so the screen always receives a title extra, here "".
     */
    public static void goToPostDetailFromFragment(Fragment ctx, String id) {
        goToPostDetailFromFragment(ctx,id,"");
    }

    public static void goToPostDetailFromFragment(Fragment ctx, String id, String title) {
        KLog.log("goToPostDetailFromFragment", id);
        // getActivity() is null once the fragment is detached, and building the intent then
        // throws, so call this only while the fragment is attached.
        Intent intent = new Intent(ctx.getActivity(), PostDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        ActTo.goFromFragment(ctx, intent);
    }


    /**
     * FenxiDetailActivity receives its key as the id extra. The fragment variant below starts it
     * for a result instead.
     */
    public static void goToHuatiDetailFromAct(Context context, String id) {
        KLog.log("goToHuatiDetailFromAct", id);
        Intent intent = new Intent(context, FenxiDetailActivity.class);
        intent.putExtra("id", id);
        ActTo.goFromAct(context, intent);
    }

    /**
     * The link detail screen and its reply screen both take the key as gid. The reply screen also
     * gets a title.
     */
    public static void goToLianjieDetailFromAct(Context context, String gid) {
        KLog.log("goToLianjieDetailFromAct", gid);
        Intent intent = new Intent(context, LianjieDetailActivity.class);
        intent.putExtra("gid", gid);
        ActTo.goFromAct(context, intent);
    }
    public static void goToLianjieHuifuFromAct(Context context, String gid,String title) {
        KLog.log("goToLianjieDetailFromAct", gid);
        Intent intent = new Intent(context, LianjieHuifuActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("title", title);
        ActTo.goFromAct(context, intent);
    }

    /**
     * Unlike the other fragment launchers, this sets fromWhere itself and starts for result code
     * 100 through the fragment, so the result returns to this fragment's onActivityResult.
     */
    public static void goToHuatiDetailFromFragment(Fragment ctx, String id) {
        KLog.log("goToHuatiDetailFromFragment", id);
        Intent intent = new Intent(ctx.getActivity(), FenxiDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("fromWhere", ctx.getClass().getSimpleName());
        ctx.startActivityForResult(intent, 100);
    }

    /**
     * The reply detail screen is keyed by the cid extra, not id.
     */
    public static void goToGuandianDetailFromAct(Context context, String cid) {
        KLog.log("goToGuandianDetailFromAct", cid);
        Intent intent = new Intent(context, ReplyFenxiDetailActivity.class);
        intent.putExtra("cid", cid);
        ActTo.goFromAct(context, intent);
    }

    public static void goToGuandianDetailFromFragment(Fragment ctx, String cid) {
        KLog.log("goToGuandianDetailFromFragment", cid);
        Intent intent = new Intent(ctx.getActivity(), ReplyFenxiDetailActivity.class);
        intent.putExtra("cid", cid);
        ActTo.goFromFragment(ctx, intent);
    }

    /**
     * Reply detail expects comment_id, while the dynamic comment detail below reuses gid for its
     * id parameter.
     */
    public static void goToPostReplyDetailFromAct(Context context, String id) {
        KLog.log("goToPostReplyDetailFromAct", id);
        Intent intent = new Intent(context, ReplyDetailActivity.class);
        intent.putExtra("comment_id", id);
        ActTo.goFromAct(context, intent);
    }
    public static void goToDynamicPinglunDetailFromAct(Context context, String id) {
        KLog.log("goToDynamicPinglunDetailFromAct", id);
        Intent intent = new Intent(context, DynamicPinglunDetailActivity.class);
        intent.putExtra("gid", id);
        ActTo.goFromAct(context, intent);
    }

    public static void goToPostReplyDetailFragment(Fragment ctx, String id) {
        KLog.log("goToPostReplyDetailFragment", id);
        Intent intent = new Intent(ctx.getActivity(), ReplyDetailActivity.class);
        intent.putExtra("comment_id", id);
        ActTo.goFromFragment(ctx, intent);
    }

    public static void goToCommentDetailFromAct(Context context, String tid) {
        KLog.log("goToCommentDetailFromAct", tid);
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("tid", tid);
        ActTo.goFromAct(context, intent);
    }

    public static void goToTucaoDetailFromAct(Context context, String tid) {
        KLog.log("goToTucaoDetailFromAct", tid);
        Intent intent = new Intent(context, TucaoDetailActivity.class);
        intent.putExtra("tid", tid);
        ActTo.goFromAct(context, intent);
    }

    /**
     * Opens only after getQuanxian approves type "3". The request is asynchronous, so the reply
     * screen appears once the server answers, and not at all on an error or a status of 0.
     */
    public static void goToToPostReplyFromAct(Context ctx, String postId) {
        KLog.log("goToToPostReplyFromAct", postId);
        getQuanxian(ctx, "3", new MyOnClick.position() {
            @Override
            public void OnClick(int position) {
                Intent intent = new Intent(ctx, ReplyLondLordActivity.class);
                intent.putExtra("postId", postId);
                ActTo.goFromAct(ctx, intent);
            }
        });
    }

    public static void goToCommentDetailFromFragment(Fragment ctx, String tid) {

        KLog.log("goToCommentDetailFromFragment", tid);
        Intent intent = new Intent(ctx.getActivity(), CommentDetailActivity.class);
        intent.putExtra("tid", tid);
        ActTo.goFromFragment(ctx, intent);
    }

    public static void goToPostCommentFromFragment(Fragment ctx, String id) {
        KLog.log("goToPostComment", id);
        Intent intent = new Intent(ctx.getActivity(), PostCommentActicity.class);
        intent.putExtra("id", id);
        ActTo.goFromFragment(ctx,intent);
    }
    /**
     * Unlike the fragment variant, this starts for result code 1000 and adds no fromWhere extra.
     * ctx must be an Activity because GetAct casts it.
     */
    public static void goToPostCommentFromAct(Context ctx, String id) {
        KLog.log("goToPostComment", id);
        Intent intent = new Intent(ctx, PostCommentActicity.class);
        intent.putExtra("id", id);
        ActTo.GetAct(ctx).startActivityForResult(intent,1000);
    }

    public static void goToPostNewPostFromAct(Context ctx, String title) {
        // The type code sent to the server is chosen by ZzTool.code3Yuan from whether title is
        // empty. The screen then gets title under ActTo.ACT2, with no fromWhere extra.
        getQuanxian(ctx, ZzTool.code3Yuan(ZzTool.isEmpty(title),"1","2"), new MyOnClick.position() {
            @Override
            public void OnClick(int position) {
                KLog.log("getPostQx", title);
                ActTo.go(ctx, NewPostHuatiActivity.class,title);
            }
        });
    }

    /**
     * Codes sent from this class are "1" before FenxiActivity, "2" before ReleasePostActivity, "3"
     * before ReplyLondLordActivity, "4" before the TuCaoFragment pager, and "1" or "2" in
     * goToPostNewPostFromAct. positionListener runs later, on the network reply, never
     * synchronously here.
     */
    public static void getQuanxian(final Context ctx, String type, MyOnClick.position positionListener) {
        MyNetClient.getInstance().getPostQx(type, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String json) {
                getQxBean bean = JsonUtils.parse(json, getQxBean.class);
                // A status of 0 shows the server's title text as a message and skips the listener.
                // Every other value calls the listener.
                if (ZzTool.parseInt(bean.getStatus()) == 0) {
                    UIUtils.show(ctx, bean.getTitle());
                } else {
                    KLog.log("getQuanxian获得权限");
                    // Every listener in this class ignores the position argument, so the 0 passed
                    // here carries no meaning for them.
                    positionListener.OnClick(0);
                }
            }

            // Errors end here without opening the target screen, and this method shows nothing
            // itself.
            @Override
            public void onReceiveError(String errMsg, int errCode) {

            }
        }));
    }

    public static void goToGameDetailFromAct(Context context, String gid) {
        KLog.log("goToGameDetailFromAct", gid);
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("gid", gid);
        ActTo.goFromAct(context, intent);
    }


    /**
     * Builds the same intent as goToGameDetailFromAct, but starts it through the fragment, so
     * fromWhere names the fragment class.
     */
    public static void goToGameDetailFromFragment(Fragment ctx, String gid) {
        KLog.log("goToGameDetailFromAct", gid);
        Intent intent = new Intent(ctx.getActivity(), GameDetailActivity.class);
        intent.putExtra("gid", gid);
        ActTo.goFromFragment(ctx, intent);
    }

    public static void goToPersionAct(Context context, String uid) {
        KLog.log("goToPersionAct", uid);
        Intent intent = new Intent(context, NewPersonActivity.class);
        intent.putExtra("uid", uid);
        ActTo.goFromAct(context, intent);
    }

    /**
     * Does not navigate now. It installs a click listener on view, replacing any earlier one, that
     * opens the profile for uid on each tap.
     */
    public static void goToPersionAct(View view, String uid) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActManager.goToPersionAct(view.getContext(), uid);
            }
        });
    }

    public static void goToVideoAct(Context context,String video_url,String title,String thumb_url){
        KLog.log("goToVideoAct",video_url);
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("videoUrl", video_url);
        intent.putExtra("title", title);
        intent.putExtra("thumbUrl", thumb_url);
        ActTo.goFromAct(context, intent);
    }
    public static void goToWebView(Context context, String title, String url) {
        Intent intent = new Intent(context, NormalWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        ActTo.goFromAct(context, intent);
    }
     /**
      * Returns the intent unstarted and without a fromWhere extra, for callers that start it
      * themselves.
      */
     public static Intent getWebViewIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, NormalWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        return intent;
    }


    public static void goToDynamicDetailFromAct(Context context, String id) {
        KLog.log("goToDynamicDetailFromAct", id);
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("gid", id);
        ActTo.goFromAct(context, intent);
    }

    public static void goToDynamicDetailFromFragment(Fragment ctx, String id) {
        KLog.log("goToDynamicDetailFromFromFragment", id);
        Intent intent = new Intent(ctx.getActivity(), DynamicDetailActivity.class);
        intent.putExtra("gid", id);
        ActTo.goFromFragment(ctx, intent);
    }


    /**
     * Ends the whole process with status 0 rather than finishing activities. The catch swallows a
     * SecurityException that exit may throw.
     */
    public static void AppExit(Context context) {
        try {
            System.exit(0);
        } catch (Exception e) {

        }
    }

    public static void ShowState(Context context) {
        ActTo.goFromAct(context, new Intent(context, StateActivity.class));
    }

    /**
     * Both post release launchers check type "2". This one passes id, while the editor variant
     * below passes postId with type "editor" and waits for result 1000, which requires ctx to be
     * an Activity.
     */
    public static void goToReleasePost(Context ctx, String id) {
        getQuanxian(ctx, "2", new MyOnClick.position() {
            @Override
            public void OnClick(int position) {
                Intent intent = new Intent(ctx, ReleasePostActivity.class);
                intent.putExtra("id", id);
                ActTo.goFromAct(ctx, intent);
            }
        });
    }

    public static void goToReleasePostEditor(Context ctx, String postId) {
        getQuanxian(ctx, "2", new MyOnClick.position() {
            @Override
            public void OnClick(int position) {
                Intent intent = new Intent(ctx, ReleasePostActivity.class);
                intent.putExtra("postId", postId);
                intent.putExtra("type", "editor");
                ActTo.GetAct(ctx).startActivityForResult(intent, 1000);
            }
        });
    }

    /**
     * Follows the same pattern as the post release pair, but is gated by type "1" and opens
     * FenxiActivity.
     */
    public static void goToReleaseHuati(Context ctx, String id) {
        getQuanxian(ctx, "1", new MyOnClick.position() {
            @Override
            public void OnClick(int position) {
                Intent intent = new Intent(ctx, FenxiActivity.class);
                intent.putExtra("id", id);
                ActTo.goFromAct(ctx, intent);
            }
        });
    }

    public static void goToReleaseHuatiEditor(Context ctx, String postId) {
        getQuanxian(ctx, "1", new MyOnClick.position() {
            @Override
            public void OnClick(int position) {
                Intent intent = new Intent(ctx, FenxiActivity.class);
                intent.putExtra("postId", postId);
                intent.putExtra("type", "editor");
                ActTo.GetAct(ctx).startActivityForResult(intent, 1000);
            }
        });
    }

    /**
     * After type "4" is granted, opens the MyEmptyActivity pager with TuCaoFragment's class name
     * in the position extra and a fixed title.
     */
    public static void goToPostShenShui(Context ctx, String index) {
        getQuanxian(ctx, "4", new MyOnClick.position() {
            @Override
            public void OnClick(int position) {
                ShowPagerFromAct(ctx, TuCaoFragment.class.getName(), "深水区", index);
            }
        });
    }


    /**
     * Opens without a getQuanxian check, sending the item id as gdId plus type "editor", for
     * result 1000. context must be an Activity.
     */
    public static void goToReleaseGuandianEditor(Context context, String gdId) {
        Intent intent = new Intent(context, FenxireplyActivity.class);
        intent.putExtra("gdId", gdId);
        intent.putExtra("type", "editor");
        ActTo.GetAct(context).startActivityForResult(intent, 1000);
    }

    /**
     * The new-item variant passes the post's id, two tags and title, and uses request code 100
     * instead of the editor's 1000.
     */
    public static void goToReleaseGuandian(Context context, String postId, String postITag, String postKTag, String title) {
        Intent intent = new Intent(context, FenxireplyActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("post_i_tag", postITag);
        intent.putExtra("post_k_tag", postKTag);
        intent.putExtra("title", title);
        ActTo.GetAct(context).startActivityForResult(intent, 100);
    }

    /**
     * ShowFragmentFromFragment and ShowFragmentFromAct open MyEmptyActivityTmp, while
     * ShowPagerFromAct opens MyEmptyActivity. All three put position under ACT1, title under ACT2
     * and index under a plain "index" key.
     */
    public static void ShowFragmentFromFragment(Fragment context, String position, String title,String index) {
        KLog.log("MyEmptyActivity", position, "title", title,"index",index);
        Intent intent = new Intent(context.getActivity(), MyEmptyActivityTmp.class);
        intent.putExtra(ActTo.ACT1, position);
        intent.putExtra(ActTo.ACT2, title);
        intent.putExtra("index",index);
        ActTo.goFromFragment(context, intent);
    }
    public static void ShowFragmentFromAct(Context context, String position, String title,String index) {
        KLog.log("MyEmptyActivity", position, "title", title,"index",index);
        Intent intent = new Intent(context, MyEmptyActivityTmp.class);
        intent.putExtra(ActTo.ACT1, position);
        intent.putExtra(ActTo.ACT2, title);
        intent.putExtra("index",index);
        ActTo.goFromAct(context, intent);
    }

    public static void ShowPagerFromAct(Context context, String position, String title,String index) {
        KLog.log("ShowPagerFromAct", position, "title", title,"index",index);
        Intent intent = new Intent(context, MyEmptyActivity.class);
        intent.putExtra(ActTo.ACT1, position);
        intent.putExtra(ActTo.ACT2, title);
        intent.putExtra("index",index);
        ActTo.goFromAct(context, intent);
    }


    public static void goToSettingFromAct(Context context) {
        // Saves the current getYejianMoshi value as a string under the key goToSettingFromAct
        // before the settings screen opens, so the stored value reflects the mode on entry.
        MyspUtils.saveStr(context, "goToSettingFromAct", "" + MyspUtils.getYejianMoshi(context));
        ActTo.goFromAct(context, new Intent(context, SettingActivity.class));
    }


    /**
     * Launches a raw Class through goFromAct, so the target still receives fromWhere.
     */
    public static void go(Context context, Class clazz) {
        ActTo.goFromAct(context, new Intent(context, clazz));
    }
}
