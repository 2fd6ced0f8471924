/*
 * Forwards each PraiseContract call directly to the matching MyNetClient request, wrapped in a
 * MyCallBack built on the stored context. Successful responses are ignored, and any error shows
 * its errorMsg as a toast on that context. Nothing is cached, so every call sends a new request.
 */
package com.brirenor.mw.myapplication.ui.activity.dynamic;

import android.content.Context;

import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.utils.UIUtils;

public class PraisePresenter implements PraiseContract.Presenter {
    private PraiseContract.Ui view;
    private Context ctx;

    public PraisePresenter(PraiseContract.Ui view, Context ctx) {
        this.view = view;
        this.ctx = ctx;
    }

    /**
     * The detail activity uses this constructor, so view stays null.
     */
    public PraisePresenter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public void NewClickPost(final int ctype, String sub_id, String type) {
        MyNetClient.getInstance().NewClickPost(ctype, sub_id, type,
                new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String data) {
                    }

                    @Override
                    public void onReceiveError(String errorMsg, int code) {
                        UIUtils.show(ctx, errorMsg);
                    }
                }));
    }

    @Override
    public void addMyAttention(final int ctype, String to_id, String type) {
        MyNetClient.getInstance().addMyAttention(ctype, to_id, type,
                new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String data) {
                    }

                    @Override
                    public void onReceiveError(String errorMsg, int code) {
                        UIUtils.show(ctx, errorMsg);
                    }
                }));
    }

    @Override
    public void addMyCollection(final int ctype, String type, String sub_id) {
        MyNetClient.getInstance().addMyCollection(ctype, type, sub_id,
                new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String data) {
                    }

                    @Override
                    public void onReceiveError(String errorMsg, int code) {
                        UIUtils.show(ctx, errorMsg);
                    }
                }));
    }
}
