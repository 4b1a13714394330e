/*
 * Writes and reads length-prefixed strings in a ByteBuffer. The byte length is written seven bits
 * per byte, low bits first, with the high bit marking that another length byte follows, and then
 * the default-charset bytes follow it. getString needs an array-backed buffer. tmpBuffer gives
 * each thread its own reusable 65536-byte array.
 */
package com.talsaria.utils;

import java.nio.ByteBuffer;

public class BufferUtil {
	public static void putString(ByteBuffer buf, String str) {
		if (str == null || str.length() == 0) {
			buf.put((byte) 0);
		} else {
			byte[] dt = str.getBytes();
			int len = dt.length;
			while (len != 0) {
				byte val = (byte) (len & 0x7f);
				if (len > 127) {
					val |= 0x80;
				}
				buf.put(val);
				len >>= 7;
			}
			buf.put(dt);
		}
	}

	public static String getString(ByteBuffer buf) {
		int len = 0;

		for (int i = 0; i < 5; i++) {
			byte val = buf.get();
			len |= (val & 0x7f) << (7 * i);
			if ((val & 0x80) == 0)
				break;
		}
		// A zero length reads back as null, so null and empty strings both come back as null.
		if (len > 0) {
			String res = new String(buf.array(), buf.arrayOffset()
					+ buf.position(), len);
			buf.position(buf.position() + len);
			return res;
		}
		return null;
	}

	public static byte[] tmpBuffer() {
		return tbuf_.get();
	}

	final static ThreadLocal<byte[]> tbuf_ = new ThreadLocal<byte[]>() {
		protected byte[] initialValue() {
			return new byte[65536];
		}
	};

}
