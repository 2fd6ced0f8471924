/*
 * Runs the startup popups for the home screen. The installed versionCode is sent to indexNotice,
 * and the parsed VerifyVersionInfo drives three things: an update dialog when the server's version
 * number is higher, a notice dialog, and a message when the login status is 10000. The notice
 * appears after the update dialog is dismissed, or at once when there is no update. The id of the
 * last dismissed notice is kept under "deviceToken" so that notice is not shown again. Accepting
 * an update downloads the APK with a progress dialog, checks its package name and signatures
 * against the installed app, and then installs it or deletes it.
 */
package com.brirenor.mw.myapplication.ui.activity.home.newhome;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.DownloadInfo;
import com.brirenor.mw.myapplication.reponse.VerifyVersionInfo;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyFileUtils;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.PermissionUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PopUpPresenter {
    private final Context ctx;

    public PopUpPresenter(Context ctx) {
        this.ctx = ctx;
    }

    public void showViewDialog() {
        KLog.log("guideViewDialog", "新手引导");
        xsYindao();
    }

    protected void xsYindao() {
        KLog.log("xsYindao", "更新弹框加签到");
        // The version is sent as a string and compared with the parsed server number. For example,
        // installed 12 with server "13" shows the update dialog, while server "12" goes straight
        // to the notice.
        final int versionCode = getVersionCode();
        MyNetClient.getInstance().indexNotice(versionCode + "",
                new MyCallBack(ctx,
                        new MyCallBack.DataCallback() {
                            @Override
                            public void onReceiveData(String data) {
                                final VerifyVersionInfo verifyInfo = JsonUtils.parse(data, VerifyVersionInfo.class);
                                final VerifyVersionInfo.VersionInfoBean version_info = verifyInfo.getVersion_info();

                                if (ZzTool.parseInt(version_info.getVersion_number()) > versionCode) {
                                    DialogHelp.indexGengxin(ctx, version_info, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Clearing the stored notice id means the current
                                            // notice no longer matches it, so gonggaoTs will show
                                            // that notice again.
                                            MyspUtils.saveStr(ctx, "deviceToken", "");
                                            boolean permission = PermissionUtils.checkExternalStoragePermission(ctx);
                                            // Without storage permission only a toast appears and
                                            // no download starts.
                                            if (!permission) {
                                                UIUtils.showLong(ctx, "请开启文件下载权限");
                                                return;
                                            }
                                            loadNewVersionProgress(version_info.getApppackage_url());
                                        }
                                    }, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            gonggaoTs(verifyInfo);
                                        }
                                    });
                                } else {
                                    gonggaoTs(verifyInfo);
                                }
                                // The login info is checked whichever branch ran above, right
                                // after the dialog is shown and not after it closes.
                                final VerifyVersionInfo.LoginInfoBean login_info = verifyInfo.getLogin_info();
                                if (login_info.getStatus() == 10000) {
                                    UIUtils.showMsgQd(ctx, login_info.getNums());
                                }

                            }

                            // On an error no dialog of any kind is shown.
                            @Override
                            public void onReceiveError(String string, int code) {
                            }
                        }));
    }


    /**
     * Shows nothing when the stored id equals the message id or the message id is empty. For
     * example, stored "7" with id "7" returns at once. Id "8" shows the dialog and saves "8" when
     * it is dismissed. Btype "1" picks the text dialog, and any other btype picks the image
     * dialog.
     */
    public void gonggaoTs(VerifyVersionInfo verifyVersionInfo) {

        String deviceToken = MyspUtils.getStr(ctx, "deviceToken");
        KLog.log(ctx, "deviceToken", deviceToken);
        final VerifyVersionInfo.MessageInfoBean message_info = verifyVersionInfo.getMessage_info();
        KLog.log(ctx, "message_info.getId()", message_info.getId());

        if (deviceToken.equals(message_info.getId()) || !ZzTool.isNoEmpty(message_info.getId())) {
            return;
        }
        //公告
        View.OnClickListener buttonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(message_info.getType())) {
                    ActManager.goToGameDetailFromAct(ctx, message_info.getPid());
                }
                if ("2".equals(message_info.getType())) {
                    ActManager.goToPostDetailFromAct(ctx, message_info.getPid(), "公告");
                }
                if ("3".equals(message_info.getType())) {
                    ActManager.goToCommentDetailFromAct(ctx, message_info.getPid());
                }
                if ("4".equals(message_info.getType())) {
                    ActManager.goToHuatiDetailFromAct(ctx, message_info.getPid());
                }
                if ("5".equals(message_info.getType())) {
                    ActManager.goToGuandianDetailFromAct(ctx, message_info.getPid());
                }
                if ("6".equals(message_info.getType())) {
                    ActManager.goToDynamicDetailFromAct(ctx, message_info.getPid());
                }
            }
        };
        if ("1".equals(message_info.getBtype())) {
            DialogHelp.indexNotice(ctx, message_info, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    MyspUtils.saveStr(ctx, "deviceToken", message_info.getId());
                }
            }, buttonListener);
        } else {
            DialogHelp.indexImgNotice(ctx, message_info, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    MyspUtils.saveStr(ctx, "deviceToken", message_info.getId());
                }
            }, buttonListener);
        }
    }

    /**
     * OkHttp calls these callbacks off the main thread, so every progress dialog change is posted
     * with ZzTool.postOnMainThread. A network failure is only logged. The dialog is shown only
     * from start, so it never appears in that case.
     */
    private void loadNewVersionProgress(final String uri) {
        final ProgressDialog progressDialog = new ProgressDialog(ctx);

        MyNetClient.getInstance().getDownLoad(uri, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                KLog.log(e, "下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The current time in milliseconds names the file, so each download gets a new
                // path ending in ".apk".
                final String saveFilePath = MyFileUtils.getFilePath() + System.currentTimeMillis() + ".apk";
                final DownloadInfo downloadInfo = new DownloadInfo(uri, saveFilePath);
                MyFileUtils.InputStreamToFilePath(ctx, downloadInfo, response, new MyOnClick.download() {
                    @Override
                    public void start(long contentLength) {
                        ZzTool.postOnMainThread(ctx, new MyOnClick.position() {
                            @Override
                            public void OnClick(int position) {
                                progressDialog.setMax(100);
                                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                progressDialog.setMessage("正在下载更新");
                                progressDialog.setCancelable(false);
                                progressDialog.setCanceledOnTouchOutside(false);
                                progressDialog.show();
                            }
                        });
                    }

                    @Override
                    public void loading(final DownloadInfo downloadInfo) {
                        ZzTool.postOnMainThread(ctx, new MyOnClick.position() {
                            @Override
                            public void OnClick(int position) {
                                // Progress comes from getPercentage against the maximum of 100 set
                                // in start.
                                progressDialog.setProgress(downloadInfo.getPercentage());
                            }
                        });

                    }

                    @Override
                    public void fail(final int code, final String message) {
                        ZzTool.postOnMainThread(ctx, new MyOnClick.position() {
                            @Override
                            public void OnClick(int position) {
                                KLog.log("code", code, message);
                                UIUtils.show(ctx, message);
                                progressDialog.dismiss();
                            }
                        });

                    }

                    @Override
                    public void success(String saveFilePath) {
                        // The install starts only after the check passes. On a mismatch the file
                        // is deleted and a toast replaces the install.
                        if (!isSignedLikeInstalled(saveFilePath)) {
                            new File(saveFilePath).delete();
                            ZzTool.postOnMainThread(ctx, new MyOnClick.position() {
                                @Override
                                public void OnClick(int position) {
                                    UIUtils.show(ctx, "安装包校验失败");
                                    progressDialog.dismiss();
                                }
                            });
                            return;
                        }
                        ActTo.stallApk(ctx, saveFilePath);
                        ZzTool.postOnMainThread(ctx, new MyOnClick.position() {
                            @Override
                            public void OnClick(int position) {
                                UIUtils.show(ctx, "下载完成");
                                progressDialog.dismiss();
                            }
                        });
                    }

                });
            }
        });
    }

    /**
     * Returns false when the archive can't be read, has no signatures, or names another package.
     * It also returns false when the installed info has no signatures or the own package can't be
     * found. Otherwise it returns true only when both signature arrays match element by element,
     * in the same order and count.
     */
    private boolean isSignedLikeInstalled(String apkPath) {
        PackageManager packageManager = ctx.getPackageManager();
        try {
            PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installedInfo = packageManager.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || installedInfo.signatures == null) {
                return false;
            }
            if (!ctx.getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            return Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            KLog.log(e);
            return false;
        }
    }

    /**
     * Reads the versionCode of the app's own package, with flags 0. A NameNotFoundException is
     * only logged.
     */
    private int getVersionCode() {
        PackageManager packageManager = ctx.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            KLog.log(e);
        }
        return packageInfo.versionCode;
    }


}
