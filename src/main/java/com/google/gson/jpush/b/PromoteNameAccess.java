/*
 * Maps one state value read from a reader onto another and fails for any value outside the three
 * it handles. The static table holds four message fragments that decode turns out of string
 * literals when the class loads. The overridden method a hands a reader of type h to its own o()
 * method. For any other reader it reads or computes the field i, rewrites it, and builds the
 * exception text from those fragments and four values taken from the reader.
 */
package com.google.gson.jpush.b;

import com.google.gson.jpush.internal.a.h;
import com.google.gson.jpush.internal.u_2;

final class PromoteNameAccess extends u_2 {
    
    private static final String[] strings;

    static {
        strings = new String[4];
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
        strings[3] = decode("");
    }

    // XOR-decodes an obfuscated literal with a five-step rolling key
    private static String decode(String encoded) {
        // Each character is XORed with one key from a cycle of five, picked by index % 5; for
        // example index 7 gives 7 % 5 = 2, which selects 0x1b.
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int c;
            switch (index % 5) {
            case 0:
                c = 0x54;
                break;
    
            case 1:
                c = 0x6f;
                break;
    
            case 2:
                c = 0x1b;
                break;
    
            case 3:
                c = 0xb;
                break;
    
            default:
                c = 0x3f;
            }
            chars[index] = (char) (c ^ chars[index]);
        }
        // Interning returns the JVM's canonical instance for equal text.
        return new String(chars).intern();
    }

    /**
     * Turns the name token peeked by {@code reader} into the matching value token.
     */
    @Override
    public final void a(a reader) {
        if (reader instanceof h) {
            ((h) reader).o();
        } else {
            // A value of 0 in i means nothing is cached yet, so access$2000 computes it first.
            int peeked = reader.i;
	    if (peeked == 0) {
	        peeked = a.access$2000(reader);
	    }
            // Only 13, 12 and 14 are accepted, and they are rewritten to 9, 8 and 10. Any other
            // value, including a freshly computed one, throws without changing i.
            if (peeked == 13) {
	        reader.i = 9;
	    } else if (peeked == 12) {
	        reader.i = 8;
            } else if (peeked == 14) {
                reader.i = 10;
            } else {
                throw new IllegalStateException(
                    new StringBuilder(strings[1])
		        .append(reader.f())
	                .append(strings[0])
	                .append(a.access$2100(reader))
	                .append(strings[2])
	                .append(reader.u())
	                .append(strings[3])
	                .append(reader.q()).toString());
            }
        }
    }
}
