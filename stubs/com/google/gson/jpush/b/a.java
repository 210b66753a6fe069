// Stand-in for the JPush SDK's repackaged Gson, which no registry serves: a JSON text reader that
// peeks the token at its position, with the members that PromoteNameAccess calls.
package com.google.gson.jpush.b;

import com.google.gson.jpush.internal.u_2;

public class a {
	static {
		u_2.instance = new PromoteNameAccess();
	}

	private final String in;
	private int pos, line = 1, lineStart;
	/** The peeked token, 0 for none. */
	int i;

	public a(String in) {
		this.in = in;
	}

	/** doPeek: { } [ ] 1-4, a '-, "-quoted or bare value 8-10, or name 12-14, the end 17. */
	static int access$2000(a r) {
		String s = r.in;
		while (r.pos < s.length() && Character.isWhitespace(s.charAt(r.pos))) {
			if (s.charAt(r.pos++) == '\n') {
				r.line++;
				r.lineStart = r.pos;
			}
		}
		if (r.pos == s.length()) {
			return r.i = 17;
		}
		char c = s.charAt(r.pos);
		if ("{}[]".indexOf(c) >= 0) {
			return r.i = "{}[]".indexOf(c) + 1;
		}
		// Unlike Gson's doPeek, numbers and true, false and null all come back as unquoted 10, and
		// a name is told by a following colon rather than by nesting.
		int end = r.pos + 1, value = c == '\'' ? 8 : c == '"' ? 9 : 10;
		if (value < 10) {
			end = s.indexOf(c, end) + 1;
		} else {
			while (end < s.length() && "{}[]:,\"' \t\r\n".indexOf(s.charAt(end)) < 0) {
				end++;
			}
		}
		while (end < s.length() && Character.isWhitespace(s.charAt(end))) {
			end++;
		}
		return r.i = end < s.length() && s.charAt(end) == ':' ? value + 4 : value;
	}

	/** line */
	static int access$2100(a r) {
		return r.line;
	}

	/** peek */
	public int f() {
		return i != 0 ? i : access$2000(this);
	}

	/** column */
	public int u() {
		return pos - lineStart + 1;
	}

	/** path: this reader stays at the top. */
	public String q() {
		return "$";
	}
}
