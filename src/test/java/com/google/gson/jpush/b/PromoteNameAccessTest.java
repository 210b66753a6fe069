/*
 * Checks that the installed hook turns a peeked name into the matching value token and pushes a
 * map entry's value then its key, and that it refuses any other token with IllegalStateException.
 */
package com.google.gson.jpush.b;

import static org.junit.Assert.*;

import com.google.gson.jpush.internal.a.h;
import com.google.gson.jpush.internal.u_2;

import org.junit.Test;

import java.util.Collections;

public class PromoteNameAccessTest {
	@Test
	public void promotesNamesAndRefusesOtherTokens() {
		// Building an a first runs its static block, which installs the hook. Here " \"name\" : 1"
		// peeks as 13, a double-quoted name, and is expected to become 9.
		a quoted = new a(" \"name\" : 1");
		u_2.instance.a(quoted);
		assertEquals(9, quoted.i);
		a bare = new a("name: 1");
		u_2.instance.a(bare);
		assertEquals(10, bare.i);
		h tree = new h(Collections.singletonMap("key", 1));
		u_2.instance.a(tree);
		assertEquals("key", tree.stack.pop());
		try {
			u_2.instance.a(new a("\n ["));
			fail();
		} catch (IllegalStateException e) {
			assertEquals("322$", e.getMessage());
		}
	}
}
