package com.talsaria.utils;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class MsgIdUtilTest {
	@Test
	public void msgStringHoldsTimeGatewayAndNextSequence() {
		SimpleDateFormat fmt = new SimpleDateFormat("MMddHHmmss");
		MsgIdUtil util = new MsgIdUtil();
		String first, second, before, after;
		do {
			before = fmt.format(new Date());
			first = util.msgString();
			second = util.msgString();
			after = fmt.format(new Date());
		} while (!before.equals(after));
		assertTrue(first.matches("\\d{20}"));
		assertEquals(before, first.substring(0, 10));
		assertEquals("00000", first.substring(10, 15));
		assertEquals(before + "00000", second.substring(0, 15));
		assertEquals(Integer.parseInt(first.substring(15)) + 1,
				Integer.parseInt(second.substring(15)));
	}
}
