// Stand-in for the JPush SDK's repackaged Gson, which no registry serves: the internal access hook, called members only.
package com.google.gson.jpush.internal;

import com.google.gson.jpush.b.a;

public abstract class u_2 {
	public static u_2 instance;

	public abstract void a(a reader);
}
