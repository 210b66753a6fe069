/*
 * Splash screen that either shows a three-image guide on first install or restores a saved login
 * and then opens ModelA2MainActivity. On first install, reaching the last guide page starts the
 * main activity after 800 ms and clears the "first_install" flag. Otherwise startApp reads the
 * stored login type and account from SharedPreferences into MyApplication statics and calls AppBo
 * userLogin or otherAddUser. Every login outcome starts the 3-second TimeCount, whose onFinish
 * opens the main screen. onDestroy cancels the timer and resets the shared statics.
 */
package com.zalvolin.project.base;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.zalvolin.android.http.BaseResp;
import com.zalvolin.android.http.HttpCallBack;
import com.zalvolin.android.tools.JsonUtil;
import com.zalvolin.android.tools.SharedPreferencesUtil;
import com.zalvolin.android.tools.StringUtil;
import com.zalvolin.project.base.adapter.FilterAdapter;
import com.zalvolin.project.base.app.base.BaseVPBActivity;
import com.zalvolin.project.base.bo.AppBo;
import com.zalvolin.project.base.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎界面
 * 
 */
public class WelcomeActivity extends BaseVPBActivity {
	private ImageView bgIv;
	/**
	 * Created in initData and started only on the non-guide paths; onDestroy cancels it so a late
	 * onFinish cannot open the main screen.
	 */
	private TimeCount timeCount;

	@Override
	protected int getMainContentViewId() {
		return R.layout.act_welcome;
	}
	private ViewPager viewPager;  //对应的viewPager  
	private FilterAdapter vpAdapter; //vp适配器  
	private List<View> views;        //vp的item数据源  
	/**
	 * Read with a default of true, so a fresh install that never stored the flag shows the guide.
	 */
	private boolean isFistInstall = false;
	// 引导图片资源  
	private static final int[] pics = { R.drawable.a1,R.drawable.a2, R.drawable.a3}; 
	@Override
	protected void initComponents() {
		 this.bgIv = this.findViewById(R.id.welcome_bg_iv);
		viewPager = findViewById(R.id.viewpager);
		// Picks which view is visible: the pager for the guide, the background image otherwise.
		isFistInstall = SharedPreferencesUtil.getBoolean(this.mContext, "first_install", true);
		if(isFistInstall){
			bgIv.setVisibility(View.GONE);
			viewPager.setVisibility(View.VISIBLE);
		}else{
			bgIv.setVisibility(View.VISIBLE);
			viewPager.setVisibility(View.GONE);
		}
	}
	@Override
	protected void initData() {
		// 3000 ms in total with 1000 ms ticks; onTick is empty, so only onFinish has an effect.
		timeCount = new TimeCount(3000, 1000);

		if(isFistInstall){
			LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(  
	                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
			views = new ArrayList<View>();  
			for (int i=0;i<pics.length;i++) {
				ImageView iv = new ImageView(this);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				iv.setLayoutParams(mParams);
				iv.setImageResource(pics[i]);
				views.add(iv);
			}
			vpAdapter = new FilterAdapter(views);  
	        viewPager.setAdapter(vpAdapter);  
	        //绑定回调  
	        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
				@Override
				public void onPageScrollStateChanged(int arg0) {
					
				}
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
					
				}

				@Override
				public void onPageSelected(int position) {
					 // With three images, selecting position 2 posts the runnable. Swiping back to
					 // it posts another, and the isFinishing check stops the later ones once the
					 // first has finished the activity.
					 if (position == views.size()-1) {  
						 new Handler().postDelayed(new Runnable() {  
							  
					            @Override  
					            public void run() {  
					            	if (isFinishing()) return;
					            	Intent intent = new Intent(WelcomeActivity.this.mActivity,
									ModelA2MainActivity.class);
							WelcomeActivity.this.startActivity(intent);
									// The flag is cleared only when the guide is completed, so
									// leaving earlier shows the guide again next time. This path
									// skips startApp and its stored login.
									SharedPreferencesUtil.setBoolean(WelcomeActivity.this.mContext, "first_install", false);
									WelcomeActivity.this.finish();
					            }  
					        }, 800);  	 
					 }
					
				}  
	            
	        });  
		}else{
			startApp();
		}
	}
	public void startApp(){
		String type = SharedPreferencesUtil.getValue(this.getApplicationContext(), "app_type", "");
		// Stored before branching because otherAddUser receives loginType, and onDestroy resets
		// it.
		MyApplication.loginType = type; 
		
		// An empty type means account login, which needs both the stored account and a second
		// stored value. Otherwise the third-party path needs only a stored account id.
		if(StringUtil.isEmpty(type)){
			String uid = SharedPreferencesUtil.getValue(this.getApplicationContext(), "app_acount", "");
			String tk = SharedPreferencesUtil.getValue(this.getApplicationContext(), "", "");
			if(!StringUtil.isEmpty(uid)&&!StringUtil.isEmpty(tk)){
				AppBo.newInstance(this.mContext).userLogin(new LoginCallBack(),
						uid, tk);
				}else{
					// With no saved credentials no request is sent, and the timer alone leads to
					// the main screen.
					timeCount.start();
				}
		}else{
			String oauth = SharedPreferencesUtil.getValue(this.getApplicationContext(), "app_acount", "");
			String name = SharedPreferencesUtil.getValue(this.getApplicationContext(), "", "");
			String pic = SharedPreferencesUtil.getValue(this.getApplicationContext(), "app_header", "");
			// The third-party profile goes into MyApplication statics that otherAddUser reads and
			// onDestroy clears.
			MyApplication.oauthPic = pic;
			MyApplication.oauthId = oauth;
			MyApplication.oauthName = name;
			if(!StringUtil.isEmpty(oauth)){
				AppBo.newInstance(this.mContext).otherAddUser(new LoginCallBack(),
						MyApplication.oauthId, MyApplication.oauthName, MyApplication.oauthPic, MyApplication.loginType);
			}else{
				timeCount.start();
			}
		}
	}
	
	private class LoginCallBack implements HttpCallBack<BaseResp>{

		@Override
		public void call(BaseResp data) {
			// Status "0" parses the user and signs the analytics profile in when parsing gives an
			// object. Every outcome, and a network error too, starts the timer, so the main screen
			// opens whether login worked or not.
			WelcomeActivity.this.dismissProgressDialog();
			if (data.getStatus().equals("0")) {
				MyApplication.user = JsonUtil.toObject(data.getData(),
						UserEntity.class);
				if(MyApplication.user!=null){
					MobclickAgent.onProfileSignIn(MyApplication.user.id);
				}
				timeCount.start();
	
			} else{ 
				timeCount.start();
			}
		}

		@Override
		public void progress(Object... data) {
			
		}

		@Override
		public void onNetWorkError() {
			timeCount.start();
		}
		
	}
	
	
	/**
	 * Only opens the main activity and finishes; any login has already been tried in startApp.
	 */
	public void autoLogin(){
			Intent intent = new Intent(this.mActivity,
					ModelA2MainActivity.class);
			this.startActivity(intent);
			this.finish();
	}
	
	

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Skips navigation if the activity is already finishing, for example after the guide
			// path closed it.
			if (!isFinishing()) autoLogin();
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops a pending onFinish. The four MyApplication statics are reset to empty
		// strings so the next launch starts from SharedPreferences again.
		timeCount.cancel();
		MyApplication.oauthPic = "";
		MyApplication.oauthId = "";
		MyApplication.oauthName = "";
		MyApplication.loginType = "";
	}

}
