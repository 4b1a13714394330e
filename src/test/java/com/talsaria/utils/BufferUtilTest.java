/*
 * Checks that BufferUtil strings read back in the order written, with null and empty both reading
 * as null, and that tmpBuffer gives each thread its own array.
 */
package com.talsaria.utils;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;

public class BufferUtilTest {
	@Test
	public void putStringThenGetStringReadsEachBack() {
		char[] c = new char[300];
		Arrays.fill(c, 'x');
		String longStr = new String(c);
		ByteBuffer buf = ByteBuffer.allocate(400);
		BufferUtil.putString(buf, "sms");
		// "sms" fills bytes 0 to 3, so this length starts at index 4: 300's low seven bits are
		// 0x2C, plus the 0x80 continue flag gives 0xAC, then 300 >> 7 = 2.
		BufferUtil.putString(buf, longStr);
		BufferUtil.putString(buf, null);
		BufferUtil.putString(buf, "");
		buf.flip();
		// 300 takes two length bytes, low group first.
		assertEquals((byte) 0xAC, buf.get(4));
		assertEquals((byte) 0x02, buf.get(5));
		assertEquals("sms", BufferUtil.getString(buf));
		assertEquals(longStr, BufferUtil.getString(buf));
		assertNull(BufferUtil.getString(buf));
		assertNull(BufferUtil.getString(buf));
		assertFalse(buf.hasRemaining());
	}

	@Test
	public void tmpBufferIsPerThread() throws Exception {
		final byte[][] other = new byte[1][];
		Thread t = new Thread(() -> other[0] = BufferUtil.tmpBuffer());
		t.start();
		t.join();
		assertSame(BufferUtil.tmpBuffer(), BufferUtil.tmpBuffer());
		assertEquals(65536, BufferUtil.tmpBuffer().length);
		assertNotSame(BufferUtil.tmpBuffer(), other[0]);
	}
}
