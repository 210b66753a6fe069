/*
 * Wraps the app's three server calls. Each appends a path to the server_url string resource and
 * posts name, value pairs through HttpUtil, so the callback runs on the main thread. One AppBo
 * holds the Context it was made with.
 */
package com.zalvolin.project.base.bo;

import android.content.Context;
import android.content.pm.PackageManager;

import com.zalvolin.android.http.BaseResp;
import com.zalvolin.android.http.HttpCallBack;
import com.zalvolin.android.http.HttpUtil;
import com.zalvolin.project.base.R;

public class AppBo {
	private final Context context;

	private AppBo(Context context) {
		this.context = context;
	}

	public static AppBo newInstance(Context context) {
		return new AppBo(context);
	}

	public void getNewVersion(HttpCallBack<BaseResp> callBack) {
		try {
			// Sends this package's versionName as the version field.
			String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			post("app/version", callBack, "version", version);
		} catch (PackageManager.NameNotFoundException e) {
			// The app's own package is not expected to be missing; the checked exception is
			// rethrown unchecked.
			throw new RuntimeException(e);
		}
	}

	public void userLogin(HttpCallBack<BaseResp> callBack, String uid, String token) {
		post("user/login", callBack, "uid", uid, "token", token);
	}

	public void otherAddUser(HttpCallBack<BaseResp> callBack, String id, String name, String pic, String type) {
		post("user/other", callBack, "id", id, "name", name, "pic", pic, "type", type);
	}

	private void post(String path, HttpCallBack<BaseResp> callBack, String... params) {
		// Plain concatenation, so server_url must end with "/" to form URLs such as …/user/login.
		HttpUtil.post(context.getString(R.string.server_url) + path, callBack, params);
	}
}
