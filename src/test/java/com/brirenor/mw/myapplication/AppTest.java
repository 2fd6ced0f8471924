package com.brirenor.mw.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirenor.mw.backend.Backend;

import com.brirenor.mw.myapplication.api.MWApplication;
import com.brirenor.mw.myapplication.net.MyReceiveData;
import com.brirenor.mw.myapplication.reponse.MemberBean;
import com.brirenor.mw.myapplication.reponse.UserInfoBean;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.MyspUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app under Robolectric against the backend stand-in on 127.0.0.1:8123 (the base_url setting).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The backend's port: 8123 as base_url says, or another one given as -Dbackend.port (parallel runs). */
    public static final int PORT = Integer.getInteger("backend.port", 8123);

    @BeforeClass
    public static void startBackend() {
        Backend.start(PORT);
    }

    /** Each test starts from the seed data. */
    @Before
    public void pointAtBackend() {
        if (PORT != 8123) MWApplication.BASE_URL = "http://127.0.0.1:" + PORT + "/";
        Backend.start(PORT).reset();
    }

    /** LocalBroadcastManager is a process singleton: drop the one of the test before, with its screens' receivers. */
    @Before
    public void freshLocalBroadcasts() throws Exception {
        java.lang.reflect.Field instance = android.support.v4.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Logs in through Login/act_login and stores the member as the login screens do. */
    public static UserInfoBean loginAs(String phone, String password) {
        try {
            okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                    .url(MWApplication.BASE_URL + "Login/act_login")
                    .post(new okhttp3.FormBody.Builder().add("phone", phone).add("password", password).build())
                    .build()).execute();
            MyReceiveData reply = JsonUtils.parse(response.body().string(), MyReceiveData.class);
            UserInfoBean member = JsonUtils.parse(reply.getData(), MemberBean.class).getMember();
            MyspUtils.putUserInfo(RuntimeEnvironment.getApplication(), member);
            return member;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (and the network threads) until the condition holds, for 15 s at most. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(15);
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) return;
            } catch (Exception ignored) {
                // not yet
            }
            if (System.nanoTime() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until a text shows anywhere in the activity's window. */
    public static void waitForText(final Activity activity, final String text) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return texts(activity.getWindow().getDecorView()).contains(text);
            }
        });
    }

    /** The texts of all visible TextViews below the view, one per line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
        }
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started from " + from);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the activity starts another one, then starts that one (see next). */
    public static <T extends Activity> T opened(final Activity from) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return next(from);
    }

    /** The latest SMS code the backend stand-in made for the phone (the one its log prints). */
    public static String smsCode(String phone) {
        com.brirenor.mw.backend.Store store = Backend.start(PORT).store;
        synchronized (store) {
            java.util.List<com.alibaba.fastjson.JSONObject> codes = store.select("codes", "phone", phone);
            return codes.isEmpty() ? null : codes.get(codes.size() - 1).getString("code");
        }
    }

    /** The first visible TextView below the view whose text is exactly the given one, else null. */
    public static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Taps the TextView below root that shows the text (exactly, else as a part), as a finger on the phone's screen
     * would: at the middle of its visible part, scrolled into view if need be, through the window, so the tap reaches
     * whatever the user sees there. Fails if the text gets no room on the screen.
     */
    public static void tap(View root, String text) {
        Rect r = visible(root, text, true);
        long t = SystemClock.uptimeMillis();
        root.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        root.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the text shows on the screen as it is scrolled now. */
    public static void onScreen(View root, String text) {
        visible(root, text, false);
    }

    /** Scrolls down the lists below root as a user would, until the text shows on the screen. */
    public static void scrollTo(View root, String text) {
        visible(root, text, true);
    }

    private static Rect visible(final View root, final String text, final boolean scroll) {
        final Rect r = new Rect(), before = new Rect();
        try {
            waitFor(() -> {
                View window = root.getRootView(); // a frame of the screen: lets scrolls and page changes move on
                window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
                List<TextView> found = withText(root, text, true, new ArrayList<TextView>());
                if (found.isEmpty()) found = withText(root, text, false, found);
                for (TextView v : found) {
                    if (v.getGlobalVisibleRect(r)) { // and stays there: the screen has settled
                        if (r.equals(before)) return true;
                        before.set(r);
                        return false;
                    }
                }
                if (!scroll) return false;
                if (!found.isEmpty()) {
                    found.get(0).requestRectangleOnScreen(new Rect(0, 0, found.get(0).getWidth(), found.get(0).getHeight()), true);
                } else {
                    View list = scrollable(root);
                    if (list != null) list.scrollBy(0, list.getHeight() / 2);
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" is not on the screen; it shows:\n" + texts(root.getRootView()));
        }
        return r;
    }

    private static List<TextView> withText(View view, String text, boolean exactly, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) return found;
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exactly ? shown.equals(text) : shown.contains(text)) found.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            withText(((ViewGroup) view).getChildAt(i), text, exactly, found);
        }
        return found;
    }

    /** The first list or scroll view below root that shows on the screen and can scroll further down. */
    private static View scrollable(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.canScrollVertically(1) && view.getGlobalVisibleRect(new Rect())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scrollable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
