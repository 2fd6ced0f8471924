/*
 * Lets the user choose a medal or a hanger on two tabs and apply the choice through the server.
 * Two Guanjia2Fragment children, created with "1" and "2", hold a reference to this fragment via
 * setFrag. They report the initial ids through setYuanXzId/setYuanGjId and later picks through
 * setXzId/setGjId. The "use" button sends the id for the visible tab. The host activity's back
 * listener checks whether an originally worn item has been deselected; if so, it asks for
 * confirmation and sends the now-empty id before closing.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseFragment;
import com.brirenor.mw.myapplication.base.MyEmptyActivityTmp;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.guanjia.Guanjia2Fragment;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyTabLayout;

import java.util.ArrayList;

public class GuajianFragment extends MyBaseFragment {


	@BindView(R.id.im_head)
	public ImageView imHead;
	@BindView(R.id.im_xunzhang)
	public ImageView imXunzhang;
	@BindView(R.id.tv_name)
	public TextView tvName;
	@BindView(R.id.tv_shiyong)
	public TextView tvShiyong;
	@BindView(R.id.tablayout)
	MyTabLayout mTablayout;
	@BindView(R.id.viewpager)
	ViewPager mViewpager;
	private ArrayList<Fragment> mFragmentList;
	private String[] title =new String[]{"勋章","挂件"};
	/**
	 * An empty string means nothing is selected. Both the use button and the leave check test for
	 * this.
	 */
	private String mXzId="";//个人当前勋章id
	private String mGjId="";//个人当前挂件id
	/**
	 * These hold the ids the user started with and stay null until a child reports them.
	 */
	private String myunaXzId;
	private String myuanGjId;

	public static GuajianFragment newInstance(String value) {
		GuajianFragment fragment = new GuajianFragment();
		Bundle data = new Bundle();
		data.putString("title", value);
		fragment.setArguments(data);
		return fragment;
	}


	@Override
	protected int setLayoutId() {
		return R.layout.layout_selectguajian;
	}

	@Override
	protected void bindEvent() {
		// The tab titles must be set before the tabs are linked to the pager.
		mTablayout.init(title);
		mTablayout.setWithViewpager(mViewpager);
		tvShiyong.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Page 0 is the medal tab and page 1 the hanger tab, matching the order of
				// mFragmentList.
				if(mViewpager.getCurrentItem()==0){
					// With nothing selected, the button only shows a toast and sends no request.
					if(ZzTool.isEmpty(mXzId)){
						UIUtils.show(ctx,"请先选择勋章");
					}else{
						MyNetClient.getInstance().checkMedal(mXzId, new MyCallBack(ctx, new MyCallBack.DataCallback() {
							@Override
							public void onReceiveData(String data) {
								UIUtils.show(ctx,"选择成功");
							}

							@Override
							public void onReceiveError(String message, int toErrorType) {

							}
						}));
					}
				}else{
					if(ZzTool.isEmpty(mGjId)){
						UIUtils.show(ctx,"请先选择挂件");
					}else{
						MyNetClient.getInstance().checkHanger(mGjId, new MyCallBack(ctx, new MyCallBack.DataCallback() {
							@Override
							public void onReceiveData(String data) {
								UIUtils.show(ctx,"选择成功");
							}

							@Override
							public void onReceiveError(String message, int toErrorType) {

							}
						}));
					}
				}

			}
		});
	}

	@Override
	public void initData() {
		mFragmentList = new ArrayList<>();
		// setFrag is called before the children are shown, so their callbacks into this fragment
		// have a target.
		Guanjia2Fragment xiaoxiTongzhiFragment = Guanjia2Fragment.newInstance("1");
		Guanjia2Fragment xiaoxiHuoDongFragment = Guanjia2Fragment.newInstance("2");
		xiaoxiTongzhiFragment.setFrag(this);
		xiaoxiHuoDongFragment.setFrag(this);
		mFragmentList.add(xiaoxiTongzhiFragment);
		mFragmentList.add(xiaoxiHuoDongFragment);

		mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if(position==0){
					tvShiyong.setText("使用此勋章");
				}else{
					tvShiyong.setText("使用此挂件");
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}
		});
		mViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()){

			@Override
			public int getCount() {
				return mFragmentList.size();
			}

			@Override
			public Fragment getItem(int position) {
				return mFragmentList.get(position);
			}

			@Override public boolean isViewFromObject(View view, Object object) {

				return super.isViewFromObject(view, object);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
			}

		});

		((MyEmptyActivityTmp)getActivity()).setListener(new MyOnClick.position() {
			@Override
			public void OnClick(int position) {
				int currentItem = mViewpager.getCurrentItem();
				// Only the visible tab is checked. For example, if medal "5" was reported as the
				// original and the user cleared it, page 0 shows the dialog. Confirming sends the
				// empty mXzId through checkMedal and closes on success. In every other case the
				// page closes at once.
				if (currentItem == 0&&ZzTool.isEmpty(mXzId)&&ZzTool.isNoEmpty(myunaXzId)) {//卸载勋章
					DialogHelp.getMessageDialog(ctx,"离开此页后,将卸下勋章,是否确认离开?",new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							MyNetClient.getInstance().checkMedal(mXzId, new MyCallBack(ctx, new MyCallBack.DataCallback() {
								@Override
								public void onReceiveData(String data) {
									UIUtils.show(ctx,"选择成功");
									finishFragment(ctx);
								}

								@Override
								public void onReceiveError(String message, int toErrorType) {

								}
							}));
						}
					});
				} else if(ZzTool.isEmpty(mGjId)&&currentItem == 1&&ZzTool.isNoEmpty(myuanGjId)) {//卸载挂件
					DialogHelp.getMessageDialog(ctx,"离开此页后,将卸下挂件,是否确认离开?",new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							MyNetClient.getInstance().checkHanger(mGjId, new MyCallBack(ctx, new MyCallBack.DataCallback() {
								@Override
								public void onReceiveData(String data) {
									UIUtils.show(ctx,"选择成功");
									finishFragment(ctx);
								}

								@Override
								public void onReceiveError(String message, int toErrorType) {

								}
							}));
						}
					});
				}else{
					finishFragment(ctx);
				}
			}
		});

	}



	/**
	 * Replaces the head image, so it must be called only while the views are bound.
	 */
	public void setBitmap( Bitmap bitmap ) {
		imHead.setImageBitmap(bitmap);
	}
	public void setXzId(String id){
		mXzId=id;
	}
	/**
	 * Sets the current id as well, so the starting selection equals the original and leaving
	 * without changes skips the dialog.
	 */
	public void setYuanXzId(String id){
		KLog.log("setYuanXzId",id);
		myunaXzId=id;
		mXzId=id;
	}
	public void setGjId(String id){
		mGjId=id;
	}
	public void setYuanGjId(String id){
		myuanGjId=id;
		mGjId=id;
	}
}
