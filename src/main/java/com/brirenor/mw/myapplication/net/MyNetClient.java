/*
 * Builds HTTP requests for one server and sends them asynchronously through a single shared
 * OkHttpClient held in a lazily created singleton. Most methods follow the same pattern: a
 * MyRequestParams builder on BASE_URL, the caller's values added as key/value pairs, two strings
 * passed to addSign, a log label set with ShowLog, then a GET or POST build that is enqueued with
 * the caller's callback. Nothing is returned; results arrive only through the callback, which
 * OkHttp calls on its own dispatcher thread. Every request runs through the same chain: first an
 * interceptor that adds a client-type header, then a logging interceptor that writes to KLog.
 * Responses may also be stored in a 50 MiB disk cache in the app cache directory. The upload
 * methods first pass their file list to the callback with setImgUrls and then build the request
 * with buildPostImgUrls.
 */
package com.brirenor.mw.myapplication.net;

import static com.brirenor.mw.myapplication.api.MWApplication.BASE_URL;

import com.brirenor.mw.myapplication.api.MWApplication;
import com.brirenor.mw.myapplication.utils.KLog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Callers get the one instance from getInstance, because the constructor is private. All request
 * methods share its client, so they also share its connection pool, its dispatcher and its cache.
 */
public class MyNetClient {
	/**
	 * Set at most once, inside the class lock in getInstance, and never cleared, so the same
	 * client lives for the rest of the process.
	 */
	private static MyNetClient sInstance;//单例
	/**
	 * Built once in the constructor and only read afterwards. Every call goes through it, so
	 * changing timeouts or interceptors here affects every endpoint.
	 */
	private OkHttpClient okHttpClient;
	/**
	 * Kept as a String because the builder's add takes strings. It is sent as "pagesize" by most
	 * paged calls; a few calls send their own size instead.
	 */
	public static final String mPagerSize = "20";//每页显示的条数
	/**
	 * Static, so one instance serves the whole process. It is registered before the logger, so the
	 * logger and the network see the header it adds.
	 */
	private static Interceptor mInterceptor=new Interceptor() {
		@Override
		public Response intercept(Chain chain) throws IOException {
			// newBuilder copies the incoming request, so URL, method and body stay as they were.
			// addHeader appends, so a header of the same name that is already set stays alongside
			// the new one.
			Request request=chain.request()
					.newBuilder()
					.addHeader("X-HB-Client-Type","ayb-android")
					.build();
			// Passing on the rewritten request, not the original, is what lets the later
			// interceptors and the cache see the header.
			return chain.proceed(request);
		}
	};
	/**
	 * Instance field initializers run before the constructor body, so the cache exists by the time
	 * the builder reads it. This also means the application instance must already exist when
	 * getInstance first runs.
	 */
	File cacheFile=new File(MWApplication.getInstance().getCacheDir(),"cache");
	/**
	 * 1024*1024*50 = 52,428,800 bytes, the most OkHttp keeps on disk before it evicts older
	 * entries.
	 */
	Cache cache=new Cache(cacheFile,1024*1024*50);

	private MyNetClient() {
        // Adapter that turns each message from the logger into a KLog call under the tag
        // "HttpLogger".
        MyLogInterceptor interceptor=new MyLogInterceptor(new MyLogInterceptor.Logger() {
            @Override
            public void log(String message) {
                KLog.log("HttpLogger", message);
            }
        });
        // BODY is the most detailed level this interceptor's enum offers. Lowering it here reduces
        // logging for every request at once.
        interceptor.setLevel(MyLogInterceptor.Level.BODY);
		// Connect, read and write each allow 30 seconds on their own; a stall past any one of them
		// fails the call through the callback's failure path. Interceptors run in the order they
		// are added, so the header is in place before logging.
		okHttpClient = new OkHttpClient.Builder()
				.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
				.addInterceptor(mInterceptor)
				.addInterceptor(interceptor)
				.cache(cache)
                .build();
	}

	/**
	 * @MethodName : getInstance
	 * @Description : 实例化自身
	 * @return
	 */
	public static MyNetClient getInstance() {
		// The lock is taken on every call, not just the first. This keeps two threads from
		// building two clients, at the cost of one monitor enter per call.
		synchronized (MyNetClient.class) {
			if (sInstance == null) {
				sInstance = new MyNetClient();
			}
		}
		return sInstance;
	}

	/**
	 * @Description 属性排行
	 */

	public void getProperty(String gid, String istype, MyCallBack myCallBack) {
		// The usual flow: collect parameters, then addSign with a pair of strings, a log label,
		// and a POST build. The callback is the only place the response can be handled.
		Request request=new MyRequestParams(BASE_URL)
				.add("gid", gid)
				.add("istype", istype)
				.addSign("Discover", "intExtAttributes").ShowLog("获得属性排行").buildPost();
		// enqueue returns at once and the Call is thrown away, so a request started here cannot be
		// cancelled from this class.
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 点击消息item弹出的第一列表
	 *
	 */
	public void getMessage(MyCallBack myCallBack) {
		// Takes no parameters of its own and is built as POST; the paged message lists below use
		// GET.
		Request request=new MyRequestParams(BASE_URL)
				.addSign("message", "userMessage").ShowLog("获得消息一级列表").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获取消息 Num数
	 */
	public void getMessage_Num(MyCallBack myCallBack) {
		// Its first addSign string is "Message" while the call above uses "message". The strings
		// are passed exactly as written, so keep their case when editing.
		Request request=new MyRequestParams(BASE_URL)
				.addSign("Message", "messageInfo").ShowLog("获得消息一级列表-Num数").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 点击消息item弹出的第二列表
	 *
	 */
	public void getMessageList(String num, MyCallBack myCallBack) {
		// num is the page number. It goes with the fixed page size of 20 and is built as GET.
		Request request=new MyRequestParams(BASE_URL)
				.add("page", num)
				.add("pagesize", mPagerSize)
				.addSign("Message", "messageList").ShowLog("获得消息二级列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 点击消息item弹出的消息通知第二列表
	 *
	 */
	public void getMessageXxtzList(String num, MyCallBack myCallBack) {
		// Same paging as the previous call, but a different addSign pair and a lowercase first
		// string.
		Request request=new MyRequestParams(BASE_URL)
				.add("page",num)
				.add("pagesize",mPagerSize)
				.addSign("message", "noticeListNew").ShowLog("获得消息二级消息通知列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 我的-消息-邀请我的
	 *
	 */

	public void getYaoqingwo(String num, MyCallBack myCallBack) {
		// Paged like the other message lists. The log label begins with a space, which only
		// changes the log text.
		Request request=new MyRequestParams(BASE_URL)
				.add("page",num)
				.add("pagesize", mPagerSize)
				.addSign("message", "inviteList").ShowLog(" 我的-消息-邀请我的").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * @Description 热门评测，游戏搜索
	 */

	public void searchGame(String num, String searchnum, MyCallBack myCallBack) {
		// num is sent as "type" and searchnum as "gameWords". Nothing is paged here, so the caller
		// gets whatever the server returns for one query.
		Request request=new MyRequestParams(BASE_URL)
				.add("type",num)
				.add("gameWords", searchnum)
				.addSign("Search", "search_game").ShowLog("模糊搜索-产品").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * @Description 热门评测，话题搜索
	 */
	public void searchHuati(String searchnum, MyCallBack myCallBack) {
		// The search text goes under "condition", the key the other topic searches in this class
		// also use for free text.
		Request request=new MyRequestParams(BASE_URL)
				.add("condition", searchnum)
				.addSign("search", "search_rec").ShowLog("模糊搜索-话题").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * @Description 热门评测，话题邀请，推荐列表
	 */

	public void getHtTjList(String num, String page, MyCallBack myCallBack) {
		// num fills "rec_id", and page is paired with the standard size of 20.
		Request request=new MyRequestParams(BASE_URL)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.add("rec_id", num)
				.addSign("comInvite", "tjList")
				.ShowLog("话题邀请,推荐列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * @Description 热门评测，话题邀请，搜索列表
	 */

	public void getHtsearchList(String num, String page,
			MyCallBack myCallBack) {
		// The second argument, named page, is sent as "condition", and no page size is added.
		// Renaming the parameters does not change the keys.
		Request request=new MyRequestParams(BASE_URL)
				.add("condition",page)
				.add("rec_id", num)
				.addSign("comInvite", "searchList").ShowLog("话题邀请,搜索列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * @Description 热门评测，话题邀请，好友列表
	 */

	public void getHthaoyouList(String num, String page, MyCallBack myCallBack) {
		// Same parameter layout as the recommend list above, but with a different addSign pair.
		Request request=new MyRequestParams(BASE_URL)
				.add("page",page)
				.add("pagesize", mPagerSize)
				.add("rec_id",num )
				.addSign("comInvite", "followList").ShowLog("话题邀请,好友列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);
	}

	/**
	 * @Description 热门评测，搜索，点击关联的游戏的确定键，推荐的游戏
	 */

	public void searchGameTj(MyCallBack myCallBack) {
		// No parameters; a GET with only the addSign pair and a label.
		Request request=new MyRequestParams(BASE_URL)
				.addSign("recommend", "relationTj").ShowLog("发布主题或话题时关联格物 格物推荐").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * @Description 我的-签到 周签到数据
	 */

	public void getQdZhouData(MyCallBack myCallBack) {
		// The weekly data needs no arguments beyond what MyRequestParams adds itself.
		Request request=new MyRequestParams(BASE_URL)
				.addSign("memberSign", "weekSignData").ShowLog("获得签到周数据").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * @Description 我的-签到 月签到数据
	 */

	public void getQdYueData(String year_Month, MyCallBack myCallBack) {
		// The year_Month value goes under the short key "t".
		Request request=new MyRequestParams(BASE_URL)
			.add("t",year_Month)
				.addSign("memberSign", "monthSignList").ShowLog("获得签到月数据").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * @Description 我的-补签
	 */

	public void getBuqianQdData(String year_Month, MyCallBack myCallBack) {
		// The value named year_Month is sent under "day", so callers must pass whatever the "day"
		// key expects.
		Request request=new MyRequestParams(BASE_URL)
				.add("day",year_Month)
				.addSign("memberSign", "postCheckUp").ShowLog("补签").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * @Description 个人中心-申请俱乐部核心会员
	 */

	public void getShenQinghuiyuan(MyCallBack myCallBack) {
		// Built as GET even though it submits an application.
		Request request=new MyRequestParams(BASE_URL)
				.addSign("memberCenter", "memberApply").ShowLog("申请俱乐部核心会员").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * @Description 我的-发帖权限
	 */

	public void getPostQx(String type, MyCallBack myCallBack) {
		// type selects which permission to query and is passed on unchanged.
		Request request=new MyRequestParams(BASE_URL)
				.add("type", type)
				.addSign("Member", "getJurisdiction").ShowLog("获得发布权限").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 我的—消息  粉丝
	 *
	 */

	public void getMessageList_Fensi(String page, MyCallBack myCallBack) {
		// Paged with the standard size but built as POST, unlike most paged lists here.
		Request request=new MyRequestParams(BASE_URL)
				.add("page",page)
				.add("pagesize", mPagerSize).addSign("UserCenter", "getFansMsg").ShowLog("获得消息二级列表-粉丝").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 我的—消息  回复
	 *
	 */

	public void getMessageList_Huifu(String page, String uid,
			MyCallBack myCallBack) {
		// Sends page and uid but no page size, so the server's default applies.
		Request request=new MyRequestParams(BASE_URL)
				.add("page", page)
				.add("uid", uid)
				.addSign("message", "messageReplyInfo").ShowLog("获得消息二级列表-回复").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 我的—消息  赞
	 *
	 */
	public void getMessageList_Zan(String page, MyCallBack myCallBack) {
		// Same paging as the fans list, but built as GET.
		Request request=new MyRequestParams(BASE_URL)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("UserCenter", "messageFollowList").ShowLog("获得消息二级列表-赞").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 我的—粉丝列表
	 *
	 */

	public void getFollowUser(String uid, String page, MyCallBack myCallBack) {
		// uid chooses whose followers to list, which lets this serve other users' pages as well.
		Request request=new MyRequestParams(BASE_URL)
				.add("uid",uid)
				.add("page",page)
				.add("pagesize", mPagerSize)
				.addSign("Member", "followUser").ShowLog("我的粉丝列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 我的—消息通知 一级
	 *
	 */

	public void getNoticeList(String page, MyCallBack myCallBack) {
		// First-level notice list, paged with the standard size.
		Request request=new MyRequestParams(BASE_URL)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("followNotice", "noticeList").ShowLog("个人中心,通知列表,一级").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 我的—消息通知 二级
	 *
	 */

	public void getNoticeDetail(String page, MyCallBack myCallBack) {
		// The argument named page is sent as "id" and no paging is added, so it selects a single
		// notice.
		Request request=new MyRequestParams(BASE_URL)
				.add("id", page)
				.addSign("followNotice", "noticeListDetail").ShowLog("个人中心,通知列表,二级").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * home模块，列表的tag
	 *
	 */

	public void getTagProductList(String tag, String page,
			MyCallBack myCallBack) {
		// Tag filter plus standard paging, built as POST.
		Request request=new MyRequestParams(BASE_URL)
				.add("tag", tag)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("productGame", "listProByTagName").ShowLog("home模块,列表的tag").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 吐槽列表tag
	 *
	 */

	public void getTucaoList(MyCallBack myCallBack) {
		// No arguments; fetches the tag set for complaint posts.
		Request request=new MyRequestParams(BASE_URL)
				.addSign("badComment", "bcTags").ShowLog("吐槽列表tag").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 发现模块,内外评列表
	 *
	 */

	public void getFxCommentsList(String page, MyCallBack myCallBack) {
		// Standard paging with no filter.
		Request request=new MyRequestParams(BASE_URL)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("findGame", "commentsList").ShowLog("发现模块,内外评列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 发现模块,精彩评论列表
	 *
	 */

	public void getListCommentAll(String type, String page,
			MyCallBack myCallBack) {
		// type narrows the list and is sent together with page and the size of 20.
		Request request=new MyRequestParams(BASE_URL)
				.add("type", type)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("findGame", "gcList").ShowLog("发现模块,精彩评论列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * M币商城,列表
	 *
	 */
	public void getGoodsList(String page, MyCallBack myCallBack) {
		// Paged goods list with the standard size.
		Request request=new MyRequestParams(BASE_URL)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("scoreGoods", "goodsList").ShowLog("M币商城,列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * M币商城,商品详情
	 *
	 */
	public void getGoodsDetail(String gid, MyCallBack myCallBack) {
		// gid selects one item; GET.
		Request request=new MyRequestParams(BASE_URL)
				.add("gid", gid)
				.addSign("scoreGoods", "goodsDetail").ShowLog("M币商城,商品详情").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得我的邀请码信息
	 *
	 */
	public void myInviteInfo(MyCallBack myCallBack) {
		// No arguments beyond the signed pair.
		Request request=new MyRequestParams(BASE_URL)
				.addSign("memberInvite", "myInviteInfo").ShowLog("获得我的邀请码信息").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * M币商城, 兑换商品
	 *
	 */

	public void exChageGoods(String gid, MyCallBack myCallBack) {
		// The exchange is built as GET. The "exchageGoods" spelling is passed to addSign exactly
		// as written.
		Request request=new MyRequestParams(BASE_URL)
				.add("gid", gid)
				.addSign("scoreGoods", "exchageGoods").ShowLog("M币商城,兑换商品").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 添加邀请码
	 *
	 */

	public void addIcode(String code, String deviceId, MyCallBack myCallBack) {
		// deviceId goes under the lowercase key "deviceid".
		Request request=new MyRequestParams(BASE_URL)
				.add("code", code)
				.add("deviceid", deviceId)
				.addSign("memberInvite", "addIcode").ShowLog("添加邀请码").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 观点的回复列表,显示全部回复
	 *
	 */

	public void getGuandianHfList(String cid, String page,
			MyCallBack myCallBack) {
		// cid names the opinion whose replies are listed, with standard paging.
		Request request=new MyRequestParams(BASE_URL)
				.add("cid", cid)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("comments", "commentReplyList").ShowLog("观点的回复列表,显示全部回复").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 我的-关注-用户关注的用户列表
	 *
	 */

	public void gettoFollowUser(String uid, String page, MyCallBack myCallBack) {
		// uid selects whose followed users are listed; paged.
		Request request=new MyRequestParams(BASE_URL)
				.add("uid", uid)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("Member", "toFollowUser").ShowLog("我的关注列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 我的-关注-关注用户发布的产品列表
	 *
	 */

	public void myContentList(String uid, String page, MyCallBack myCallBack) {
		// Same key layout as the followed-users list, with a different addSign pair.
		Request request=new MyRequestParams(BASE_URL)
				.add("uid", uid)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("Member", "myContentList").ShowLog("我的关注产品列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * @Description 找游戏顶部标签
	 */
	public void getTagsList(String num, String type, String type2, String max,
			String min, String page, MyCallBack myCallBack) {
		// The arguments map by position, not by name: num goes to type, type to sortType, type2 to
		// nwTags, max to cateTags and min to platformTags, then page and the size of 20.
		Request request=new MyRequestParams(BASE_URL)
				.add("type", num)
				.add("sortType", type)
				.add("nwTags", type2)
				.add("cateTags", max)
				.add("platformTags", min)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("findGame", "searchPro").ShowLog("找游戏顶部标签").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * @Description 获得发布话题时换一换的数据
	 *
	 */

	public void getWithinTagsData(String pid, MyCallBack myCallBack) {
		// pid goes under "product_id".
		Request request=new MyRequestParams(BASE_URL)
				.add("product_id", pid)
				.addSign("Recommend", "withinTagsData").ShowLog("获得发布话题选择的Tags").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * @Description 找游戏列表
	 */

	public void getProsList(String nav, String type, String page,
			MyCallBack myCallBack) {
		// nav goes under "id"; the list is paged with the standard size.
		Request request=new MyRequestParams(BASE_URL)
				.add("id", nav)
				.add("type", type)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("rank", "gameList").ShowLog("获得找游戏列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * @Description 发布动态
	 */

	public void postDynamics(String linkTags, String content, String gid,
			String recerId, List<String> ImgUrls, MyCallBack myCallBack) {
		// Only paths that name an existing regular file are kept, in the original order. A null
		// list would throw at size() before any request is built.
		List<File> files = new ArrayList<File>();
		for (int i = 0; i < ImgUrls.size(); i++) {
			File file = new File(ImgUrls.get(i));
			// isFile is false for a missing path or a directory, and such entries are dropped
			// silently. For example, two paths where only the first exists give a list of one, and
			// the label then logs 1.
			if (file.isFile()) {
				files.add(file);
			}
		}
		// The filtered list reaches the callback before the call is enqueued, so it is there
		// whenever the response arrives.
		myCallBack.setImgUrls(files);
		// gid is sent as "pid" and recerId as "rec_id". With zero kept files, buildPostImgUrls
		// still gets an empty list.
		Request request=new MyRequestParams(BASE_URL)
				.add("link_tags", linkTags)
				.add("content", content)
				.add("pid", gid)
				.add("rec_id", recerId)
				.addSign("CircleDynamics", "postDynamics")
				.ShowLog("发布动态,ImgUrls.size()==" + files.size()).buildPostImgUrls(files);
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * @Description 个人中心提交数据(再次编辑个人中心)
	 */

	public void postUserCenterDo(String birthday, String title,
			String username, String sex, List<String> ImgUrls,
			MyCallBack myCallBack) {

		// Same existence filter as the post-dynamics upload; dropped paths leave no trace except a
		// smaller count in the label.
		List<File> files = new ArrayList<File>();
		for (int i = 0; i < ImgUrls.size(); i++) {
			File file = new File(ImgUrls.get(i));
			if (file.isFile()) {
				files.add(file);
			}
		}
		myCallBack.setImgUrls(files);
		// The profile fields travel together with whatever image files survived the filter.
		Request request=new MyRequestParams(BASE_URL)
				.add("birthday", birthday)
				.add("title", title)
				.add("username", username)
				.add("sex", sex)
				.addSign("UserCenter", "userCenterDo")
				.ShowLog("发布个人中心数据,ImgUrls.size()==" + files.size()).buildPostImgUrls(files);
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 *  反馈
	 *
	 */

	public void postFeedback(String content, String contact,
			List<String> ImgUrls, MyCallBack myCallBack) {

		// Filters the feedback attachments the same way; an empty list still sends the text
		// fields.
		List<File> files = new ArrayList<File>();
		for (int i = 0; i < ImgUrls.size(); i++) {
			File file = new File(ImgUrls.get(i));
			if (file.isFile()) {
				files.add(file);
			}
		}
		myCallBack.setImgUrls(files);
		// content and contact are added before the files; the count in the label is the filtered
		// count.
		Request request=new MyRequestParams(BASE_URL)
				.add("content", content)
				.add("contact", contact)
				.addSign("Feedback", "setFeedback")
				.ShowLog("发布反馈,ImgUrls.size()==" + files.size()).buildPostImgUrls(files);
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 发布主题
	 *
	 */

	public void postPostImgs(String linkTags, String productChose,
			String productId, String title, String content, String Device,
			String gid, String isFocus, String edit_id, MyCallBack myCallBack) {

		// gid is sent as "is_show" and isFocus as "is_sync". postHuatiImgs posts to the same
		// addSign pair with a different set of keys.
		Request request=new MyRequestParams(BASE_URL)
				.add("link_tags", linkTags)
				.add("btype", productChose)
				.add("product_id", productId)
				.add("title", title)
				.add("content", content)
				.add("device", Device)
				.add("is_show", gid)
				.add("is_sync", isFocus)
				.add("edit_id", edit_id)
				.addSign("recommend", "postRecommendAdd").ShowLog("发布主题").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得帖子或话题上次发布数据,修改用
	 *
	 */

	public void recommendEditDetail(String pid, MyCallBack myCallBack) {
		// pid goes under "postid"; POST.
		Request request=new MyRequestParams(BASE_URL)
				.add("postid", pid)
				.addSign("recommend", "recommendEditDetail").ShowLog("获得帖子或话题上次发布数据,修改用").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得观点上次发布数据,修改用
	 *
	 */
	public void commentEditDetail(String pid, MyCallBack myCallBack) {
		// Same "postid" key as the recommend edit lookup, but a different addSign pair.
		Request request=new MyRequestParams(BASE_URL)
				.add("postid", pid)
				.addSign("comments", "commentEditDetail").ShowLog("获得观点上次发布数据,修改用").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得发布话题,标题推荐
	 *
	 */

	public void getHuatiTj(String title, MyCallBack myCallBack) {
		// The title text goes out as a "condition" search.
		Request request=new MyRequestParams(BASE_URL)
				.add("condition", title)
				.addSign("search", "rec_search").ShowLog("获得发布话题,标题推荐").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * @Description 上传图片
	 */

	public void upDateImg(File file, MyCallBack myCallBack) {
		// Wraps the single file in a one-element list without the isFile check the other uploads
		// make, then delegates to the list overload.
		List<File> files = new ArrayList<File>();
		files.add(file);
		upDateImg(files, myCallBack);
	}

	/**
	 * @Description 上传图片
	 */

	public void upDateImg(List<File> ImgUrls, MyCallBack myCallBack) {
		// The caller's list is passed on as given, with no filtering, so every entry is sent
		// as-is.
		myCallBack.setImgUrls(ImgUrls);
		Request request=new MyRequestParams(BASE_URL)
				.addSign("WebApp", "updateImg")
				.ShowLog("上传图片,ImgUrls.size()==" + ImgUrls.size()).buildPostImgUrls(ImgUrls);
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 上传封面， user/uploadBackground
	 *
	 */

	public void uploadBackground(String imgpath, MyCallBack myCallBack) {
		// A single path is checked with isFile; if it fails, the callback and the builder both get
		// an empty list.
		List<File> files = new ArrayList<File>();
		File file = new File(imgpath);
		if (file.isFile()) {
			files.add(file);
		}
		myCallBack.setImgUrls(files);
		Request request=new MyRequestParams(BASE_URL)
				.addSign("user", "uploadBackground")
				.ShowLog("上传封面,ImgUrls.size()==" + files.size()).buildPostImgUrls(files);
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 发布话题带图片
	 *
	 */

	public void postHuatiImgs(String linkTags, String gid, String biaoti,
			String huatiContent, String isFocus, String m_text, String m_value,
			String k_value, String edit_id, MyCallBack myCallBack) {
		// biaoti goes to "title", m_text to "analysis", m_value to "analysis_nkey" and k_value to
		// "analysis_wkey". It shares its addSign pair with postPostImgs.
		Request request=new MyRequestParams(BASE_URL)
				.add("link_tags", linkTags)
				.add("edit_id", edit_id)
				.add("product_id", gid)
				.add("title", biaoti)
				.add("content", huatiContent)
				.add("is_sync", isFocus)
				.add("analysis", m_text)
				.add("analysis_nkey", m_value)
				.add("analysis_wkey", k_value)
				.addSign("recommend", "postRecommendAdd").ShowLog("发布话题带图片").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 帖子详情回复
	 *
	 */

	public void sendPostComentSave(String postid, String content,
			String product_id, MyCallBack myCallBack) {

		// edit_id, is_sync, m_value and k_value are sent as empty strings, and product_id fills
		// "topic_type". The addSign pair is the same one sendHuatiComentSave uses.
		Request request=new MyRequestParams(BASE_URL)
				.add("edit_id", "")
				.add("is_sync", "")
				.add("postid", postid)
				.add("content", content)
				.add("m_value", "")
				.add("k_value", "")
				.add("topic_type", product_id)
				.addSign("comments", "postCommentAdd").ShowLog("帖子二级回复").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 发布观点 ，帖子回复
	 *
	 */

	public void sendHuatiComentSave(String t2, String isSync, String pid,
			String comentContent, String topic_type, String m_value,
			String k_value, String edit_id, MyCallBack myCallBack) {
		// The full variant of the comment post: t2 fills "link_tags" and pid fills "postid", and
		// every optional field comes from the caller.
		Request request=new MyRequestParams(BASE_URL)
				.add("link_tags", t2)
				.add("edit_id", edit_id)
				.add("is_sync", isSync)
				.add("postid", pid)
				.add("content", comentContent)
				.add("m_value", m_value)
				.add("k_value", k_value)
				.add("topic_type", topic_type)
				.addSign("comments", "postCommentAdd").ShowLog("发布观点,话题回复").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * num is the user id sent as "uid"; paged with the standard size.
	 */
	public void getThemeList(String num, String page, MyCallBack myCallBack) {
		Request request=new MyRequestParams(BASE_URL)
				.add("uid", num)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("Member", "recommendList").ShowLog(" 我的主题，综合").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * Same key layout as getThemeList, with a different addSign pair.
	 */
	public void getAnalysisList(String num, String page, MyCallBack myCallBack) {
		Request request=new MyRequestParams(BASE_URL)
				.add("uid", num)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("Member", "comprehensiveList").ShowLog("我的，话题列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * Sends only page and page size; num is not added to the request.
	 */
	public void getJianghuList(String num, String page, MyCallBack myCallBack) {
		Request request=new MyRequestParams(BASE_URL)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("memberCenter", "linkList").ShowLog("我的，发布,江湖列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * uid selects whose reviews are listed; paged.
	 */
	public void gameCommentList(String uid, String page, MyCallBack myCallBack) {
		Request request=new MyRequestParams(BASE_URL)
				.add("uid", uid)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("Member", "gameCommentList").ShowLog("我的，评价列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 发布动态，回复
	 *
	 */

	public void postDynamicsComment(String content, String commentType,
			String topiCid, String toUserId, String toId, MyCallBack myCallBack) {
		// commentType goes under "type", and topiCid under "topi_cid".
		Request request=new MyRequestParams(BASE_URL)
				.add("content", content)
				.add("type", commentType)
				.add("topi_cid", topiCid)
				.add("to_user_id", toUserId)
				.add("to_id", toId)
				.addSign("circleDynamics", "postDynamicsComment").ShowLog("发布动态,回复").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 发布动态评价,回复,评价详情页回复,同用
	 *
	 */

	public void gameCommentCommentDo(String content, String id,
			String parent_id, String to_user_id, MyCallBack myCallBack) {
		// id goes under "comment_id". The same call serves replies from several screens.
		Request request=new MyRequestParams(BASE_URL)
				.add("content", content)
				.add("comment_id", id)
				.add("parent_id", parent_id)
				.add("to_user_id", to_user_id)
				.addSign("Discover", "gameCommentCommentDo")
				.ShowLog("发布动态评价,回复,评价详情页回复,同用").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 评论链接详情页,发布回复
	 *
	 */

	public void postLianjieComment(String commentContent, String topi_cid,
			MyCallBack myCallBack) {

		// Only the text and the "topi_cid" target are sent; POST.
		Request request=new MyRequestParams(BASE_URL)
				.add("content", commentContent)
				.add("topi_cid", topi_cid)
				.addSign("LinkContent", "linkComment").ShowLog("链接详情页,发布回复").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 评论链接回复,发布回复
	 *
	 */

	public void postLianjielinkReply(String commentContent, String level,
			String id, String parent_id, String to_user_id,
			MyCallBack myCallBack) {

		// id goes under "comment_id", and level is passed through as given.
		Request request=new MyRequestParams(BASE_URL)
				.add("content", commentContent)
				.add("level", level)
				.add("comment_id", id)
				.add("parent_id", parent_id)
				.add("to_user_id", to_user_id)
				.addSign("LinkContent", "linkReply").ShowLog("链接详情页,发布回复").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 吐槽详情页,发布回复
	 *
	 */

	public void postTucaoReply(String commentContent, String id,
			String parent_id, MyCallBack myCallBack) {

		// id fills "comment_id" and parent_id links the reply into its thread.
		Request request=new MyRequestParams(BASE_URL)
				.add("content", commentContent)
				.add("comment_id", id)
				.add("parent_id", parent_id)
				.addSign("badComment", "postReply").ShowLog("发布动态,吐槽").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 搜索,推荐分析
	 *
	 */
	public void getSearch_tj(MyCallBack myCallBack) {
		// Sends the page size but no page, so the server's default page is the one returned.
		Request request=new MyRequestParams(BASE_URL)
				.add("pagesize", mPagerSize)
				.addSign("discover", "search_tj").ShowLog("搜索_推荐").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 广场动态心情,回复列表
	 *
	 */

	public void getDynamicsCommentList(String gid, String page,
			MyCallBack myCallBack) {
		// gid identifies the post whose replies are paged.
		Request request=new MyRequestParams(BASE_URL)
				.add("gid", gid)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("circleDynamics", "commList").ShowLog("广场动态心情,回复列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 心情评价,详情页和列表
	 *
	 */

	public void getDynamicscommentList(String cid, String page,
			MyCallBack myCallBack) {
		// cid goes under "comment_id". The method name differs from the one above only by letter
		// case.
		Request request=new MyRequestParams(BASE_URL)
				.add("comment_id", cid)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("circleDynamics", "commentDetail").ShowLog("心情评价,详情页和列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 个人中心动态评价列表
	 *
	 */

	public void memberDynamic(String uid, String page, MyCallBack myCallBack) {
		// uid plus standard paging.
		Request request=new MyRequestParams(BASE_URL)
				.add("uid", uid)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("member", "memberDynamicNew").ShowLog("个人中心动态评价列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获取首页公告
	 *
	 */

	public void indexNotice(String version, MyCallBack myCallBack) {
		// "is_msg" is fixed to "1". Only the version comes from the caller.
		Request request=new MyRequestParams(BASE_URL)
				.add("is_msg", "1")
				.add("version", version)
				.addSign("navigation", "getIndexPop").ShowLog("获取首页公告").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 首次登陆
	 *
	 */

	public void xpIncrease(MyCallBack myCallBack) {
		// "type" is fixed to "1" and no caller input is sent.
		Request request=new MyRequestParams(BASE_URL)
				.add("type", "1")
				.addSign("circleDynamics", "xpIncrease").ShowLog("首次登陆").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获取帖子,分析帖子详情
	 *
	 */

	public void postDataInfoDetail(String postId, MyCallBack myCallBack) {
		// postId goes under "postid". The same call serves both post and analysis details.
		Request request=new MyRequestParams(BASE_URL)
				.add("postid", postId)
				.addSign("recommend", "recommendDetail").ShowLog("帖子详情,分析详情,公用").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 帖子详情,下面回复列表
	 *
	 */

	public void postViewComentData(String tid, String page,
			String order_type, MyCallBack myCallBack) {
		// order_type sets the sorting and is sent beside the paging keys.
		Request request=new MyRequestParams(BASE_URL)
				.add("tid", tid)
				.add("page", page)
				.add("order_type", order_type)
				.add("pagesize", mPagerSize)
				.addSign("Recommend", "viewComentData").ShowLog("帖子详情,下面回复列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 话题评论列表.观点列表
	 *
	 */

	public void viewPingjiaComent(String tid, String page,
			String sort_type, MyCallBack myCallBack) {
		// This one sorts with "sort_type", where the reply list above uses "order_type".
		Request request=new MyRequestParams(BASE_URL)
				.add("tid", tid)
				.add("page", page)
				.add("sort_type", sort_type)
				.add("pagesize", mPagerSize)
				.addSign("Recommend", "analysisCommentDetails").ShowLog("话题评论列表.观点列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 新的点赞接口
	 *
	 */

	public void NewClickPost(int zanType, String id, String tid,
			MyCallBack myCallBack) {
		// zanType is turned into its decimal text by concatenation, so 2 becomes "2". id goes to
		// "theme_id" and tid to "theme_type".
		Request request=new MyRequestParams(BASE_URL)
				.add("ctype", zanType + "")
				.add("theme_id", id)
				.add("theme_type", tid)
				.addSign("CircleDynamics", "clickPost").ShowLog("新的点赞接口").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 用户关注
	 *
	 */

	public void addMyAttention(int btype, String id, String type,
			MyCallBack myCallBack) {
		// btype is stringified the same way, as in 3 becoming "3".
		Request request=new MyRequestParams(BASE_URL)
				.add("btype", btype + "")
				.add("theme_id", id)
				.add("theme_type", type)
				.addSign("user", "addMyAttention").ShowLog("用户关注").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 邀请好友表达观点
	 *
	 */

	public void getAddInvite(String bUid, String rid, MyCallBack myCallBack) {
		// bUid keeps its mixed-case key, and rid fills "rec_id".
		Request request=new MyRequestParams(BASE_URL)
				.add("bUid", bUid)
				.add("rec_id", rid)
				.addSign("comInvite", "addInvite").ShowLog("邀请好友表达观点").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 用户收藏
	 *
	 */

	public void addMyCollection(int type, String id, String productid,
			MyCallBack myCallBack) {
		// type goes to "btype" and productid to "theme_type", the same keys the follow call uses.
		Request request=new MyRequestParams(BASE_URL)
				.add("btype", type + "")
				.add("theme_id", id)
				.add("theme_type", productid)
				.addSign("user", "addMyCollection").ShowLog("用户收藏").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得游戏评论头部信息
	 *
	 */

	public void gameReview(String pid, MyCallBack myCallBack) {
		// pid is sent as "gid".
		Request request=new MyRequestParams(BASE_URL)
				.add("gid", pid)
				.addSign("Discover", "gameReview").ShowLog("获得游戏评论头部信息").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 产品详情,支持内外
	 *
	 */

	public void postSupport(String pid, String uid, MyCallBack myCallBack) {
		// The argument named uid is sent as "support_nw".
		Request request=new MyRequestParams(BASE_URL)
				.add("product_id", pid)
				.add("support_nw", uid)
				.addSign("GameComment", "postSupport")
				.ShowLog(" 产品详情,支持内外").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得帖子,回复的详情,的下面列表
	 *
	 */

	public void getRecommemdReplyDetail(String id, String page,
			MyCallBack myCallBack) {
		// id goes under "cid"; paged.
		Request request=new MyRequestParams(BASE_URL)
				.add("cid", id)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("comments", "commentDetail")
				.ShowLog("获得帖子,回复的详情,的下面列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 话题回复-观点的详情
	 *
	 */

	public void getGuandianDetail(String firstId, String nextId,
			MyCallBack myCallBack) {
		// firstId and nextId are sent unchanged under their own names.
		Request request=new MyRequestParams(BASE_URL)
				.add("firstId",firstId)
				.add("nextId",nextId)
				.addSign("comments", "commentShow").ShowLog("话题回复-观点的详情").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得帖子,分析回复的详情--观点的详情----发布回复
	 *
	 */

	public void saveCommentData(String comment_id, String to_user_id,
			String content, String level, String parent_id,
			MyCallBack myCallBack) {
		// Built as POST with five reply fields; level and parent_id place the reply in its thread.
		Request request=new MyRequestParams(BASE_URL)
				.add("comment_id", comment_id)
				.add("to_user_id", to_user_id)
				.add("parent_id", parent_id)
				.add("content", content)
				.add("level", level)
				.addSign("Recommend", "saveCommentData")
				.ShowLog("获得帖子,分析回复的详情--观点的详情----发布回复").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得游戏评价----最新评价
	 *
	 */

	public void postCommTimeData(String gid, String page, MyCallBack myCallBack) {
		// gid plus standard paging for the newest reviews.
		Request request=new MyRequestParams(BASE_URL)
				.add("gid", gid)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("Discover", "postCommTimeData")
				.ShowLog("获得游戏评价----最新评价").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 我的收藏----综合,分析
	 *
	 */

	public void getFollowList(String num, String post_type, String page,
			MyCallBack myCallBack) {
		// num goes to "uid" and post_type to "dType".
		Request request=new MyRequestParams(BASE_URL)
				.add("uid", num)
				.add("dType", post_type)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("User", "getFollowList").ShowLog("我的收藏----综合,分析").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得游戏详情----最新接口
	 *
	 */

	public void productInfoDetail(String pid, MyCallBack myCallBack) {
		// Sends the same "gid" key as productContentDetails below, but with a different addSign
		// pair.
		Request request=new MyRequestParams(BASE_URL)
				.add("gid", pid)
				.addSign("Discover", "productInfoDetail")
				.ShowLog("获得游戏详情----最新接口").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得游戏详情----最新接口
	 *
	 */

	public void productContentDetails(String pid, MyCallBack myCallBack) {
		// The log label matches the one above; only the addSign pair tells the two calls apart.
		Request request=new MyRequestParams(BASE_URL)
				.add("gid", pid)
				.addSign("productGame", "gameDetail")
				.ShowLog("获得游戏详情----最新接口").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得动态心情详情
	 *
	 */

	public void dynamicDetail(String gid, MyCallBack myCallBack) {
		// gid selects the post; GET.
		Request request=new MyRequestParams(BASE_URL)
				.add("gid", gid)
				.addSign("circleDynamics", "contentDetail")
				.ShowLog("获得动态心情详情").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得评论的动态详情
	 *
	 */

	public void commentDynamicDetail(String gid, MyCallBack myCallBack) {
		// Same "gid" key as dynamicDetail, with a different addSign pair.
		Request request=new MyRequestParams(BASE_URL)
				.add("gid", gid)
				.addSign("circleDynamics", "commentDynamicDetail")
				.ShowLog("获得评论的动态详情").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得发布评论-标签信息
	 *
	 */

	public void getGameCommInfo(String gid, MyCallBack myCallBack) {
		// Fetches the tag data for gid before a review is posted.
		Request request=new MyRequestParams(BASE_URL)
				.add("gid", gid)
				.addSign("GameComment", "getCommentInfo")
				.ShowLog("获得发布评论-标签信息").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 提交标签,发布评论
	 *
	 */

	public void postTags(String product_id, String radioType, String ids,
			String values, MyCallBack myCallBack) {
		// radioType goes to "is_type", ids to "addTagIds" and values to "addTagName". It is a GET,
		// so every value travels in whatever form buildGet produces.
		Request request=new MyRequestParams(BASE_URL)
				.add("product_id", product_id)
				.add("is_type", radioType)
				.add("addTagIds", ids)
				.add("addTagName", values)
				.addSign("GameComment", "postTags")
				.ShowLog("获得发布评论-提交标签信息").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得评论,发布评论
	 *
	 */

	public void opstReleaseComment(String product_id, String m_text,
			String n_con, String w_con, String isZhuZuo, String gid,
			String selectTags, MyCallBack myCallBack) {
		// m_text goes to "m_value", isZhuZuo to "is_follow" and gid to "is_sync"; POST.
		Request request=new MyRequestParams(BASE_URL)
				.add("product_id", product_id)
				.add("m_value", m_text)
				.add("n_con", n_con)
				.add("w_con", w_con)
				.add("is_follow", isZhuZuo)
				.add("is_sync", gid)
				.add("selectTags", selectTags)
				.addSign("gameComment", "postAddComment")
				.ShowLog("获得评论-发布评论").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 产品详情-发布吐槽
	 *
	 */

	public void postTuCao(String huatiContent, String key, String value,
			String gid, MyCallBack myCallBack) {

		// The values are re-keyed: huatiContent to "link_tags", key to "proId", value to "tag" and
		// gid to "content".
		Request request=new MyRequestParams(BASE_URL)
				.add("link_tags", huatiContent)
				.add("proId", key)
				.add("tag", value)
				.add("content", gid)
				.addSign("badComment", "postCommentAdd")
				.ShowLog("产品详情-发布吐槽").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 格物-游戏详情-讨论
	 *
	 */

	public void GameCircle(String nav_id, MyCallBack myCallBack) {

		// nav_id goes under "gid".
		Request request=new MyRequestParams(BASE_URL)
				.add("gid", nav_id)
				.addSign("Discover", "GameCircle")
				.ShowLog(" 获得游戏详情-讨论").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得标签
	 *
	 */
	public void getSelectTags(MyCallBack myCallBack) {
		// No arguments; returns the tag set a user can choose from.
		Request request=new MyRequestParams(BASE_URL)
				.addSign("indexApp", "listTags")
				.ShowLog("获得选中数据getTags").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得我的积分任务
	 *
	 */
	public void getObtainIntegral(MyCallBack myCallBack) {
		// No arguments beyond the signed pair.
		Request request=new MyRequestParams(BASE_URL)
				.addSign("memberScore", "ObtainIntegral")
				.ShowLog("获得我的积分任务").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得首页推荐关注列表
	 *
	 */
	public void getFollowUsersTj(String page, String pagesize, MyCallBack myCallBack) {
		// Page size comes from the caller rather than the shared constant.
		Request request=new MyRequestParams(BASE_URL)
				.add("page", page)
				.add("pagesize", pagesize)
				.addSign("indexNew", "followUsersTj")
				.ShowLog("获得首页推荐关注列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 批量关注
	 *
	 */
	public void postAllFollow(String user_ids, MyCallBack myCallBack) {
		// user_ids is a single string. Any list format inside it is up to the caller.
		Request request=new MyRequestParams(BASE_URL)
				.add("user_ids", user_ids)
				.addSign("user", "followUserBatch")
				.ShowLog("批量关注").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 提交用户信息
	 *
	 */
	public void addClubApply(String username, String sex_, String email, String wx,
							 String code, String apply_desc, MyCallBack myCallBack) {
		// sex_ goes to "sex" and apply_desc to "reason". Every field is added to a GET.
		Request request=new MyRequestParams(BASE_URL)
				.add("username",username)
				.add("sex", sex_)
				.add("email",email)
				.add("wx",wx)
				.add("code",code)
				.add("reason", apply_desc)
				.addSign("navigation", "clubApply")
				.ShowLog("一键加入俱乐部").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 提交选中数据
	 *
	 */
	public void postSelectTags(String selectTags, MyCallBack myCallBack) {
		// The chosen tags go as one string under "tags".
		Request request=new MyRequestParams(BASE_URL)
				.add("tags", selectTags)
				.addSign("indexApp", "addTags")
				.ShowLog("提交关注的getTags").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得账号安全，手机邮箱，等信息
	 *
	 */
	public void getAccountData(MyCallBack myCallBack) {
		// No arguments; fetches the account-settings data.
		Request request=new MyRequestParams(BASE_URL)
				.addSign("Account", "setViewPage")
				.ShowLog("获得账号安全页面数据").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * Sends the target URL as a POST parameter to the server, not as the request address.
	 */
	public void getCurlInfo(String url, MyCallBack myCallBack) {
		Request request=new MyRequestParams(BASE_URL)
				.add("url", url)
				.addSign("Link", "getCurlInfo")
				.ShowLog("获得url连接数据").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * Builds a plain GET to the caller's URL without MyRequestParams or addSign. It still passes
	 * through the shared interceptors and cache.
	 */
	public void setUrl(String url, MyCallBack myCallBack) {
		// The URL is logged before the request is built, so it shows up even if building then
		// throws on a malformed URL.
		KLog.log("获得url数据", url);
		final Request request = new Request.Builder()
				.url(url)
				.build();
		okHttpClient.newCall(request).enqueue(myCallBack);
	}

    /**
     * 发布url连接的数据
     *
     */
	public void releaseUrlContent(String link_tags, String topi_cid, String url,
			String title, String content, String image, MyCallBack myCallBack) {
		// All six values are sent as POST parameters, url among them.
		Request request=new MyRequestParams(BASE_URL)
				.add("link_tags", link_tags)
				.add("topi_cid", topi_cid)
				.add("title", title)
				.add("content", content)
				.add("image", image)
				.add("url", url)
				.addSign("Link", "releaseContent")
				.ShowLog("发布url连接数据").buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 验证手机,验证码
	 *
	 */
	public void verifyPhoneCode(String phone, String code, MyCallBack myCallBack) {
		// Checks the phone and code pair; GET.
		Request request=new MyRequestParams(BASE_URL)
				.add("phone", phone)
				.add("code", code)
				.addSign("Account", "verifyPhoneCode")
				.ShowLog("更换手机号验证手机").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 更换手机
	 *
	 */
	public void sendCode(String phone, String code, String strCode,
			MyCallBack myCallBack) {
		// code is sent as "phonekey" and strCode as "union_id".
		Request request=new MyRequestParams(BASE_URL)
				.add("phone", phone)
				.add("phonekey", code)
				.add("union_id", strCode)
				.addSign("Login", "sendRegisterCode")
				.ShowLog("获取验证码")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 更换手机
	 *
	 */
	public void sendCodephone(String phone, String code, String strCode,
			MyCallBack myCallBack) {
		// Same first two keys as sendCode, but strCode goes under "type" and the addSign pair
		// differs.
		Request request=new MyRequestParams(BASE_URL)
				.add("phone", phone)
				.add("phonekey", code)
				.add("type", strCode)
				.addSign("Account", "sendCode")
				.ShowLog("更换手机号获取验证码")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 吐槽支持
	 *
	 */
	public void getZhichiTucao(String id, String btype, MyCallBack myCallBack) {
		// id goes under "pid".
		Request request=new MyRequestParams(BASE_URL)
				.add("pid", id)
				.add("btype", btype)
				.addSign("badComment", "postVote")
				.ShowLog("支持吐槽").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得勋章和头像挂件
	 *
	 */
	public void hangerList(MyCallBack myCallBack) {
		// No arguments; returns both lists in one response.
		Request request=new MyRequestParams(BASE_URL)
				.addSign("member", "hangerAndMedal")
				.ShowLog("获得勋章,勋章和挂件列表").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 选择头像挂件
	 *
	 */
	public void checkHanger(String id, MyCallBack myCallBack) {
		// id goes under "hid".
		Request request=new MyRequestParams(BASE_URL)
				.add("hid", id)
				.addSign("member", "checkHanger")
				.ShowLog("选择头像挂件").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 选择外显勋章
	 *
	 */
	public void checkMedal(String id, MyCallBack myCallBack) {
		// id goes under "mid".
		Request request=new MyRequestParams(BASE_URL)
				.add("mid", id)
				.addSign("member", "checkMedal")
				.ShowLog("选择外显勋章").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 重新设置密码
	 *
	 */
	public void actFind(String phone, String password, String strCode,
			MyCallBack myCallBack) {
		// Built as POST. The log label is the same one several account calls use, so it does not
		// tell them apart in logs.
		Request request=new MyRequestParams(BASE_URL)
				.add("phone", phone)
				.add("password", password)
				.add("strCode", strCode)
				.addSign("Login", "act_find")
				.ShowLog("更换手机号获取验证码")
				.buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 绑定手机，邮箱
	 *
	 */
	public void bingPhoneAndPass(String phone, String code, String strCode,
			MyCallBack myCallBack) {
		// strCode is sent as "psd".
		Request request=new MyRequestParams(BASE_URL)
				.add("phone", phone)
				.add("code", code)
				.add("psd", strCode)
				.addSign("Account", "bingPhoneAndPass")
				.ShowLog("更换手机号获取验证码")
				.buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得个人中心数据
	 *
	 */
	public void getUserCenterList(MyCallBack myCallBack) {
		// No arguments; fetches the user-center data.
		Request request=new MyRequestParams(BASE_URL)
				.addSign("UserCenter", "userCenterList")
				.ShowLog("获得个人中心数据").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 绑定账号
	 *
	 */
	public void bindingPlatform(String union_id, String btype,
			MyCallBack myCallBack) {
		// union_id and btype are passed through unchanged.
		Request request=new MyRequestParams(BASE_URL)
				.add("union_id", union_id)
				.add("btype", btype)
				.addSign("Account", "bindingPlatform")
				.ShowLog("绑定账号").buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得账号安全页面,第三方登录------可以走登录的位置btype =1-6
	 *
	 */
	public void threeLogin(String union_id, String btype,
			String username, String large, String openid,
			MyCallBack myCallBack) {
		// "reg_channel" is fixed to "6", and large is sent as "head_url".
		Request request=new MyRequestParams(BASE_URL)
				.add("reg_channel", "6")
				.add("union_id", union_id)
				.add("btype", btype)
				.add("username", username)
				.add("head_url", large)
				.add("open_id", openid)
				.addSign("Login", "three_login")
				.ShowLog("获得账号安全页面,第三方登录")
				.buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得账号安全页面,第三方登录------可以走登录的位置btype =1-6
	 *
	 */
	public void threeLoginQQ(String accessToken, MyCallBack myCallBack) {
		// Only the access token is sent; POST.
		Request request=new MyRequestParams(BASE_URL)
				.add("access_token", accessToken)
				.addSign("WebApp", "getQQCode")
				.ShowLog("获得账号安全页面,第三方登录QQ")
				.buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 验证码的登录,发送验证码------可以走登录的位置
	 *
	 */
	public void messageLogin(String regChannel, String phone,
			String strCode, String btype, MyCallBack myCallBack) {
		// Here reg_channel comes from the caller, unlike threeLogin where it is fixed.
		Request request=new MyRequestParams(BASE_URL)
				.add("reg_channel", regChannel)
				.add("phone", phone)
				.add("strCode", strCode)
				.add("btype", btype)
				.addSign("Login", "messageLogin")
				.ShowLog("验证码登录")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 账号登录------------------可以走登录的位置
	 *
	 */
	public void actLogin(String username, String password,
			MyCallBack myCallBack) {
		// The username argument is sent under "phone"; POST.
		Request request=new MyRequestParams(BASE_URL)
				.add("phone", username)
				.add("password", password)
				.addSign("Login", "act_login")
				.ShowLog("登录")
				.buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 个人中心_我的数据
	 *
	 */
	public void indexPersonUser(String uid, MyCallBack myCallBack) {
		// uid selects whose page data is fetched.
		Request request=new MyRequestParams(BASE_URL)
				.add("uid",uid)
				.addSign("memberCenter", "otherIndex")
				.ShowLog("个人中心_我的数据")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得未读消息数,总数
	 *
	 */
	public void AllUnreadNum(MyCallBack myCallBack) {
		// No arguments; returns the unread total.
		Request request=new MyRequestParams(BASE_URL)
				.addSign("message", "unreadNum")
				.ShowLog("获取未读消息,总数")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得产品评价详情
	 *
	 */
	public void commentInfoDetail(String cid, MyCallBack myCallBack) {
		// cid goes under "tid"; POST.
		Request request=new MyRequestParams(BASE_URL)
				.add("tid",cid)
				.addSign("gameComment", "commentDetail")
				.ShowLog("获得产品评价详情")
				.buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得链接详情
	 *
	 */
	public void getLianjieInfoDetail(String cid, MyCallBack myCallBack) {
		// cid goes under "gid"; POST.
		Request request=new MyRequestParams(BASE_URL)
				.add("gid",cid)
				.addSign("link", "linkDetail")
				.ShowLog("获得链接详情")
				.buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得链接回复详情
	 *
	 */
	public void getLianjieInfoHuifu(String commentId, String page,
			MyCallBack myCallBack) {
		// Paged reply list built as POST.
		Request request=new MyRequestParams(BASE_URL)
				.add("comment_id",commentId)
				.add("page",page)
				.add("pagesize",mPagerSize)
				.addSign("link", "commentDetail")
				.ShowLog("获得链接回复详情")
				.buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得产品评价详情的下面,回复列表getCommentReplyList
	 *
	 */
	public void getCommentReplyList(String gid, String page,
			MyCallBack myCallBack) {
		// gid goes under "tid", the same key commentInfoDetail uses.
		Request request=new MyRequestParams(BASE_URL)
				.add("tid",gid)
				.add("page",page)
				.add("pagesize",mPagerSize)
				.addSign("gameComment", "replyList")
				.ShowLog("获得产品评价详情的下面,回复列表")
				.buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得链接详情的下面,回复列表
	 *
	 */
	public void getLianjieReplyList(String gid, String page,
			MyCallBack myCallBack) {
		// Same key layout as the reply list above, with a different addSign pair.
		Request request=new MyRequestParams(BASE_URL)
				.add("gid",gid)
				.add("page",page)
				.add("pagesize",mPagerSize)
				.addSign("link", "commentList")
				.ShowLog("获得链接详情的下面,回复列表")
				.buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得吐槽详情
	 *
	 */
	public void getTocaoInfoDetail(String cid, MyCallBack myCallBack) {
		// Single lookup by "cid"; POST.
		Request request=new MyRequestParams(BASE_URL)
				.add("cid",cid)
				.addSign("badComment", "commentDetail")
				.ShowLog("获得吐槽详情")
				.buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得吐槽详情的下面,回复列表
	 *
	 */
	public void getTucaoDetailList(String cid, String page,
			MyCallBack myCallBack) {
		// cid plus standard paging; POST.
		Request request=new MyRequestParams(BASE_URL)
				.add("cid",cid)
				.add("page",page)
				.add("pagesize",mPagerSize)
				.addSign("badComment", "replyList")
				.ShowLog("获得吐槽详情的下面,回复列表")
				.buildPost();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得推荐,首页接口1
	 *
	 */
	public void indexList(MyCallBack myCallBack) {
		// No arguments; GET.
		Request request=new MyRequestParams(BASE_URL)
				.addSign("Recommends", "indexList")
				.ShowLog("获得推荐,首页接口1")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 发现页接口,上面推荐1,游戏接口
	 *
	 */
	public void index2listTop(String url, MyCallBack myCallBack) {
		// The url argument is not an address: it becomes the second addSign string and is also
		// added to the log label.
		Request request=new MyRequestParams(BASE_URL)
				.addSign("findGame", url)
				.ShowLog("发现页接口,上面推荐1,游戏接口"+url)
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得推荐,首页接口2,请求影视数据
	 *
	 */
	public void indexClass(MyCallBack myCallBack) {
		// No arguments; GET.
		Request request=new MyRequestParams(BASE_URL)
				.addSign("Recommends", "indexClass")
				.ShowLog("获得推荐,首页接口2,请求影视数据")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得推荐,首页接口,你的内外推荐
	 *
	 */
	public void indexCommendList(String page, MyCallBack myCallBack) {
		// Standard paging only.
		Request request=new MyRequestParams(BASE_URL)
				.add("page",page)
				.add("pagesize",mPagerSize)
				.addSign("Recommends", "commendList")
				.ShowLog("获得推荐,首页接口,你的内外推荐")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 首页tag选择界面,推荐列表
	 *
	 */
	public void index2TahList(String type, String page, MyCallBack myCallBack) {
		// type goes under "tag_id".
		Request request=new MyRequestParams(BASE_URL)
				.add("tag_id",type)
				.add("page",page)
				.add("pagesize",mPagerSize)
				.addSign("IndexNew", "listBottom")
				.ShowLog("首页tag选择界面,推荐列表")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得推荐,首页上方的两个产品
	 *
	 */
	public void cardDisplay(MyCallBack myCallBack) {
		// No arguments.
		Request request=new MyRequestParams(BASE_URL)
				.addSign("Recommends", "cardDisplay")
				.ShowLog(" 获得推荐,首页上方的两个产品")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得推荐,首页热门讨论
	 *
	 */
	public void hotSelectTalk(String page, MyCallBack myCallBack) {
		// Standard paging only.
		Request request=new MyRequestParams(BASE_URL)
				.add("page",page)
				.add("pagesize",mPagerSize)
				.addSign("Recommends", "hotSelectTalk")
				.ShowLog(" 获得推荐,首页热门讨论")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得首页推荐,标签列表
	 *
	 */
	public void getPostZongheList(String type, String page,
			MyCallBack myCallBack) {
		// type goes under "tag_id", as in index2TahList, but with a different addSign pair.
		Request request=new MyRequestParams(BASE_URL)
				.add("tag_id",type)
				.add("page",page)
				.add("pagesize",mPagerSize)
				.addSign("indexApp", "listTagData")
				.ShowLog(" 获得首页推荐,标签列表")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得首页推荐,最热,最新列表
	 *
	 */
	public void getPostzuireList(String type, String page,
			MyCallBack myCallBack) {
		// type is sent unchanged under "type".
		Request request=new MyRequestParams(BASE_URL)
				.add("type",type)
				.add("page",page)
				.add("pagesize",mPagerSize)
				.addSign("indexApp", "indexNewList")
				.ShowLog(" 获得首页推荐,最热,最新列表")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得首页,厂商列表
	 *
	 */
	public void productDataLists(String type, String page,
			MyCallBack myCallBack) {
		// type goes under "navid".
		Request request=new MyRequestParams(BASE_URL)
				.add("navid",type)
				.add("page",page)
				.add("pagesize",mPagerSize)
				.addSign("Navigation", "productDataLists")
				.ShowLog(" 获得首页,厂商列表")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得积分记录
	 *
	 */
	public void getScoreRecord(String page, MyCallBack myCallBack) {
		// Standard paging.
		Request request=new MyRequestParams(BASE_URL)
				.add("page",page)
				.add("pagesize",mPagerSize)
				.addSign("memberScore", "getRecord")
				.ShowLog("获得积分记录")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得经验记录
	 *
	 */
	public void getXpList(String page, MyCallBack myCallBack) {
		// Standard paging.
		Request request=new MyRequestParams(BASE_URL)
				.add("page",page)
				.add("pagesize",mPagerSize)
				.addSign("memberXp", "xpList")
				.ShowLog("获得经验记录")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 首页推荐界面
	 *
	 */
	public void getListNewsLists(String type, String isFirst,
			MyCallBack myCallBack) {
		// type is sent as "page", and the size goes under "size" as a fixed "10" instead of
		// "pagesize".
		Request request=new MyRequestParams(BASE_URL)
				.add("page",type)
				.add("size", "10")
				.add("isFirst", isFirst)
				.addSign("indexApp", "selectedList")
				.ShowLog("首页推荐界面")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得首页,话题列表
	 *
	 */
	public void getHomeHuatiLists(String sortType, String page,
			MyCallBack myCallBack) {
		// sortType plus standard paging.
		Request request=new MyRequestParams(BASE_URL)
				.add("sortType",sortType)
				.add("page",page)
				.add("pagesize",mPagerSize)
				.addSign("indexNew", "themeLists")
				.ShowLog("获得首页,话题列表")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 产品详情下面,评价列表
	 *
	 */
	public void productDataPingjia(String gid, String btype,
			String sortType, String page, MyCallBack myCallBack) {
		// btype and sortType both narrow the review list.
		Request request=new MyRequestParams(BASE_URL)
				.add("gid",gid)
				.add("btype",btype)
				.add("sort_type",sortType)
				.add("page",page)
				.add("pagesize",mPagerSize)
				.addSign("productGame", "commentsList")
				.ShowLog("产品详情下面,评价列表")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 产品详情下面,话题列表
	 *
	 */
	public void productDataTaolun(String gid, String sortType,
			String page, MyCallBack myCallBack) {
		// Same keys as productDataTaolun2 below, but a different second addSign string.
		Request request=new MyRequestParams(BASE_URL)
				.add("gid",gid)
				.add("sort_type",sortType)
				.add("page",page)
				.add("pagesize",mPagerSize)
				.addSign("productGame", "topicList")
				.ShowLog("产品详情下面,话题列表")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 产品详情下面,观点列表
	 *
	 */
	public void productDataTaolun2(String gid, String sortType,
			String page, MyCallBack myCallBack) {
		// Same keys as productDataTaolun, so only the addSign pair tells the two apart.
		Request request=new MyRequestParams(BASE_URL)
				.add("gid",gid)
				.add("sort_type",sortType)
				.add("page",page)
				.add("pagesize",mPagerSize)
				.addSign("productGame", "commentList")
				.ShowLog("产品详情下面,观点列表")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得世界,推荐列表
	 *
	 */

	public void getPostData(String type, MyCallBack myCallBack) {
		// type is sent as "page".
		Request request=new MyRequestParams(BASE_URL)
				.add("page", type)
				.add("pagesize", mPagerSize)
				.addSign("Dynamic", "dynamicWorld")
				.ShowLog("获得世界,推荐列表")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得小伙伴,心情推荐列表
	 *
	 */

	public void getPostDataXq(String type, String page, MyCallBack myCallBack) {
		// type, page and the standard size.
		Request request=new MyRequestParams(BASE_URL)
				.add("type", type)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("Dynamic", "dynamicMood")
				.ShowLog("获得小伙伴,心情推荐列表")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得小伙伴,推荐长文列表
	 *
	 */

	public void getListData_Cw(String type, String page, MyCallBack myCallBack) {
		// Same layout as the mood list, with a different addSign pair.
		Request request=new MyRequestParams(BASE_URL)
				.add("type", type)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("Dynamic", "dynamicTheme")
				.ShowLog("获得小伙伴,推荐长文列表")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * Product-scoped version keyed by gid and sort_type.
	 */
	public void getListData_Cw2(String gid, String sortType, String page,
			MyCallBack myCallBack) {
		// gid, sort_type and standard paging.
		Request request=new MyRequestParams(BASE_URL)
				.add("gid", gid)
				.add("sort_type", sortType)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("productGame", "recList")
				.ShowLog("获得产品详情,推荐长文列表")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得小伙伴,推荐吐槽列表
	 *
	 */

	public void getListData_Tc(String type, String page, MyCallBack myCallBack) {
		// Same layout as the other lists keyed by type.
		Request request=new MyRequestParams(BASE_URL)
				.add("type", type)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("Dynamic", "dynamicComplaints")
				.ShowLog("获得小伙伴,推荐吐槽列表")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得产品详情,推荐深水区列表
	 *
	 */

	public void getListData_Tc2(String gid, String sortType, String page,
			MyCallBack myCallBack) {
		// Product-scoped list with sort_type.
		Request request=new MyRequestParams(BASE_URL)
				.add("gid", gid)
				.add("sort_type", sortType)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("productGame", "bcList")
				.ShowLog("获得产品详情,推荐深水区列表")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得小伙伴,推荐资讯列表
	 *
	 */

	public void getListData_Zx(String type, String page, MyCallBack myCallBack) {
		// Same layout as the other lists keyed by type.
		Request request=new MyRequestParams(BASE_URL)
				.add("type", type)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("Dynamic", "dynamicLink")
				.ShowLog("获得小伙伴,推荐资讯列表")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得产品详情,推荐江湖列表
	 *
	 */

	public void getListData_Zx2(String gid, String sortType, String page,
			MyCallBack myCallBack) {
		// Adds the same keys as the other product-scoped lists, with page placed before sort_type.
		Request request=new MyRequestParams(BASE_URL)
				.add("gid", gid)
				.add("page", page)
				.add("sort_type", sortType)
				.add("pagesize", mPagerSize)
				.addSign("productGame", "linkList")
				.ShowLog("获得产品详情,推荐江湖列表")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 首页,关注
	 *
	 */

	public void getCirclePostData(String type, MyCallBack myCallBack) {
		// type is sent as "page" with a fixed size of "8".
		Request request=new MyRequestParams(BASE_URL)
				.add("page", type)
				.add("pagesize", "8")
				.addSign("indexNew", "dynamicFollowListNew")
				.ShowLog("首页,关注列表")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得搜索列表
	 *
	 */

	public void getSearchList(String condition, String type, String page,
			MyCallBack myCallBack) {
		// condition, type and standard paging.
		Request request=new MyRequestParams(BASE_URL)
				.add("condition", condition)
				.add("type", type)
				.add("page", page)
				.add("pagesize", mPagerSize)
				.addSign("UserCenter", "search")
				.ShowLog("获得搜索列表")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得搜索,综合列表
	 *
	 */
	public void getSearchZhList(String sbdf, MyCallBack myCallBack) {
		// sbdf is the search text, sent under "condition".
		Request request=new MyRequestParams(BASE_URL)
				.add("condition", sbdf)
				.addSign("search", "z_search")
				.ShowLog("获得搜索,综合列表")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 文件的下载
	 *
	 */

	public void getDownLoad(String url, Callback myCallBack) {
		// The caller's URL becomes the base address, and no parameters or addSign are added. The
		// callback is a plain OkHttp Callback, so it gets the raw response.
		final Request request = new MyRequestParams(url)
				.buildGet();
		// Logs the request's toString, which shows the method and URL.
		KLog.log("getDownLoad", request.toString());
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 我的-游戏
	 *
	 */
	public void getWodeGameList(String uid, String num, String pagenum,
			MyCallBack myCallBack) {
		// Only uid is added to the request.
		Request request=new MyRequestParams(BASE_URL)
				.add("uid", uid)
				.addSign("Member", "memberGameList")
				.ShowLog("个人中心，成就")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 分享
	 *
	 */

	public void postShare(String url, String id, SHARE_MEDIA type,
			MyCallBack myCallBack) {
		// "1" is the fallback: any media type not checked below, or null, sends "1".
		String str = "1";
		// The checks are separate ifs, and the enum constants are distinct, so at most one
		// matches. QZONE, for example, gives "4".
		if (SHARE_MEDIA.WEIXIN == type) {
			str = "1";
		}
		if (SHARE_MEDIA.WEIXIN_CIRCLE == type) {
			str = "2";
		}
		if (SHARE_MEDIA.QQ == type) {
			str = "3";
		}
		if (SHARE_MEDIA.QZONE == type) {
			str = "4";
		}
		if (SHARE_MEDIA.SINA == type) {
			str = "5";
		}
		// Logs the chosen code before the request is built.
		KLog.log("btype", str);
		// url is sent as "type" and id as "pid", together with the media code.
		Request request=new MyRequestParams(BASE_URL)
				.add("type", url)
				.add("pid", id)
				.add("btype", str)
				.addSign("circleDynamics", "postShare")
				.ShowLog("分享成功")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 判断请求地址
	 *
	 */
	public void addPath(String value, String modules, MyCallBack myCallBack) {
		// Both addSign strings come from the caller, so this can reach any endpoint of this kind
		// with no parameters.
		Request request=new MyRequestParams(BASE_URL)
				.addSign(value, modules)
				.ShowLog("addPath")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获取M端分享地址
	 *
	 */
	public void getShareAddress(String share_type, String share_id,
			MyCallBack myCallBack) {
		// share_type and share_id are passed through unchanged.
		Request request=new MyRequestParams(BASE_URL)
				.add("share_type", share_type)
				.add("share_id", share_id)
				.addSign("User", "getShareAddress")
				.ShowLog("获取M端分享地址")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 个人中心,删除
	 *
	 */
	public void postDel(String id, String type, MyCallBack myCallBack) {
		// id and type are sent through GET.
		Request request=new MyRequestParams(BASE_URL)
				.add("id", id)
				.add("type", type)
				.addSign("member", "postDel")
				.ShowLog("个人中心删除")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得分享个人名片地址
	 *
	 */
	public void getShareAddress_gr(String uid, MyCallBack myCallBack) {
		// uid selects whose card is shared.
		Request request=new MyRequestParams(BASE_URL)
				.add("uid", uid)
				.addSign("user", "userCard")
				.ShowLog("分享个人名片")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获得分享产品评价地址
	 *
	 */
	public void getShareAddress_pj(String view_id, MyCallBack myCallBack) {
		// view_id is passed through unchanged.
		Request request=new MyRequestParams(BASE_URL)
				.add("view_id", view_id)
				.addSign("User", "shareTheView")
				.ShowLog("分享产品评价")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}

	/**
	 * 获取发现-推荐,换一换
	 *
	 */
	public void getUserNearList(String type, String page, String isFresh,
			MyCallBack myCallBack) {
		// type goes to "menu_id" and isFresh to "type", with page but no page size.
		Request request=new MyRequestParams(BASE_URL)
				.add("menu_id", type)
				.add("type", isFresh)
				.add("page", page)
				.addSign("findGame", "findBottomList")
				.ShowLog(" 获取发现-推荐,换一换")
				.buildGet();
		okHttpClient.newCall(request).enqueue(myCallBack);

	}
}
