/*
 * Lists the notice entries for one id taken from the "index" argument, showing content, time and
 * title for each. Tapping an entry opens a post, topic or viewpoint detail according to its type.
 * The whole result is handled as a single page: after the first response, load-more is closed.
 */
package com.brirenor.mw.myapplication.ui.activity.home.message.second;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.TongzhiErBean;
import com.brirenor.mw.myapplication.utils.ActManager;

public class TongzhiNextFragment extends ListFragment<TongzhiErBean> {


	private String uid;

	@Override
	protected MyBaseRvAdapter<TongzhiErBean> loadAdapter() {
		// uid is read here rather than in loadData, so loadAdapter must run before the first
		// loadData call. The fragment must be created with an "index" string argument.
		uid = getArguments().getString("index");
		return new MyBaseRvAdapter<TongzhiErBean>(ctx, R.layout.itme_tongzhi2) {
			@Override
			protected void loadView(MyBaseVHolder holder, TongzhiErBean item, int position) {
				holder.setText(R.id.tv_context, item.getContent());
				holder.setText(R.id.tv_addtime, item.getAddtime());
				holder.setText(R.id.tv_title, item.getTitle());
			}

			@Override
			protected void onItemClick(TongzhiErBean item, int position) {
				// Comparing from the literal side keeps a null type from throwing. Any type other
				// than "1", "2" or "3" does nothing.
				if ("1".equals(item.getType())) {
					ActManager.goToPostDetailFromFragment(fragment,item.getPid());//贴子
				} else if ("2".equals(item.getType())) {
					ActManager.goToHuatiDetailFromFragment(fragment,item.getPid());//话题
				}else if ("3".equals(item.getType())) {
					ActManager.goToGuandianDetailFromFragment(fragment,item.getPid());//观点
				}
			}
		};

	}

	@Override
	public void loadData(boolean refresh) {
		MyNetClient.getInstance().getNoticeDetail( uid, new MyCallBack(ctx, new MyCallBack.DataCallback() {
			@Override
			public void onReceiveData(String data) {
				comMethod(data, TongzhiErBean.class);
                // Every successful response marks the list as having no more data, so scrolling
                // never asks for a second page.
                swipeRefreshWidget.finishLoadMoreWithNoMoreData();
			}

			@Override
			public void onReceiveError(String message, int toErrorType) {

			}
		}));

	}
}
