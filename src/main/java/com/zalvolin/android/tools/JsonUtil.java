/*
 * Maps JSON text onto the given class with fastjson's JSON.parseObject.
 */
package com.zalvolin.android.tools;

import com.alibaba.fastjson.JSON;

public class JsonUtil {
	public static <T> T toObject(String json, Class<T> clazz) {
		return JSON.parseObject(json, clazz);
	}
}
