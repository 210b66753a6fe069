/*
 * Hosts five tab fragments and a bottom bar that all come from one layout, and keeps exactly one
 * tab visible at a time. On start it selects tab one, opens any URL passed in the "update" extra,
 * and asks AppBo for a newer version, offering a download dialog if there is one. Pressing back
 * once shows a toast. A second press within 8 seconds broadcasts "action_exit_app", clears the
 * user and finishes. Analytics page tracking is done by hand in onResume/onPause, because
 * automatic activity duration tracking is turned off in onCreate.
 */
package com.zalvolin.project.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.zalvolin.android.http.BaseResp;
import com.zalvolin.android.http.HttpCallBack;
import com.zalvolin.android.tools.SharedPreferencesUtil;
import com.zalvolin.android.tools.StringUtil;
import com.zalvolin.android.tools.view.ToastUtil;
import com.zalvolin.project.base.app.base.BaseVPBFragmentActivity;
import com.zalvolin.project.base.app.fragment.ModelA2BottomFragment;
import com.zalvolin.project.base.app.fragment.tabfive.TabFiveAFragment;
import com.zalvolin.project.base.app.fragment.tabfour.TabFourAFragment;
import com.zalvolin.project.base.app.fragment.tabone.TabOneAFragment;
import com.zalvolin.project.base.app.fragment.tabthree.TabThreeAFragment;
import com.zalvolin.project.base.app.fragment.tabtwo.TabTwoAFragment;
import com.zalvolin.project.base.bo.AppBo;
import com.zalvolin.project.base.interfaces.TabChangeListener;
import com.zalvolin.ui.tools.AlertBaseHelper;

import java.util.Date;

public class ModelA2MainActivity extends BaseVPBFragmentActivity implements TabChangeListener{
	private TabOneAFragment fragmentOne;
	private TabTwoAFragment fragmentTwo;
	private TabThreeAFragment fragmentThree;
	private TabFourAFragment fragmentFour;
	private TabFiveAFragment fragmentFive;
	private ModelA2BottomFragment fragmentBottom;
	/**
	 * Set once by showEffectAndExit so that repeated back presses cannot broadcast or finish
	 * twice.
	 */
	private boolean exiting = false; // 表示一个“正在退出”的状态
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.setDebugMode(true);

		// Automatic duration tracking is off, which is why onResume and onPause report the page
		// themselves.
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

	}
	@Override
	protected void initComponents() {
		// Each cast assumes the fragment declared under that id in the layout has this exact type;
		// a different type throws ClassCastException.
		this.fragmentOne = (TabOneAFragment) getSupportFragmentManager()
				.findFragmentById(R.id.frag_one);
		this.fragmentTwo = (TabTwoAFragment) getSupportFragmentManager()
				.findFragmentById(R.id.frag_two);
		this.fragmentThree = (TabThreeAFragment) getSupportFragmentManager()
				.findFragmentById(R.id.frag_three);
		this.fragmentFour = (TabFourAFragment) getSupportFragmentManager()
				.findFragmentById(R.id.frag_four);
		this.fragmentFive = (TabFiveAFragment) getSupportFragmentManager()
				.findFragmentById(R.id.frag_five);
		this.fragmentBottom = (ModelA2BottomFragment) getSupportFragmentManager()
				.findFragmentById(R.id.bottom_bar);
		this.fragmentBottom.onMenuRecordBtn();
		

	}
	@Override
	protected void initData() {
		// 选中一个Tab
		onTabChange(R.id.tab_bottom_one_btn);
		// An "update" extra that is not empty is opened as an ACTION_VIEW intent before the
		// version check runs.
		String url = getIntent().getStringExtra("update");
		if(!StringUtil.isEmpty(url)){
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW,uri);
			this.startActivity(intent);	
		}
		AppBo.newInstance(this.mContext).getNewVersion(new VersionCallBack());
		
	}
	// 重置所有的Tab
	private void visibleReset() {
		// Every fragment's view must already exist, because getView() is dereferenced for all
		// five.
		this.fragmentOne.getView().setVisibility(View.GONE);
		this.fragmentTwo.getView().setVisibility(View.GONE);
		this.fragmentThree.getView().setVisibility(View.GONE);
		this.fragmentFour.getView().setVisibility(View.GONE);
		this.fragmentFive.getView().setVisibility(View.GONE);
	}

	@Override
	protected int getMainContentViewId() {
		return R.layout.act_model_a_2_main;
	}
	/**
	 * Override Method ：Tab切换事件
	 */
	@Override
	public void onTabChange(int selectedTabId) {

		// All tabs are hidden first, so an id that matches none of the five buttons leaves every
		// tab hidden.
		this.visibleReset();

		if (selectedTabId == R.id.tab_bottom_one_btn) {
			this.fragmentOne.getView().setVisibility(View.VISIBLE);
		} else if (selectedTabId == R.id.tab_bottom_two_btn) {
			
			this.fragmentTwo.getView().setVisibility(View.VISIBLE);
		} else if (selectedTabId == R.id.tab_bottom_three_btn) {
			this.fragmentThree.getView().setVisibility(View.VISIBLE);
		
		} else if (selectedTabId == R.id.tab_bottom_four_btn) {
			this.fragmentFour.getView().setVisibility(View.VISIBLE);
		} else if (selectedTabId == R.id.tab_bottom_five_btn) {
			this.fragmentFive.getView().setVisibility(View.VISIBLE);
			
		}
		
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only a BACK key-down goes to exitPlatform, whose result becomes the dispatch result;
		// every other event reaches the normal dispatch.
		return event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK ? exitPlatform()
				: super.dispatchKeyEvent(event);
	}

	private boolean exitPlatform() {

		// The last press time is kept in SharedPreferences under "k_exist_app", so it also
		// survives restarts.
		long currentTime = SharedPreferencesUtil.getLong(this.mContext,
				"k_exist_app");
		Date date = new Date();
		long nowTime = date.getTime();

		// For example, a last press at 100000 ms and now at 105000 ms gives 5000 ≤ 8000, so the
		// app exits. A press at 110000 ms gives 10000 > 8000, so the toast shows and the stored
		// time is refreshed.
		if ((nowTime - currentTime) > (8 * 1000)) { // 8s内再点击退出
			ToastUtil.showShort("再按一次退出程序");
			SharedPreferencesUtil.setLong(this.mContext, "k_exist_app",
					nowTime);
			// Returning true consumes the first press, so the activity stays open.
			return true;
		} else {
			// 发广播结束程序
			this.doExit();
		}
		// On the exit path false is returned, after finish() has already been called.
		return false;
	}

	private void doExit() {

		this.showEffectAndExit();

	}

	private void showEffectAndExit() {

		if (exiting) { // 如果正在退出，就会执行下边的return;
			return;
		}

		exiting = true;

		// Other components that registered a local receiver for "action_exit_app" get this
		// broadcast before the activity finishes.
		LocalBroadcastManager.getInstance(this.mActivity).sendBroadcast(
				new Intent("action_exit_app"));
		// Clearing the shared user together with the analytics profile sign-off makes the next
		// launch start without a signed-in user.
		MyApplication.user = null;
		MobclickAgent.onProfileSignOff();
		
		this.finish();

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Paired with onPageEnd/onPause below; each onPageStart needs its matching end for the
		// time on the page to be recorded.
		MobclickAgent.onPageStart("MainActivity"); // 统计页面("MainActivity"为页面名称，可自定义)
		MobclickAgent.onResume(this); // 统计时长

	}

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd("MainActivity");
		MobclickAgent.onPause(this);
	}
	
	private class VersionCallBack implements HttpCallBack<BaseResp>{

		@Override
		public void call(BaseResp data) {
			// Either flag on the response is enough to go on. The dialog shows only when "isNew"
			// is present and its string is not empty.
			if(data.isSuccess()||data.getStatus().equals("0")){
				
				JSONObject jsonObject = JSONObject.parseObject(data.getData());
				if(jsonObject!=null){
					if(jsonObject.containsKey("isNew")&&!jsonObject.getString("isNew").equals("")){
						String version = jsonObject.getString("version");
						String content = jsonObject.getString("app_desc");
						String url = jsonObject.getString("download_href");
						
						// The confirm button opens download_href through UpdateVersion; the cancel
						// listener does nothing, so the dialog is left to its helper.
						AlertBaseHelper.showConfirm(mActivity, "",
								version
										+ "\n"+content+"\n", "", "", new UpdateVersion(url),
								new View.OnClickListener() {

									@Override
									public void onClick(View v) {

									}
								});
					
					
				}
			}
			}
		}

		/**
		 * Progress updates and network errors are ignored, so a failed version check shows
		 * nothing.
		 */
		@Override
		public void progress(Object... data) {
		}

		@Override
		public void onNetWorkError() {

		}
		
	}
	
	private class UpdateVersion implements View.OnClickListener{
		private String downLoadUrl;
		public UpdateVersion(String url){
			this.downLoadUrl = url;
		}

		@Override
		public void onClick(View v) {
			// Opens the stored download URL in a viewer and then closes the version dialog.
			Uri uri = Uri.parse(downLoadUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW,uri);
			startActivity(intent);
			AlertBaseHelper.dismissAlert(mActivity);
		}
		
		
	}
	
	
	
	
}
