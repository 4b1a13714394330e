/*
 * Checks conversions between lxt seconds, kept as an unsigned int, and milliseconds. It also
 * checks formatting in the default zone and ordering.
 */
package com.talsaria.utils;

import static org.junit.Assert.*;

import java.util.TimeZone;

import org.junit.Test;

public class TimestampTest {
	@Test
	public void lxtSecondsAndStandardTimeConvertBothWays() {
		assertEquals(1234567, new Timestamp(1234567).ts());
		assertEquals(1262304000000L, new Timestamp(0).time());
		// The int is unsigned, so -1 lies after 2146.
		assertEquals((0xffffffffL + Timestamp.TIME_DIF) * 1000, Timestamp.toStandardTime(-1));
		// Cut to whole seconds, since lxt time keeps only seconds and the round trip would drop
		// milliseconds.
		long now = System.currentTimeMillis() / 1000 * 1000;
		assertEquals(now, Timestamp.toStandardTime(Timestamp.toLxtTime(now)));
	}

	@Test
	public void getTimeFormatsAndCompareToOrders() {
		TimeZone saved = TimeZone.getDefault();
		// The strings depend on the default zone, so UTC is set here and restored in finally for
		// other tests.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		try {
			// 86400 + 10800 + 240 + 5 is one day plus 03:04:05.
			assertEquals("2010-01-02 03:04:05", Timestamp.getTime(86400 + 3 * 3600 + 4 * 60 + 5));
			assertEquals("2010-01-01 00:00:00", new Timestamp(0).toString());
		} finally {
			TimeZone.setDefault(saved);
		}
		assertTrue(new Timestamp(1).compareTo(new Timestamp(2)) < 0);
		assertTrue(new Timestamp(2).compareTo(new Timestamp(1)) > 0);
		assertEquals(0, new Timestamp(2).compareTo(new Timestamp(2)));
	}
}
