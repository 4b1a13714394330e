/*
 * Pins how ProtocolUtil maps format codes to encodings. The UCS2 and long-SMS formats give
 * UTF-16BE, and decoding with 32 drops a leading concatenation header when present. The GBK format
 * gives GBK, the GBK variants ignore the format, and isMms and isMmsOrSms accept fixed sets of
 * codes.
 */
package com.talsaria.utils;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;

import org.junit.Test;

public class ProtocolUtilTest {
	private static final String TEXT = "中文SMS";

	/**
	 * Lays the header before the body in one array, as one part of a long message is laid out.
	 */
	private static byte[] withHeader(byte[] header, byte[] body) {
		return ByteBuffer.allocate(header.length + body.length).put(header).put(body).array();
	}

	@Test
	public void str2BytesAndBytes2StrFollowTheFormat() throws Exception {
		byte[] ucs2 = ProtocolUtil.str2Bytes(TEXT, (byte) ProtocolConstants.MESSAGEFORMAT_UCS2);
		assertArrayEquals(TEXT.getBytes("UTF-16BE"), ucs2);
		assertEquals(TEXT, ProtocolUtil.bytes2Str(ucs2, (byte) 8));
		assertArrayEquals(ucs2,
				ProtocolUtil.str2Bytes(TEXT, (byte) ProtocolConstants.MESSAGEFORMAT_LONGSMS));

		byte[] longSms = withHeader(new byte[] { 5, 0, 3, 0x2A, 2, 1 }, ucs2);
		assertEquals(TEXT, ProtocolUtil.bytes2Str(longSms, (byte) 32));
		// A seven-byte header using element 8, whose reference is two bytes (0x002A), so the
		// longer header must be skipped too.
		byte[] wapLong = withHeader(new byte[] { 6, 8, 4, 0, 0x2A, 2, 1 }, ucs2);
		assertEquals(TEXT, ProtocolUtil.bytes2Str(wapLong, (byte) 32));
		// With no header at all, format 32 still decodes the whole array as UCS2.
		assertEquals(TEXT, ProtocolUtil.bytes2Str(ucs2, (byte) 32));

		byte[] gbk = ProtocolUtil.str2Bytes(TEXT, (byte) ProtocolConstants.MESSAGEFORMAT_GBK);
		assertArrayEquals(TEXT.getBytes("GBK"), gbk);
		assertEquals(TEXT, ProtocolUtil.bytes2Str(gbk, (byte) 15));
		assertEquals(0, ProtocolUtil.str2Bytes("", (byte) 8).length);
	}

	@Test
	public void gbkVariantsStayGbkForEveryFormat() throws Exception {
		byte[] gbk = TEXT.getBytes("GBK");
		for (byte fmt : new byte[] { 8, 15, 32, 42 }) {
			assertArrayEquals(gbk, ProtocolUtil.str2BytesGBK(TEXT, fmt));
			assertEquals(TEXT, ProtocolUtil.bytes2StrGBK(gbk, fmt));
		}
	}

	@Test
	public void isMmsAndIsMmsOrSms() {
		assertTrue(ProtocolUtil.isMms((short) 30));
		assertTrue(ProtocolUtil.isMms((short) 33));
		assertFalse(ProtocolUtil.isMms((short) 31));
		for (short f : new short[] { 15, 30, 31, 32, 33, 34 })
			assertTrue(ProtocolUtil.isMmsOrSms(f));
		for (short f : new short[] { 0, 4, 8, 41 })
			assertFalse(ProtocolUtil.isMmsOrSms(f));
	}
}
