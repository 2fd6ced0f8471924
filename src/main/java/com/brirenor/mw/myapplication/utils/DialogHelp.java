/*
 * Static helpers that build, wire and show the app's popup dialogs, mostly by inflating a layout
 * into MyCommonDialog at a given gravity and then binding views by id. Results go back to the
 * caller through callbacks: MyOnClick.title for entered text, MyOnClick.position for an integer
 * choice, or plain click and dismiss listeners. The class keeps no fields, so dialogs share no
 * state between calls. Some methods show the dialog before looking up and binding its views, while
 * others bind first and show last. initDialogWai with a tag list posts the chosen tags through
 * MyNetClient, and Tel opens the dialer after the user confirms.
 */
package com.brirenor.mw.myapplication.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.VerifyVersionInfo;
import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;
import com.brirenor.mw.myapplication.ui.activity.releasedynamic.ReleaseDynamicActivity;
import com.brirenor.mw.myapplication.ui.activity.selectrelease.fragment.LianjieFragment;
import com.brirenor.mw.myapplication.view.CommentDialog;
import com.brirenor.mw.myapplication.view.MyCommonDialog;
import com.brirenor.mw.myapplication.view.MyTagsView;
import com.brirenor.mw.myapplication.widget.SweetAlertDialog.SweetAlertDialog;
import com.brirenor.mw.myapplication.widget.boommenu.FloatingActionMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and has no fields, so it is never instantiated.
 */
public class DialogHelp {




    //显示输入手机号弹框
    public static void getEditPhoneDialog(final Context ctx,final MyOnClick.title titleListener){
        // The phone input dialog is centred on screen and its entered value is read from the
        // EditText with id mphone.
        MyCommonDialog myCommonDialog=new MyCommonDialog(ctx, R.layout.layout_phone_setting, Gravity.CENTER);
        myCommonDialog.show();
        EditText mphone=myCommonDialog.findViewById(R.id.mphone);


        // The confirm button uses setOnClickNoDismiss, so a validation failure leaves the dialog
        // open for correction. The dialog is dismissed only after titleListener has received a
        // valid number.
        myCommonDialog.setOnClickNoDismiss(R.id.determine, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed so that surrounding spaces do not count toward the length
                // check.
                String phone=mphone.getText().toString().trim();
                if(ZzTool.isEmpty(phone)){
                    UIUtils.show(ctx,"请输入手机号");
                    return;
                }
                // Only the length is checked, not the characters. For example, a 6-digit entry
                // such as 138001 is rejected here, while any trimmed 11-character string reaches
                // the callback.
                if (phone.length()!=11){
                    UIUtils.show(ctx,"手机号码格式不正确");
                    return;
                }

                titleListener.OnClick(phone);
                myCommonDialog.dismiss();
            }
        });
    }
    //显示编辑文本弹框
    public static void getEditTextDialog(final Context ctx,final MyOnClick.title titleListener){
        // CommentDialog takes titleListener directly and handles its own input and send, so this
        // overload only creates the dialog and shows it.
        CommentDialog mDialog = new CommentDialog(ctx, titleListener);
        mDialog.show();
    }

    public static void getEditTextDialog(final Context ctx, String content, String btnName, final MyOnClick.title titleListener) {
        // The content and button label are set on CommentDialog's public views before show, so the
        // dialog opens already prefilled.
        final CommentDialog mDialog = new CommentDialog(ctx, titleListener);
        mDialog.content.setText(content);
        mDialog. send.setText(btnName);
        // The listener is also passed into CommentDialog's constructor, so it can be invoked there
        // as well. Here it fires on every dismissal that leaves non-empty text, however the dialog
        // was closed.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                String msg=mDialog.content.getText().toString();
                if(ZzTool.isNoEmpty(msg)){
                    titleListener.OnClick(msg);
                }
            }
        });
        mDialog.show();
    }

    //显示输入链接弹框
    public static void getEditLinkDialog(final Context ctx,final MyOnClick.title titleListener){
        // The link dialog reads its input from a field with id mphone. Only determine1 delivers
        // the link; determine is registered without a callback.
        MyCommonDialog myCommonDialog=new MyCommonDialog(ctx, R.layout.layout_yaoqingma_setting, Gravity.CENTER);
        myCommonDialog.show();
        EditText mphone=myCommonDialog.findViewById(R.id.mphone);
        myCommonDialog.setOnClick(R.id.determine, null);
        TextView determine1 = myCommonDialog.findViewById(R.id.determine1);

        // The confirm button starts disabled and the watcher below enables it.
        determine1.setEnabled(false);
        mphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // onTextChanged receives the whole current text, so both pasting text and deleting
                // back to empty update the button state. This check does not trim, so input made
                // only of spaces enables the button; the click handler then trims it and rejects
                // it with a toast.
                if(ZzTool.isNoEmpty(charSequence)) {
                    determine1.setEnabled(true);
                }else {
                    determine1.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        myCommonDialog.setOnClickNoDismiss(R.id.determine1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String yaoqingma=mphone.getText().toString().trim();
                if(ZzTool.isEmpty(yaoqingma)){
                    UIUtils.show(ctx,"请输入链接");
                    return;
                }
                titleListener.OnClick(yaoqingma);
                myCommonDialog.dismiss();
            }
        });
    }

    //显示评论菜单弹框
    public static void getMenuDialog(final Context ctx,String content,String memberId,final MyOnClick.position positionListener){
        // The comment's text is shown in the menu and is reused by the copy action.
        MyCommonDialog myCommonDialog=new MyCommonDialog(ctx, R.layout.layout_comment_detail_menu, Gravity.CENTER);
        myCommonDialog.show();
        myCommonDialog.setText(R.id.content,content);
        View delete1 = myCommonDialog.findViewById(R.id.delete);
        View ll_delete = myCommonDialog.findViewById(R.id.ll_delete);
        // The delete row and its container are shown only when the logged-in member's id equals
        // memberId. A null memberId compares as false and hides delete.
        if (MyspUtils.getCurrentUser(ctx).getMember_id().equals(memberId)){
            delete1.setVisibility(View.VISIBLE);
            ll_delete.setVisibility(View.VISIBLE);
            myCommonDialog.setOnClick(R.id.delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 999 marks delete and 0 marks reply, so the caller tells the two actions
                    // apart by this value.
                    positionListener.OnClick(999);
                }
            });
        }else {
            delete1.setVisibility(View.GONE);
            ll_delete.setVisibility(View.GONE);
        }
        myCommonDialog.setOnClick(R.id.reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positionListener.OnClick(0);
            }
        });

        myCommonDialog.setOnClick(R.id.copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment text is copied with the legacy setText method of
                // android.content.ClipboardManager, and a toast confirms it.
                ClipboardManager manager=(ClipboardManager)ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setText(content);
                UIUtils.show(ctx,"复制成功");
            }
        });

        myCommonDialog.setOnClick(R.id.Report, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.show(ctx,"已举报");
            }
        });
    }
    //显示排版图片弹框
    public static void getDialogShowImg(final Context ctx, DialogInterface.OnDismissListener listener){
        // The caller's dismiss listener lets it react when the image dialog closes.
        MyCommonDialog myCommonDialog=new MyCommonDialog(ctx, R.layout.layout_showimg, Gravity.CENTER);
        myCommonDialog.show();
        myCommonDialog.setOnDismissListener(listener);
        myCommonDialog.setOnClick(R.id.im_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
//排版查看图片
    public static void getDialogShowImg(final Context ctx,Bitmap bitmap,View.OnClickListener listener){
        // The bitmap is set before show, and the caller's listener is attached to the image
        // itself.
        MyCommonDialog myCommonDialog=new MyCommonDialog(ctx, R.layout.layout_showimgbig, Gravity.CENTER);
        ImageView view = myCommonDialog.findViewById(R.id.im_view);
        view.setImageBitmap(bitmap);
        myCommonDialog.show();
        myCommonDialog.setOnClick(R.id.im_view, listener);
    }
    //显示挂件图片弹框
    public static void getDialogShowImg_Gj(final Context ctx,int taid,String img1, String img2, String name, String desc, final DialogInterface.OnDismissListener listener){
        MyCommonDialog myCommonDialog=new MyCommonDialog(ctx, R.layout.layout_showimg_guajian, Gravity.CENTER);

        ImageView viewById = myCommonDialog.findViewById(R.id.im_view);

        // When img2 is empty, img1 is loaded with an empty second argument. Otherwise img2 is
        // passed first and img1 second.
        if (ZzTool.isEmpty(img2)){
            ImgUtils.setImg_Guajian(viewById,img1,"");
        }else {
            ImgUtils.setImg_Guajian(viewById,img2,img1);
        }
        View viewById1 = myCommonDialog.findViewById(R.id.ll_view);
        // A taid of 0 selects one background drawable, and any other value selects the other.
        if (taid==0){
            viewById1.setBackgroundResource(R.drawable.icon_guajianhuang);
        }else {
            viewById1.setBackgroundResource(R.drawable.icon_guajianlan);
        }


        myCommonDialog.setText(R.id.tv_name, name);
        myCommonDialog.setText(R.id.tv_desc, desc);
        myCommonDialog.show();
        myCommonDialog.setOnDismissListener(listener);
        myCommonDialog.setOnClick(R.id.tv_img1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
//签到规则
    public static void getQiandaoGZ(final Context context){
        // This is a bottom-anchored sheet that only displays the layout and binds no views.
        MyCommonDialog myCommonDialog=new MyCommonDialog(context, R.layout.fragment_qiandaogz, Gravity.BOTTOM);
        myCommonDialog.show();
    }



    public static void getDialogFachangwen(final Context ctx,final MyOnClick.position positionListener){
        MyCommonDialog myCommonDialog=new MyCommonDialog(ctx, R.layout.layout_fachangwen, Gravity.CENTER);
        myCommonDialog.show();
        myCommonDialog.setOnClick(R.id.ll_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Reply reports position 0; the tap on ll_view carries no callback.
        myCommonDialog.setOnClick(R.id.reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positionListener.OnClick(0);
            }
        });


    }
//创建等待弹窗
    public static Dialog getWaitDialog(final Context context,String msg){
        SweetAlertDialog pDialog = null;
        // The 5 is passed straight to SweetAlertDialog as its dialog type. The dialog has a green
        // progress bar and msg as its title.
        pDialog = new SweetAlertDialog(context, 5);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText(msg);
        // The dialog cannot be cancelled by the user. It is returned without being shown, so the
        // caller must show it and dismiss it.
        pDialog.setCancelable(false);
        return pDialog;
    }
//显示弹窗
    public static void getMessageDialog(final Context context,String msg,View.OnClickListener listener){
        // This overload supplies the default title, confirm and cancel labels and passes null for
        // the cancel listener.
        getMessageDialog(context,"提示",msg,"确认","取消",listener,null);
    }

    public static void getMessageDialog(final Context context,String msg,View.OnClickListener listener,View.OnClickListener listener1){
        getMessageDialog(context,"提示",msg,"确认","取消",listener,listener1);
    }
//显示弹窗
    public static void getMessageDialog(final Context context,String title,String msg,String titile1,String titile2,View.OnClickListener listener,View.OnClickListener listener1){

        // The dialog is shown first and its title, message and both button labels are filled in
        // afterward.
        MyCommonDialog myCommonDialog=new MyCommonDialog(context, R.layout.dialog_sure, Gravity.CENTER);
        myCommonDialog.show();
        myCommonDialog.setText(R.id.tv_title, title);
        myCommonDialog.setText(R.id.tv_message, msg);
        myCommonDialog.setText(R.id.sure_btn, titile1);
        myCommonDialog.setText(R.id.cancle_btn, titile2);
        myCommonDialog.setOnClick(R.id.sure_btn, listener);
        // The cancel button is bound even when listener1 is null, so it still goes through
        // setOnClick with no caller callback.
        myCommonDialog.setOnClick(R.id.cancle_btn, listener1);

    }

    //弹窗公告
    public static void indexNotice(final Context context, VerifyVersionInfo.MessageInfoBean message, DialogInterface.OnDismissListener listener, final View.OnClickListener listener1){
        MyCommonDialog myCommonDialog=new MyCommonDialog(context, R.layout.layout_sygonggao, Gravity.CENTER);
        myCommonDialog.show();
        WebView wv = myCommonDialog.findViewById(R.id.tv_view1);
        // A color value of 0 is fully transparent, so the dialog's own background shows through
        // behind the HTML.
        wv.setBackgroundColor(0);// 设置背景色
        // The notice body is HTML from message.getCon(), rendered inline with a null base URL.
        wv.loadDataWithBaseURL(null,message.getCon(), "text/html", "utf-8", null);
        // "View details" runs the caller's listener1, while tv_view2 is bound with no callback.
        // Closing the dialog reports through listener.
        myCommonDialog.setOnClick(R.id.tv_ckxq, listener1);
        myCommonDialog.setOnClick(R.id.tv_view2, null);
        myCommonDialog.setOnDismissListener(listener);

    }

    //弹窗公告
    public static void indexImgNotice(final Context context, VerifyVersionInfo.MessageInfoBean message, DialogInterface.OnDismissListener listener, final View.OnClickListener listener1){
        MyCommonDialog myCommonDialog=new MyCommonDialog(context, R.layout.layout_sygonggao_img, Gravity.CENTER);
        myCommonDialog.show();
        ImageView mImView = myCommonDialog.findViewById(R.id.tv_img);
        // For the image-style notice, the image comes from message.getImage(). Tapping the image
        // runs listener1, and tv_img1 is bound without a callback.
        ImgUtils.setImg(mImView, message.getImage());
        myCommonDialog.setOnClick(R.id.tv_img, listener1);
        myCommonDialog.setOnClick(R.id.tv_img1, null);
        myCommonDialog.setOnDismissListener(listener);

    }


//升级公告
    public static void indexGengxin(final Context context, VerifyVersionInfo.VersionInfoBean info, final View.OnClickListener listener, DialogInterface.OnDismissListener listener1){
        MyCommonDialog myCommonDialog=new MyCommonDialog(context, R.layout.activity_version, Gravity.CENTER);
        myCommonDialog.show();
        WebView wv = myCommonDialog.findViewById(R.id.tv_view1);
        wv.setBackgroundColor(0);// 设置背景色
        wv.loadDataWithBaseURL(null,info.getUpdate_info(), "text/html", "utf-8", null);
        // Unlike the notice dialogs, the update button uses setOnClickNoDismiss, so the dialog
        // stays up after the caller's listener runs. Only tv_view2 or another dismissal closes it,
        // and that fires listener1.
        myCommonDialog.setOnClickNoDismiss(R.id.tv_ckxq, listener);
        myCommonDialog.setOnClick(R.id.tv_view2, null);
        myCommonDialog.setOnDismissListener(listener1);

    }
//编辑标签
    public static void initDialogWai(int mNei, final TextView tvView) {
        // The layout is chosen by mNei: dialog_addhuati when it is 0, and dialog_addhuati1
        // otherwise.
        final MyCommonDialog dialog = new MyCommonDialog(tvView.getContext(), ZzTool.code3Yuan(mNei == 0,R.layout.dialog_addhuati , R.layout.dialog_addhuati1), Gravity.CENTER);

        final EditText viewById = dialog.findViewById(R.id.tv_biaoqian);
        dialog.setOnClick(R.id.tv_nei, null);
        dialog.setOnClickNoDismiss(R.id.tv_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  trim = viewById.getText().toString();
                if(ZzTool.isEmpty(trim)){
                    UIUtils.show(tvView.getContext(), "请输入标签");
                    return;
                }
                // The tag is rejected when ZzTool.getBytesCount reports more than 12, and the
                // dialog stays open with a toast.
                int length = ZzTool.getBytesCount(trim);
                if(length>12){
                    UIUtils.show(tvView.getContext(), "长度不能超过12个字符");
                    return ;
                }
                // The result is written straight into tvView rather than passed through a
                // callback.
                tvView.setText(""+trim);
                dialog.dismiss();
            }
        });


        // After dismissal, the soft keyboard is hidden with a 500 ms delay posted on tvView. This
        // cast requires tvView's context to be an Activity.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                          @Override
                          public void onDismiss(DialogInterface dialogInterface) {

                              tvView.postDelayed(new Runnable() {
                                  @Override
                                  public void run() {
                                      KeyBoardUtils.hideSoftInput((Activity) tvView.getContext());
                                  }
                              }, 500);
                          }
                      });
                dialog.show();
    }
    //设置标签弹框
    public static void initDialogWai(final Context ctx, final String pid , final int type, final List<TagsBean> listTags) {

       final EditText mEdit_word;
       final MyTagsView tagsView;

        // A plain Dialog styled with alert_dialog hosts the inflated view. The view is inflated
        // with no parent.
        View contentView = LayoutInflater.from(ctx).inflate(R.layout.activity_popu_wai, null);
       final Dialog mPopupWindow = new Dialog(ctx,
                R.style.alert_dialog);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.show();

        tagsView = contentView.findViewById(R.id.autoflowlayout);
        mEdit_word = contentView.findViewById(R.id.mEdt_keyword);
        TextView confirmView = contentView.findViewById(R.id.tv_view2);
        TextView innerView = contentView.findViewById(R.id.tv_view1);

        // Type 1 restyles the label and the confirm button for the inner variant. The same type
        // value is sent with the request below.
        if(type==1){
            innerView.setTextColor(Color.parseColor("#333333"));
            confirmView.setBackgroundResource(R.drawable.shape_black13);
            innerView.setText("内");
        }

        contentView.findViewById(R.id.mRelative_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // Each chip is bound to a TagsBean from listTags, and tapping a chip flips isSelect on
        // that bean. The selection therefore lives in the caller's list and is what confirm reads.
        tagsView.setData(listTags, Gravity.CENTER, new MyOnClick.setView<TagsBean>() {
            @Override
            public View initView(final TagsBean tagsBean, int position) {

                View view=View.inflate(ctx,R.layout.fenxi_item,null);
                TextView tv=view.findViewById(R.id.mTv);

                    // Type 2 fills selected chips with a gold color, and other types use a dark
                    // fill. Unselected chips are white with a 1dp grey border. Every chip has a
                    // 13dp corner radius.
                    if(type==2){
                        if(tagsBean.isSelect()){
                            tv.setBackground(BitmapUtils.getShapeDrawable(Color.parseColor("#EBC886"),0,0, UIUtils.dip2px(13)));
                            tv.setTextColor(Color.parseColor("#ffffff"));
                        }else {
                            tv.setBackground(BitmapUtils.getShapeDrawable(Color.parseColor("#ffffff"),Color.parseColor("#D1D1D1"), UIUtils.dip2px(1),UIUtils.dip2px(13)));
                            tv.setTextColor(Color.parseColor("#ffd1d1d1"));
                        }
                    }else {
                        if(tagsBean.isSelect()){
                            tv.setBackground(BitmapUtils.getShapeDrawable(Color.parseColor("#363636"),0,0, UIUtils.dip2px(13)));
                            tv.setTextColor(Color.parseColor("#ffffff"));
                        }else {
                            tv.setBackground(BitmapUtils.getShapeDrawable(Color.parseColor("#ffffff"),Color.parseColor("#D1D1D1"), UIUtils.dip2px(1),UIUtils.dip2px(13)));
                            tv.setTextColor(Color.parseColor("#ffd1d1d1"));
                        }
                    }

                tv.setText(tagsBean.getName());
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This toggle repeats the initial styling rules, so any color change must
                        // be made in both places.
                        tagsBean.setSelect(!tagsBean.isSelect());
                        if(type==2){
                            if(tagsBean.isSelect()){
                                tv.setBackground(BitmapUtils.getShapeDrawable(Color.parseColor("#EBC886"),0,0, UIUtils.dip2px(13)));
                                tv.setTextColor(Color.parseColor("#ffffff"));
                            }else {
                                tv.setBackground(BitmapUtils.getShapeDrawable(Color.parseColor("#ffffff"),Color.parseColor("#D1D1D1"), UIUtils.dip2px(1),UIUtils.dip2px(13)));
                                tv.setTextColor(Color.parseColor("#ffd1d1d1"));
                            }
                        }else {
                            if(tagsBean.isSelect()){
                                tv.setBackground(BitmapUtils.getShapeDrawable(Color.parseColor("#363636"),0,0, UIUtils.dip2px(13)));
                                tv.setTextColor(Color.parseColor("#ffffff"));
                            }else {
                                tv.setBackground(BitmapUtils.getShapeDrawable(Color.parseColor("#ffffff"),Color.parseColor("#D1D1D1"), UIUtils.dip2px(1),UIUtils.dip2px(13)));
                                tv.setTextColor(Color.parseColor("#ffd1d1d1"));
                            }
                        }

                    }
                });
                return view;
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg=mEdit_word.getText().toString();

                // An empty custom word becomes "" and is allowed when at least one chip is
                // selected.
                if(ZzTool.isEmpty(msg)){
                    msg="";
                }else {
                    // Text that ZzTool.isEnglish accepts is limited to 12 bytes in the default
                    // charset, so a 13-letter word is rejected. Other text is limited to 6
                    // characters, so a 7-character word is rejected.
                    if(ZzTool.isEnglish(msg)){
                        if(msg.getBytes().length>12){
                            UIUtils.show(ctx,"长度不能超过12个字母");
                            return;
                        }
                    }else {
                        if(msg.length()>6){
                            UIUtils.show(ctx,"长度不能超过6个字");
                            return;
                        }
                    }
                }
                // The ids of the selected beans are collected in list order.
                List<String> listSelect = new ArrayList<>();
                for (int i = 0; i < listTags.size(); i++) {
                    TagsBean s = listTags.get(i);
                    if(s.isSelect()){
                        listSelect.add(s.getId());
                    }
                }
                // At least one selected tag or a non-empty custom word is required.
                if(listSelect.size()==0 && ZzTool.isEmpty(msg)){
                    UIUtils.show(ctx, "请选择标签");
                    return ;
                }

                // The selected ids are joined by ZzTool.getString with a comma separator and sent
                // as one parameter.
                String join = ZzTool.getString(listSelect, ",");
                //type 0为外部，1为内部
                MyNetClient.getInstance().postTags(pid, "" + type, join, msg, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String response) {
                        UIUtils.showLong(ctx, "您提交的标签已在审核");
                    }

                    @Override
                    public void onReceiveError(String errorMsg, int code) {

                    }
                }));

                // The dialog is dismissed right after the request is queued, without waiting for
                // the response. The success toast appears later from the callback.
                mPopupWindow.dismiss();
            }
        });

    }


    //选择发布类型弹框
    public static void getSelectPostDialog(final Context ctx, final MyOnClick.position positionListener){

        MyCommonDialog myCommonDialog=new MyCommonDialog(ctx, R.layout.dialog_select, Gravity.BOTTOM);

        // The FloatingActionMenu is wired before the dialog is shown.
        FloatingActionMenu mMenu = myCommonDialog. findViewById(R.id.ll_menu);
        myCommonDialog.setOnClickNoDismiss(R.id.tv_view1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_view1 closes only the menu. The dialog itself is dismissed by the open-state
                // listener below once the menu reports it is closed.
                mMenu.close();
            }
        });

        mMenu.setOnClick(new MyOnClick.position() {
            @Override
            public void OnClick(int int0) {
                // Menu indices 0 to 4 each open a different posting screen, and any other index
                // does nothing.
                if(int0==0){
                    ActManager.goToPostNewPostFromAct(ctx,"发长文");
                }
                if(int0==1){
                    ActTo.go(ctx
                            , ReleaseDynamicActivity.class);

                }
                if(int0==2){
                    ActManager.goToPostNewPostFromAct(ctx,"");
                }
                if(int0==3){
                    ActManager.ShowFragmentFromAct(ctx, LianjieFragment.class.getName(), "发布分享","");
                }
                if(int0==4){
                    ActManager.goToPostShenShui(ctx,"");
                }
            }
        });
        mMenu.InitAnim();

        mMenu.setOnOpenLister(new MyOnClick.Boolean() {
            @Override
            public void isBoolean(boolean aBoolean) {
                // A false value means the menu has closed. The caller gets 0, and dismissing the
                // dialog then fires the dismiss listener, which sends 0 again. Callers must
                // therefore tolerate receiving 0 twice.
                if(!aBoolean){
                    positionListener.OnClick(0);
                    myCommonDialog.dismiss();
                }
            }
        });

        myCommonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                  // This listener covers every other way of closing, such as back or an outside
                  // tap, so the caller is always told the sheet is gone.
                  positionListener.OnClick(0);

            }
        });

        myCommonDialog.show();
    }
    //显示选择添加图片弹框
    public static void selectPic(final Context context, View.OnClickListener listener, View.OnClickListener listener1){
        // In the bottom sheet, album_ll runs listener and takephoto runs listener1. ll_view is
        // bound after show with no callback.
        MyCommonDialog myCommonDialog=new MyCommonDialog(context, R.layout.dialog_add_picture, Gravity.BOTTOM);
        myCommonDialog.setOnClick(R.id.album_ll, listener);
        myCommonDialog.setOnClick(R.id.takephoto, listener1);
        myCommonDialog.show();
        myCommonDialog.setOnClick(R.id.ll_view, null);


    }
    public static void Tel(final Context context, final String phone){
        // An empty number shows an error toast and never opens the confirmation dialog.
        if(ZzTool.isEmpty(phone)){
            UIUtils.show(context, "电话号码错误");
            return;
        }
        DialogHelp.getMessageDialog(context, "呼叫确认", "是否呼叫[" + phone + "]?", "呼叫", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with tel:<phone> filled in and the user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                context.startActivity(intent);
            }
        }, null);

    }

    public static void selectTags(final Context context) {

    }
}
