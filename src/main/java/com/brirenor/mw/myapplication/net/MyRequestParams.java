/*
 * Collects a url and string parameters, then turns them into an OkHttp Request: a GET with a query
 * string, a url-encoded form POST, or a multipart POST carrying image files. ShowLog adds the
 * token, time tag, device id, app type and push token to the parameters and logs the url with the
 * token masked. addSign adds a sign parameter and appends two path segments to the url. Both must
 * run before a build method to take effect, and because addSign and buildGet rewrite the url
 * field, later calls see the url they leave behind.
 */
package com.brirenor.mw.myapplication.net;

import com.brirenor.mw.myapplication.api.MWApplication;
import com.brirenor.mw.myapplication.utils.AppUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyFileUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class MyRequestParams {
    private String url;
    /**
     * A HashMap, so parameters come out in hash order rather than the order they were added, and
     * adding a key again replaces its value.
     */
    private Map<String, String> map = new HashMap<>();
    private final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private Headers.Builder headersBuilder;
    private String bodyJson;

      public String getToken(){
        return AppUtils.getToken(MWApplication.myContext);
      }
    public String getTimeTag(){
        return AppUtils.getTimeTag();
    }
    public String getDeviceid(){
        return AppUtils.getDeviceId(MWApplication.myContext);
    }

    public String  getSign(String md5, String ac,String me){
        return AppUtils.md5(md5, ac, me,MWApplication.myContext);
    }
    public String  getAppType(){
        return AppUtils.getAppType();
    }
    /**
     * 不要过多的放东西到这
     */
    public MyRequestParams(String url){
        this.url = url;
    }

    /**
     * 设置请求头，可重复调用该方法设置多个请求头
     */
    private void addHeader(String key, String value) {
        // Created lazily; Headers.Builder.add keeps earlier values, so repeating a key sends that
        // header several times.
        if (headersBuilder == null) {
            headersBuilder = new Headers.Builder();
        }
        headersBuilder.add(key, value);
    }

    /**
     * 用bodyJson生成JSON请求体
     */
    private RequestBody buildJson() {
        // A missing JSON body is sent as an empty body.
        if (this.bodyJson == null){
            bodyJson = "";
        }
        RequestBody jsonBody = RequestBody.create(MEDIA_TYPE_JSON, bodyJson);
        return jsonBody;
    }

    public MyRequestParams add(String key,String value){
        map.put(key,value);
        return this;
    }

    public Request buildGet() {
        if (!map.isEmpty()) {
            // The query is appended to the url field itself: "/p" with a=1 becomes "/p?a=1", and
            // that extended url is what any later build uses.
            url = url + "?" + createLinkStringByGet(map);
        }
        Request.Builder builder = new Request.Builder()
                .url(url);
        return builder.build();
    }

    public Request buildPost() {
        FormBody.Builder builder = new FormBody.Builder();

        //添加参数
        List<String> paramsName = new ArrayList<String>(map.keySet());
        for (int i = 0; i < paramsName.size(); i++) {
            String name = paramsName.get(i);
            String vaule = map.get(name);

            // Null values are sent as empty fields.
            if (vaule == null) {
                vaule = "";
            }
            builder.add(name, vaule);
        }


        FormBody formBody = builder.build();

        Request.Builder builder2 = new Request.Builder()
                .url(url)
                .post(formBody);
        return builder2.build();
    }

    public Request buildPostImgUrls(List<File> imgUrls) {
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");


        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // Part names use the list index, so skipping a non-file entry leaves a gap: files at
        // indexes 0 and 2 become img0 and img2.
        for (int i = 0; i < imgUrls.size(); i++) {
            File file = imgUrls.get(i);
            if (file.isFile()) {
                KLog.log("f.getPath()", file.getAbsolutePath());
                String ss;


                // Every file is labelled image/png whatever its extension.
                RequestBody fileBody = RequestBody.create(MEDIA_TYPE_PNG, file);
                ss = file.getName();
                //修复中文乱码
                if (ZzTool.isHaveChinese(ss)) {
                    // The name passed here replaces any name containing Chinese characters before
                    // upload.
                    ss = MyFileUtils.getFileNameRandom(ss);
                }
                requestBody.addFormDataPart("img" + i, ss, fileBody);
            } else {
                KLog.log("f.isFile()", "上传,不是文件");
            }
        }


        //添加参数
        List<String> paramsName = new ArrayList<String>(map.keySet());
        for (int i = 0; i < paramsName.size(); i++) {
            String name = paramsName.get(i);
            String vaule = map.get(name);

            if (vaule == null) {
                vaule = "";
            }
            // Plain parameters follow the files in the same multipart form, with null values sent
            // as empty strings.
            requestBody.addFormDataPart(name, vaule);
        }




        MultipartBody multipartBody=requestBody.build();
        Request request=new Request.Builder()
                .url(url)
                .post(multipartBody)
                .build();
        return request;
    }
    //加上token
    public MyRequestParams ShowLog(String tag ){
        // These entries go out with whichever build method runs next, and each one overwrites an
        // existing key of the same name.
        map.put("token",getToken());
        map.put("time_tag",getTimeTag());
        map.put("deviceid",getDeviceid());
        map.put("app_type",getAppType());
        map.put("token_umeng",MWApplication.getInstance().umengToken);
        // A missing push token is only logged, and the parameter is still added with that value.
        if(ZzTool.isEmpty(MWApplication.getInstance().umengToken)){
            KLog.log("友盟key为空","url",MWApplication.getInstance().umengToken);
        }

        // 日志里不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.put("token", "***");
        KLog.log(tag,"url",url + "?" + createLinkStringByGet(logMap));
        return this;
    }
    public MyRequestParams addSign(String md5,String ac){
        // The sign is computed before the url changes, and the two arguments become path segments:
        // url "/api/" with "user" and "login" becomes "/api/user/login".
        map.put("sign",getSign("",md5,ac));
        url = url + md5 + "/" + ac ;
        return this;
    }
    /**
     * 生成get请求地址
     */
    private String createLinkStringByGet(Map<String, String> params) {
        List<String> keys = new ArrayList<String>(params.keySet());
        String prestr = "";
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            // Keys are written as they are and only values are encoded; for example {a: "x y", b:
            // null} gives "a=x%20y&b=", with pair order coming from the HashMap.
            String value = encodeValue(params.get(key));
            if (i == keys.size() - 1) {//拼接时，不包括最后一个&字符
                prestr = prestr + key + "=" + value;
            } else {
                prestr = prestr + key + "=" + value + "&";
            }
        }
        return prestr;
    }

    private String encodeValue(String value) {
        if (value == null) {
            return "";
        }
        try {
            // URLEncoder writes spaces as +, which is swapped for %20; a literal + was already
            // encoded as %2B, so it is unaffected.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // Java requires every runtime to support UTF-8, so this fallback to the raw value is
            // not expected to run.
            return value;
        }
    }
}
