/*
 * MyCallBack is fed hand-built OkHttp replies and failures, and each callback it makes is recorded
 * in calls as data:… or error:code:message, so one assertion checks their order and content. The
 * expected rules are these. Status 10000 gives data, with an empty string for array or null data.
 * Another status gives an error with the server's code and message. Code 0 comes for a non-JSON
 * body or a failed connection, an HTML page gives no call at all, and MyRequestParams must encode
 * query values intact.
 */
package com.brirenor.mw.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyRequestParams;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** How a request goes out and how MyCallBack hands its reply on: every screen's request goes through them. */
public class NetRulesTest extends AppTest {

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty record.
     */
    private final List<String> calls = new ArrayList<>();

    private MyCallBack callBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new MyCallBack(activity, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String html) {
                calls.add("data:" + html);
            }

            @Override
            public void onReceiveError(String errorMsg, int errorCode) {
                calls.add("error:" + errorCode + ":" + errorMsg);
            }
        });
    }

    private void reply(String body) throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1/").build();
        // onResponse is called with a null Call and an HTTP 200 reply, so only the body decides
        // which callback runs.
        callBack().onResponse(null, new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200)
                .message("OK").body(ResponseBody.create(MediaType.parse("application/json"), body)).build());
        // The condition is already true; calling waitFor lets whatever it runs while waiting
        // happen once before calls is read.
        waitFor(() -> true);
    }

    @Test
    public void repliesReachTheCallerByStatus() throws Exception {
        reply("{\"status\":\"10000\",\"message\":\"ok\",\"data\":{\"a\":1}}");
        reply("{\"status\":\"10000\",\"message\":\"ok\",\"data\":[]}");
        reply("{\"status\":\"10000\",\"message\":\"ok\",\"data\":null}");
        reply("{\"status\":\"10001\",\"message\":\"内容已删除\",\"data\":{}}");
        reply("not json");
        // Five replies, five entries in order: the object data is passed on as its JSON text, and
        // the empty array and null data both pass an empty string.
        assertEquals("[data:{\"a\":1}, data:, data:, error:10001:内容已删除, error:0:数据异常错误]", calls.toString());
        assertEquals("数据异常错误", lastToast());
    }

    @Test
    public void aFailedConnectionReachesTheCallerAsAnError() {
        callBack().onFailure(null, new IOException("Connection refused"));
        waitFor(() -> true);
        assertEquals("[error:0:网络连接失败]", calls.toString());
        assertEquals("网络连接失败", lastToast());
    }

    @Test
    public void queryValuesGoOutWhole() {
        // The value holds &, = and a space, which must be encoded so the server reads back the
        // same single value.
        Request request = new MyRequestParams("http://127.0.0.1/Search/search").add("key", "A&B=C 雾港").buildGet();
        assertEquals("A&B=C 雾港", request.url().queryParameter("key"));
    }

    @Test
    public void anHtmlReplyCallsNothing() throws Exception {
        reply("<html><body>502</body></html>");
        assertEquals(0, calls.size());
        assertNull(lastToast());
    }
}
