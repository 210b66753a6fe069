// Stand-in for the JPush SDK's repackaged Gson, which no registry serves: a reader over a tree of maps.
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.b.a;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Map;

public class h extends a {
	/** Entry iterators and values still to read, the next on top. */
	public final ArrayDeque<Object> stack = new ArrayDeque<>();

	public h(Map<String, ?> object) {
		super("");
		stack.push(object.entrySet().iterator());
	}

	/** promoteNameToValue: pushes the next entry's value, then its name. */
	public void o() {
		// Has no check that a name is next, unlike Gson's, which throws otherwise.
		Map.Entry<?, ?> entry = (Map.Entry<?, ?>) ((Iterator<?>) stack.peek()).next();
		stack.push(entry.getValue());
		stack.push(entry.getKey().toString());
	}
}
