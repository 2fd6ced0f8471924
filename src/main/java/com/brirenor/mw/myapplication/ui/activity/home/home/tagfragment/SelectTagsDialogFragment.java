/*
 * Dialog that loads selectable tags into a two-column grid, lets the user toggle them and submits
 * the chosen ids. The skip view reports 0 to mListener and dismisses. The confirm view stays
 * disabled until some tag is selected; it then gathers the selected beans, joins their ids with
 * commas and posts them. Only on success are they saved locally, 1 reported and the dialog
 * dismissed. The grid data is comData with bcData appended.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.BaseDialogFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.SelectTagsBean;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.view.GridItemDecoration;
import com.brirenor.mw.myapplication.view.MyTextView;

import java.util.ArrayList;
import java.util.List;

public class SelectTagsDialogFragment extends BaseDialogFragment {
	@BindView(R.id.recyclerView) RecyclerView Rvview;
	@BindView(R.id.tv_view1) MyTextView tvView1;
	@BindView(R.id.tv_view2) View tvView2;
	private String title;
	private MyBaseRvAdapter<SelectTagsBean.ComDataBean> myBaseRvAdapter;
	private List<SelectTagsBean.ComDataBean> comData;

	/**
	 * The title goes into the arguments so initData can read it back after the fragment is
	 * recreated.
	 */
	public static SelectTagsDialogFragment newInstance( String title) {
		SelectTagsDialogFragment fragment = new SelectTagsDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("title",title);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override protected int setLayoutId() {
		return R.layout.layout_selecttagdialog;
	}

	@Override protected void initData() {

		title = getArguments().getString("title");

		tvView2.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if (mListener!=null){
					mListener.OnClick(0);
				}
				dismiss();
			}
		});
		// Starts disabled; onItemClick enables it once any tag is selected.
		tvView1.setEnabled(false);
		tvView1.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				List<SelectTagsBean.ComDataBean> data = myBaseRvAdapter.getData();
				final List<SelectTagsBean.ComDataBean> list=new ArrayList<>();

				// ids are joined with commas in grid order; selected ids 3 and 7 give "3,7".
				String ids="";
				for (int i = 0; i < data.size(); i++) {
					SelectTagsBean.ComDataBean comDataBean = data.get(i);
					if (comDataBean.isSelect()){
						list.add(comDataBean);
						if (ids.isEmpty()){
							ids=comDataBean.getId();
						}else {
							ids=ids+ ","+comDataBean.getId();
						}
					}
				}
				MyNetClient.getInstance().postSelectTags(ids, new MyCallBack(ctx, new MyCallBack.DataCallback() {
					@Override public void onReceiveData(String string) {

						// Saving, reporting and dismissal happen only after the post succeeds; on
						// error nothing happens and the dialog stays open.
						MyspUtils.saveTagsList(ctx, list);
						if (mListener!=null){
							mListener.OnClick(1);
						}
						dismiss();
					}

					@Override public void onReceiveError(String error, int code) {

					}
				}));
			}
		});

		Rvview.setLayoutManager(new GridLayoutManager(ctx, 2));
		myBaseRvAdapter = new MyBaseRvAdapter<SelectTagsBean.ComDataBean>(ctx, R.layout.layout_selecttagitem) {
			@Override
			protected void loadView(MyBaseVHolder holder, SelectTagsBean.ComDataBean bean, int i) {
				// Selected tags show image_sel and unselected ones image, so the picture alone
				// marks the state.
				if (bean.isSelect()){
					holder.setImg(R.id.im_view,bean.getImage_sel());
				}else {
					holder.setImg(R.id.im_view,bean.getImage());
				}
			}

			@Override protected void onItemClick(SelectTagsBean.ComDataBean comDataBean, int position) {
				// Toggles the tag, then rescans every item to set the confirm state; deselecting
				// the last selected tag disables confirm again.
				comDataBean.setSelect(!comDataBean.isSelect());
				List<SelectTagsBean.ComDataBean> data = myBaseRvAdapter.getData();
				boolean isselect=false;
				for (int i = 0; i < data.size(); i++) {
					SelectTagsBean.ComDataBean comDataBean1 = data.get(i);
					if (comDataBean1.isSelect()){
						isselect=true;
					}
				}
				KLog.log("isselect",isselect);
				if (isselect){
					tvView1.setEnabled(true);
				}else {
					tvView1.setEnabled(false);
				}
				// Redraws only the tapped cell so it swaps its image.
				notifyItemChanged(position);
			}
		};

		GridItemDecoration.addItemDecoration(Rvview, UIUtils.dip2px(13));
		Rvview.setAdapter(myBaseRvAdapter);

		MyNetClient.getInstance().getSelectTags(new MyCallBack(ctx, new MyCallBack.DataCallback() {
			@Override public void onReceiveData(String string) {
				SelectTagsBean parse = JsonUtils.parse(string, SelectTagsBean.class);
				comData = parse.getComData();
				// The grid list is the response's comData list itself with the bcData entries
				// added after it.
				comData.addAll(parse.getBcData());
				myBaseRvAdapter.setData(comData);
			}

			@Override public void onReceiveError(String error, int code) {

			}
		}));
	}


}
