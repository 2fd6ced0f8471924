/*
 * Turns a share-menu choice into a social share through the Umeng ShareAction API, covering
 * WeChat, Moments, QQ, QZone and Weibo. getShareDialog and getNewShareDialog build a bottom menu
 * of ShareBean entries from label strings and report the clicked entry through OnChecked. The
 * int-index getShareDialog then asks MyNetClient for share data, parses it into ShareData and
 * passes it to doSelectItem. doSelectItem chooses between copying the link, a WeChat mini-program
 * card, a Weibo image post and a plain web card. On success, the share is reported back with
 * postShare or addPath. The NewSelect* and doSelectItemUrl methods share a bitmap or a given URL
 * directly, without fetching any data.
 */
package com.brirenor.mw.myapplication.widget.share;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.ShareBean;
import com.brirenor.mw.myapplication.reponse.ShareData;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.PermissionUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.GridItemDecoration;
import com.brirenor.mw.myapplication.view.MyCommonDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareUtils {

	/**
	 * Content-kind codes. doSelectItem uses them to pick the mini-program path and the thumbnail
	 * renderer, and remaps some of them before calling postShare.
	 */
	public static final int TYPE1 = 1;
	public static final int TYPE2 = 2;
	public static final int TYPE3 = 3;
	public static final int TYPE4 = 4;
	public static final int TYPE5 = 5;
	public static final int TYPE8 = 8;
	public static final int TYPE6 = 6;// 个人
	public static final int TYPE7 = 7;




	/**
	 * Maps server-side type strings to TYPE codes; for example "3" becomes TYPE5 and "5" becomes
	 * TYPE4. Any string not listed here opens no dialog.
	 */
	public static void getShareDialog(Context context, String type, String id) {
		switch (type) {
		case "2":
			//主题
			getShareDialog(context, TYPE2, id);
			break;
		case "3":
			//评价
			getShareDialog(context, TYPE5, id);
			break;
		case "4":
			//话题
			getShareDialog(context, TYPE3, id);
			break;
		case "5":
			//观点
			getShareDialog(context, TYPE4, id);
			break;
		case "6":
			//动态
			getShareDialog(context, TYPE7, id);
			break;
		// TYPE12 is not below 9, so a WeChat choice for this type skips the mini-program card and
		// is shared as a plain web link.
		case "7":
			getShareDialog(context, TYPE12, id);
			break;

		default:
			break;
		}
	}

	/**
	 * Shows the five-platform menu. On a click, the share data for this content is fetched, and
	 * only when it arrives does doSelectItem run.
	 */
	public static void getShareDialog(final Context ctx, final int index,
			final String id) {
		ShareUtils.getShareDialog(ctx, new ShareUtils.OnChecked() {

			@Override
			public void OnChecked(ShareBean item, int position) {
				// The code goes out as a decimal string, for example TYPE2 becomes "2". The
				// clicked item is captured so the async reply can use it. The error callback is
				// empty, so a failed fetch shows nothing and shares nothing.
				MyNetClient.getInstance().getShareAddress(index + "", id,
						new MyCallBack(ctx, new MyCallBack.DataCallback() {

							@Override
							public void onReceiveData(String json) {
								final ShareData data = JsonUtils.parse(json,
										ShareData.class);
								doSelectItem(item, data, ctx, index, id);

							}

							@Override
							public void onReceiveError(String msg, int code) {

							}
						}));

			}
		});
	}

	/**
	 * Picks the share form from the item label. Name7 copies the link, Name2 with an index below 9
	 * builds a mini-program card, Name4 posts an image with text, and everything else sends a
	 * UMWeb card. The item's SHARE_MEDIA selects the platform.
	 */
	public static void doSelectItem(ShareBean item, final ShareData data,
			final Context ctx, final int index, final String id) {

		String url = data.getShare_url();
		// With no share_url the fallback site address is used, so every branch below always has a
		// non-empty URL.
		if (ZzTool.isEmpty(url)) {
			url = "https://www.shareapp.example/";
		}

		// Copying returns before any listener is built, so this path never reports a share back to
		// the server.
		if (Name7.equals(item.getName())) {
			// 复制链接
			ClipboardManager cm = (ClipboardManager) ctx
					.getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setText(url);
			UIUtils.show(ctx, "复制成功");
			return;
		}

		final String title = data.getTitle();
		final String description = data.getContent();
		final String ico = data.getShare_ico();

		UMShareListener shareListener = new UMShareListener() {
			@Override
			public void onStart(SHARE_MEDIA share_media) {}

			@Override
			public void onResult(SHARE_MEDIA share_media) {
				UIUtils.show(ctx, "分享成功");
				// Each check tests index, not typePost, so the remaps never chain. For example,
				// index 5 gives 3 and is not then turned into 4. TYPE1, TYPE2 and TYPE8 are
				// reported unchanged.
				int typePost = index;
				if (index == TYPE5) {
					typePost = TYPE3;
				}
				if (index == TYPE4) {
					typePost = TYPE5;
				}
				if (index == TYPE3) {
					typePost = TYPE4;
				}
				if (index == TYPE7) {
					typePost = TYPE6;
				}

				// Reports the completed share with the remapped code, the id and the platform.
				// Both response callbacks are empty.
				MyNetClient.getInstance().postShare(typePost + "", id,
						share_media, new MyCallBack(ctx,
								new MyCallBack.DataCallback() {

									@Override
									public void onReceiveData(String json) {

									}

									@Override
									public void onReceiveError(String msg,
											int code) {

									}
								}));
			}

			@Override
			public void onError(SHARE_MEDIA share_media, Throwable throwable) {
				UIUtils.show(ctx, "分享失败");
				KLog.log(throwable, "分享失败");
			}

			@Override
			public void onCancel(SHARE_MEDIA share_media) {}
		};

		// The index < 9 guard keeps TYPE12 and any larger code out of the mini-program branch.
		if (Name2.equals(item.getName()) && index < 9) {
			// 微信小程序
			KLog.log("url", url);
			final UMMin umMin = new UMMin(url);
			umMin.setTitle(title);
			umMin.setThumb(new UMImage(ctx, R.drawable.ic_muwaifenxiang));
			umMin.setDescription(description);
			// 小程序页面路径
			String path = "";
			// The query key is member_id only for TYPE6 and id for the rest. An index with no case
			// leaves the path empty.
			switch (index) {
			case TYPE1:
				path = "/pages/indetails/indetails?id=" + id;
				break;
			case TYPE2:
				path = "/pages/circlesay/circlesay?id=" + id;
				break;
			case TYPE3:
				path = "/pages/analysis/analysis?id=" + id;
				break;
			case TYPE4:
				path = "/pages/circleanalysis/circleanalysis?id=" + id;
				break;
			case TYPE5:
				path = "/pages/everyoneshow/everyoneshow?id=" + id;
				break;
			case TYPE6:
				// 个人
				path = "/pages/member/member?member_id=" + id;
				break;
				case TYPE7:
					// 动态
					path = "/pages/partnerdetails/partnerdetails?id=" + id;
					break;
			case TYPE8:
				// 评价
				path = "/pages/partnerpingjia/partnerpingjia?id=" + id;
				break;

			default:
				break;
			}
			umMin.setPath(path);

			// 原始id
			umMin.setUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");

			KLog.log("index", index);
			// For these codes, the default drawable thumbnail is replaced by a bitmap that
			// ShareByView renders from data. The share starts only inside the callback, so nothing
			// is sent until rendering completes.
			if (index == TYPE1) {
				ShareByView.getGewu(ctx, data, new MyOnClick.bitmap() {

					@Override
					public void get(Bitmap bitmap) {
						umMin.setThumb(new UMImage(ctx, bitmap));
						new ShareAction((Activity) ctx)
								.withMedia(umMin)
								.setPlatform(item.getMessage())
								.setCallback(shareListener).share();
					}
				});

			} else if (index == TYPE2) {
				// An empty title is replaced by a sentence built from the author's username, so
				// data.getUser_Info() must be non-null here.
				if (ZzTool.isEmpty(title)) {
					umMin.setTitle("来自 " + data.getUser_Info().getUsername()
							+ " 的主题");
				}

				ShareByView.getZhuti(ctx, data, new MyOnClick.bitmap() {

					@Override
					public void get(Bitmap bitmap) {
						umMin.setThumb(new UMImage(ctx, bitmap));
						new ShareAction((Activity) ctx)
								.withMedia(umMin)
								.setPlatform(item.getMessage())
								.setCallback(shareListener).share();
					}
				});

			} else if (index == TYPE3) {

				ShareByView.getHuati(ctx, data, new MyOnClick.bitmap() {

					@Override
					public void get(Bitmap bitmap) {
						umMin.setThumb(new UMImage(ctx, bitmap));
						new ShareAction((Activity) ctx)
								.withMedia(umMin)
								.setPlatform(item.getMessage())
								.setCallback(shareListener).share();
					}
				});

			} else if (index == TYPE4) {

				ShareByView.getGuandian(ctx, data, new MyOnClick.bitmap() {

					@Override
					public void get(Bitmap bitmap) {
						umMin.setThumb(new UMImage(ctx, bitmap));
						new ShareAction((Activity) ctx)
								.withMedia(umMin)
								.setPlatform(item.getMessage())
								.setCallback(shareListener).share();
					}
				});

			} else if (index == TYPE5) {

				ShareByView.getPingjia(ctx, data, new MyOnClick.bitmap() {

					@Override
					public void get(Bitmap bitmap) {
						umMin.setThumb(new UMImage(ctx, bitmap));
						new ShareAction((Activity) ctx)
								.withMedia(umMin)
								.setPlatform(item.getMessage())
								.setCallback(shareListener).share();
					}
				});

			} 	else if (index == TYPE7) {

				ShareByView.getDongtai(ctx, data, new MyOnClick.bitmap() {

					@Override
					public void get(Bitmap bitmap) {
						umMin.setThumb(new UMImage(ctx, bitmap));
						new ShareAction((Activity) ctx)
								.withMedia(umMin)
								.setPlatform(item.getMessage())
								.setCallback(shareListener).share();
					}
				});

			}else if (index == TYPE8) {

				// TYPE8 reuses the same renderer as TYPE5 and differs only in its mini-program
				// path.
				ShareByView.getPingjia(ctx, data, new MyOnClick.bitmap() {

					@Override
					public void get(Bitmap bitmap) {
						umMin.setThumb(new UMImage(ctx, bitmap));
						new ShareAction((Activity) ctx)
								.withMedia(umMin)
								.setPlatform(item.getMessage())
								.setCallback(shareListener).share();
					}
				});
			} else {

				// Reached for TYPE6, and for any other index below 9 that has no renderer. The
				// thumbnail comes from the share image and icon fields, and the share starts at
				// once.
				umMin.setThumb(new UMImage(ctx, ZzTool.isNoEmpty(
						data.getShare_img(), data.getShare_ico())));
				ShareAction shareAction = new ShareAction((Activity) ctx)
						.withMedia(umMin).setPlatform(item.getMessage())
						.setCallback(shareListener);
				shareAction.share();

			}

		} else if (Name4.equals(item.getName())) {
			// 微博
			String wburl = title + "\r\n" + url;
			// The Weibo text is the title, then CRLF, then the URL. The posted image itself is
			// loaded from the icon URL.
			final UMImage image = new UMImage(ctx, ico);
			image.setTitle(title);
			image.setDescription(wburl);
			KLog.log("icourl", ico);
			// Without an icon URL, the thumbnail falls back to the bundled drawable used by the
			// mini-program card.
			if (ZzTool.isNoEmpty(ico)) {
				image.setThumb(new UMImage(ctx, ico));

			} else {
				image.setThumb(new UMImage(ctx, R.drawable.ic_muwaifenxiang));
			}
			new ShareAction((Activity) ctx).withText(wburl).withMedia(image)
					.setPlatform(item.getMessage())
					.setCallback(shareListener).share();
		} else {
			// Covers QQ, QZone and Moments, plus WeChat when the index is 9 or higher. The
			// description goes out both as the card body and as the text.
			final UMWeb umWeb = new UMWeb(url);
			umWeb.setTitle(title);
			if (ZzTool.isNoEmpty(ico)) {
				umWeb.setThumb(new UMImage(ctx, ico));
			}
			umWeb.setDescription(description);
			new ShareAction((Activity) ctx).withMedia(umWeb)
					.withText(description).setPlatform(item.getMessage())
					.setCallback(shareListener).share();

		}

	}


	/**
	 * Same as the full overload with addToken false, so a success only shows a toast.
	 */
	public static void doSelectItemUrl(Context context, ShareBean item, String url,
									   String title, String description, String ico) {
		ShareUtils.doSelectItemUrl(context, item, url, title, description, ico, false);
	}

    /**
     * Shares a caller-supplied link as a UMWeb card. The thumbnail is set only when ico is
     * non-empty.
     */
    public static void doSelectItemUrl(final Context ctx, ShareBean item, String url,
                                       String title, String description, String ico, final boolean addToken) {
        UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {}

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                UIUtils.show(ctx, "分享成功");
                // Only when addToken is set is a successful share reported through
                // addPath("hdRec", "shareSuc"), and that reply is ignored.
                if (addToken) {
                    MyNetClient.getInstance().addPath("hdRec", "shareSuc",
                            new MyCallBack(ctx,
                                    new MyCallBack.DataCallback() {

                                        @Override
                                        public void onReceiveData(String json) {

                                        }

                                        @Override
                                        public void onReceiveError(String msg,
                                                                   int code) {

                                        }
                                    }));
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                UIUtils.show(ctx, "分享失败");
                KLog.log(throwable, "分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {}
        };
        final UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        if (ZzTool.isNoEmpty(ico)) {
            umWeb.setThumb(new UMImage(ctx, ico));
        }
        umWeb.setDescription(description);
        new ShareAction((Activity) ctx).withMedia(umWeb)
                .withText(description).setPlatform(item.getMessage())
                .setCallback(shareListener).share();

    }

    /**
     * Offers the five platforms. getNewShareDialog's swaps display them as WeChat, Moments, QQ,
     * QZone, Weibo.
     */
    public static MyCommonDialog getShareDialog(final Context context, OnChecked checked) {
		return getNewShareDialog(context, checked, Name1, Name2, Name3,
				Name4, Name5);
	}

	/**
	 * These labels are both the displayed text and the keys matched with equals in
	 * getNewShareDialog and doSelectItem. Editing one string changes both the menu entry and the
	 * branch it takes.
	 */
	public static final String Name1 = "朋友圈";
	public static final String Name2 = "微信";
	public static final String Name3 = "QQ";
	public static final String Name4 = "微博";
	public static final String Name5 = "QQ空间";
	public static final String Name6 = "关注";
	public static final String NameEd6 = "已关注";
	public static final String Name7 = "复制链接";
	public static final String Name8 = "删除";
	public static final String Name9 = "编辑";
	public static final String Name10 = "举报";

	public static final String Name11 = "收藏";
	public static final String NameEd11 = "已收藏";// 收藏
	public static final String Name12 = "生成图片";
	public static final String Name13 = "生成名片";
	public static final String Name14 = "我的收藏";
	public static final String Name15 = "设置";
	public static final String Name16 = "本地保存";
	public static final int TYPE12 = 12;

	/**
	 * Receives the clicked entry and its adapter position, counted after the order swaps in
	 * getNewShareDialog.
	 */
	public interface OnChecked {
		void OnChecked(ShareBean item, int position);
	}

	/**
	 * Shares a bitmap as an image, using the same bitmap as its thumbnail, on the platform of the
	 * chosen entry. Success and failure only show toasts.
	 */
	public static void NewSelectShareImg(final Context ctx, ShareBean item, Bitmap bitmap) {
		final UMShareListener shareListener = new UMShareListener() {

			@Override
			public void onStart(SHARE_MEDIA arg0) {
			}

			@Override
			public void onResult(SHARE_MEDIA share_media) {
				UIUtils.show(ctx, "分享成功");
			}

			@Override
			public void onError(SHARE_MEDIA arg0, Throwable throwable) {
				UIUtils.show(ctx, "分享失败");
				KLog.log(throwable, "分享失败");
			}

			@Override

			public void onCancel(SHARE_MEDIA arg0) {
			}
		};
		final UMImage image = new UMImage(ctx, bitmap);
		image.setThumb(new UMImage(ctx, bitmap));
		// Sets quality-based compression with JPEG output for the image.
		image.compressStyle=UMImage.CompressStyle.QUALITY;
		image.compressFormat= Bitmap.CompressFormat.JPEG;

		new ShareAction((Activity) ctx).withMedia(image)
				.setPlatform(item.getMessage()).setCallback(shareListener)
				.share();

	}


	//用于媒体分享,0 微信好友,1 微信朋友圈,2 QQ,3 QQ空间,4 微博
	public static void NewSelectShareWeb(final Context ctx,int index,String title,String description,String url) {

		// The permission check only posts a toast through the UI thread. The share below proceeds
		// either way.
		if(!PermissionUtils.checkExternalStoragePermission(ctx)){
			((Activity) ctx).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					UIUtils.show(ctx, "请开启文件下载权限");
				}
			});
		}
		final UMShareListener shareListener = new UMShareListener() {

			@Override
			public void onStart(SHARE_MEDIA arg0) {
				KLog.log("分享onStart","onStart");
			}

			@Override
			public void onResult(SHARE_MEDIA share_media) {
				KLog.log("分享成功","分享成功",share_media.getName());
				UIUtils.show(ctx, "分享成功");
				// Reports the success with fixed arguments "8" and "1", not with the index passed
				// in.
				MyNetClient.getInstance().postShare("8", "1",
						share_media, new MyCallBack(ctx,
								new MyCallBack.DataCallback() {
									@Override
									public void onReceiveData(String json) {}
									@Override
									public void onReceiveError(String msg, int code) {}
								}));
			}

			@Override
			public void onError(SHARE_MEDIA arg0, Throwable throwable) {
				UIUtils.show(ctx, "分享失败");
				KLog.log(throwable, "分享失败");
			}

			@Override
			public void onCancel(SHARE_MEDIA arg0) {
			}
		};

		// WEIXIN is preset, so an index outside 0 to 4 falls through the default case and shares
		// to WeChat friends.
		SHARE_MEDIA type=SHARE_MEDIA.WEIXIN;

		KLog.log("index", index);
		switch (index) {
			case 0 :
				type=SHARE_MEDIA.WEIXIN;
				break;
			case 1 :
				type=SHARE_MEDIA.WEIXIN_CIRCLE;
				break;
            case 2 :
				type=SHARE_MEDIA.QQ;
				break;
			case 3 :
				type=SHARE_MEDIA.QZONE;
				break;
			case 4 :
				type=SHARE_MEDIA.SINA;
				break;

			default:
				break;
		}


		final UMWeb umWeb = new UMWeb(url);
		umWeb.setTitle(title);
		// The thumbnail is always the same remote icon, whatever is being shared.
		umWeb.setThumb(new UMImage(ctx,"https://img.shareapp.example/app_icon.png"));
		umWeb.setDescription(description);

		new ShareAction((Activity) ctx).withMedia(umWeb).setPlatform(type).setCallback(shareListener).share();

	}


	/**
	 * Each of these methods creates its dialog fragment with the image argument and shows it at
	 * once. Only the _pj and _guandian variants return the fragment to the caller.
	 */
	public static void getShareDialog_gr(final Context context,String shareImg) {
		MyShareDialogFragment dialogFragment= MyShareDialogFragment.newInstance(shareImg);
		dialogFragment.showDialog(context);
	}

	public static MyShareDialogFragment_pj getShareDialog_pj(final Context context,String shareImg) {
		MyShareDialogFragment_pj dialogFragment= MyShareDialogFragment_pj.newInstance(shareImg);
		dialogFragment.showDialog(context);
		return dialogFragment;
	}

	public static MyShareDialogFragment_guandian getShareDialog_guandian(final Context context,String shareImg) {

		MyShareDialogFragment_guandian dialogFragment= MyShareDialogFragment_guandian.newInstance(shareImg);
		dialogFragment.showDialog(context);
		return dialogFragment;
	}



	/**
	 * Puts the five platform labels first and appends the extra labels after them. This keeps the
	 * first five positions that getNewShareDialog swaps filled by platforms.
	 */
	public static MyCommonDialog getNewShareDialogOther(final Context context,
			final OnChecked checked, String... showitem) {
		String[] strs = { Name1, Name2, Name3, Name4, Name5 };
		ArrayList<String> str = ZzTool.getList(strs);
		for (int i = 0; i < showitem.length; i++) {
			str.add(showitem[i]);
		}
		return getNewShareDialog(context, checked, ZzTool.getArray(str));
	}

	/**
	 * Builds one ShareBean for each recognized label, in the order given. Unknown labels are
	 * skipped, and a repeated label adds a repeated entry.
	 */
	public static MyCommonDialog getNewShareDialog(final Context ctx,
			final OnChecked mOnChecked, String... showitem) {
		List<ShareBean> datas = new ArrayList<ShareBean>();
		for (int i = 0; i < showitem.length; i++) {
			String name = showitem[i];
			if (Name1.equals(name)) {
				datas.add(new ShareBean(R.drawable.share_wxpyq, SHARE_MEDIA.WEIXIN_CIRCLE, Name1));
			}

			if (Name2.equals(name)) {
				datas.add(new ShareBean(R.drawable.share_wx, SHARE_MEDIA.WEIXIN, Name2));
			}
			if (Name3.equals(name)) {
				datas.add(new ShareBean(R.drawable.share_qq, SHARE_MEDIA.QQ, Name3));
			}

			if (Name4.equals(name)) {
				datas.add(new ShareBean(R.drawable.share_wb, SHARE_MEDIA.SINA, Name4));
			}
			if (Name5.equals(name)) {
				datas.add(new ShareBean(R.drawable.share_qqkj, SHARE_MEDIA.QZONE, Name5));
			}

			if (Name6.equals(name)) {
				// Entries that are actions rather than platforms still carry WEIXIN_CIRCLE.
				// Callers tell them apart by name, as doSelectItem does for Name7.
				datas.add(new ShareBean(R.drawable.icon_guanzhushare, SHARE_MEDIA.WEIXIN_CIRCLE, Name6));
			}
			if (NameEd6.equals(name)) {
				datas.add(new ShareBean(R.drawable.icon_yiguanzhu, SHARE_MEDIA.WEIXIN_CIRCLE, NameEd6));
			}

			if (Name7.equals(name)) {
				datas.add(new ShareBean(R.drawable.pic_sharelianjie, SHARE_MEDIA.WEIXIN_CIRCLE, Name7));
			}
			if (Name8.equals(name)) {
				datas.add(new ShareBean(R.drawable.icon_shanchu, SHARE_MEDIA.WEIXIN_CIRCLE, Name8));
			}
			if (Name9.equals(name)) {
				datas.add(new ShareBean(R.drawable.icon_bianji, SHARE_MEDIA.WEIXIN_CIRCLE, Name9));
			}
			if (Name10.equals(name)) {
				datas.add(new ShareBean(R.drawable.pic_sharejubao, SHARE_MEDIA.WEIXIN_CIRCLE, Name10));
			}
			if (Name11.equals(name)) {
				datas.add(new ShareBean(R.drawable.icon_shoucangshare, SHARE_MEDIA.WEIXIN_CIRCLE, Name11));
			}
			if (NameEd11.equals(name)) {
				datas.add(new ShareBean(R.drawable.icon_yishoucang, SHARE_MEDIA.WEIXIN_CIRCLE, NameEd11));
			}
			if (Name12.equals(name)) {
				datas.add(new ShareBean(R.drawable.icon_tupianshare, SHARE_MEDIA.WEIXIN_CIRCLE, Name12));
			}
			if (Name13.equals(name)) {
				datas.add(new ShareBean(R.drawable.icon_sharegerenmp, SHARE_MEDIA.WEIXIN_CIRCLE, Name13));
			}
			if (Name14.equals(name)) {
				datas.add(new ShareBean(R.drawable.icon_shareshoucang, SHARE_MEDIA.WEIXIN_CIRCLE, Name14));
			}
			if (Name15.equals(name)) {
				datas.add(new ShareBean(R.drawable.icon_shareshezhi, SHARE_MEDIA.WEIXIN_CIRCLE, Name15));
			}
			if (Name16.equals(name)) {
				datas.add(new ShareBean(R.drawable.icon_baocunbendi, SHARE_MEDIA.WEIXIN_CIRCLE, Name16));
			}
		}

		// This only warns with a toast; the dialog is still built and shown.
		if(!PermissionUtils.checkExternalStoragePermission(ctx)){
			((Activity) ctx).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					UIUtils.show(ctx, "请开启文件下载权限");
				}
			});
		}

		// Requires at least five entries, or swap throws IndexOutOfBoundsException. For the
		// default list, Name1..Name5 becomes Name2, Name1, Name3, Name5, Name4.
		Collections.swap(datas,0,1);
		Collections.swap(datas,3,4);

		boolean isbaocun = false;
		final MyCommonDialog dialog = new MyCommonDialog(ctx, R.layout.pop_share, 80);// 自定义弹窗
		dialog.setCanceledOnTouchOutside(true);// 设置点击外部取消dialog
		// 获取item
		RecyclerView mGirdView = (RecyclerView) dialog.findViewById(R.id.gv_view);
		// 取消
		dialog.setOnClick(R.id.pop_qx, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		// If any Name16 entry is present, the menu switches to the horizontal layout.
		for (int i = 0; i < datas.size(); i++) {
			if (Name16.equals(datas.get(i).getName())) {
				isbaocun = true;
			}
		}

		int viewid = R.layout.share_dialog_item;
		// With a Name16 entry, the menu is a horizontal scrolling row using the second item
		// layout. Otherwise it is a five-column grid with 1dp dividers.
		if (isbaocun) {// 带本地保存
			mGirdView.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
			viewid = R.layout.share_dialog_item2;
		} else {
			mGirdView.addItemDecoration(new GridItemDecoration(UIUtils.dip2px(1), 0,
					Color.parseColor("#e3e2e2"), false));
			mGirdView.setLayoutManager(new GridLayoutManager(ctx, 5));
		}
		final boolean finalIsbaocun = isbaocun;
		mGirdView.setAdapter(new MyBaseRvAdapter<ShareBean>(ctx, viewid, datas) {

			@Override
			protected void loadView(MyBaseVHolder holder, ShareBean item, int position) {
				holder.setImageResid(R.id.socialize_image_view, item.getImg());
				holder.setText(R.id.socialize_text_view, item.getName());

				// Only in the horizontal layout does the sixth entry (position 5) get a 20dp right
				// margin.
				if (position == 5 && finalIsbaocun) {
					final ViewGroup viewGroup = (ViewGroup) holder.getView(R.id.ll_view);
					final ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) viewGroup.getLayoutParams();
					mlp.setMargins(mlp.leftMargin, mlp.topMargin, UIUtils.dip2px(20), mlp.bottomMargin);
					viewGroup.requestLayout();
				}
			}

			@Override
			protected void onItemClick(ShareBean item, int position) {
				// The dialog closes before the entry is handled, so a callback that opens another
				// dialog does not stack on this one.
				dialog.dismiss();
				// Name10 only shows a not-open toast and never reaches the callback. A null
				// mOnChecked makes every other click just close the menu.
				if (Name10.equals(item.getName())) {
					UIUtils.show(ctx, "暂未开放");
					return;
				}
				if (mOnChecked != null) {
					mOnChecked.OnChecked(item, position);
				}
			}
		});

		dialog.show();// 显示弹窗
		return dialog;

	}

}
