/*
 * Receives a request's result, progress updates, or a network failure.
 */
package com.zalvolin.android.http;

public interface HttpCallBack<T> {
	void call(T data);

	void progress(Object... data);

	void onNetWorkError();
}
