/*
 * Keeps the application object, the logged-in user and third-party login fields as static globals
 * shared by every screen.
 */
package com.zalvolin.project.base;

import android.app.Application;

import com.zalvolin.project.base.entity.UserEntity;

public class MyApplication extends Application {
	public static MyApplication instance;
	public static UserEntity user;
	public static String loginType;
	public static String oauthId;
	public static String oauthName;
	public static String oauthPic;

	@Override
	public void onCreate() {
		super.onCreate();
		// ToastUtil reads this, so it is null until this line runs.
		instance = this;
	}
}
