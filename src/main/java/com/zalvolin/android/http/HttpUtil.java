/*
 * Encodes the params as a form body, posts it over a URLConnection and parses the whole reply into
 * a BaseResp with JsonUtil. Each call starts its own thread, and a Handler bound to the main
 * looper carries either the reply or onNetWorkError back, so callbacks may touch views. progress
 * is not called here.
 */
package com.zalvolin.android.http;

import android.os.Handler;
import android.os.Looper;

import com.zalvolin.android.tools.JsonUtil;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Scanner;

public class HttpUtil {
	/** Posts the form (name, value, ...) off the main thread; calls back on it. */
	public static void post(String url, HttpCallBack<BaseResp> callBack, String... params) {
		Handler handler = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				StringBuilder body = new StringBuilder();
				// Params alternate name, value, and only values are encoded: ("q", "a b", "n",
				// "1") gives q=a+b&n=1.
				for (int i = 0; i < params.length; i += 2) {
					body.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
				}
				URLConnection conn = new URL(url).openConnection();
				conn.setDoOutput(true);
				conn.getOutputStream().write(body.toString().getBytes("UTF-8"));
				// The \A delimiter makes Scanner return the whole stream as one token.
				BaseResp resp = JsonUtil.toObject(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next(), BaseResp.class);
				handler.post(() -> callBack.call(resp));
			} catch (IOException e) {
				// A failed connect, and a 4xx or 5xx reply read through getInputStream, both
				// surface here as IOException.
				handler.post(callBack::onNetWorkError);
			}
		}).start();
	}
}
