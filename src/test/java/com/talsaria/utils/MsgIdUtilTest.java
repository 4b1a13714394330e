/*
 * Pins the 20-digit message id: ten digits of MMddHHmmss time, five gateway digits that are zero
 * here, and a five-digit sequence. The sequence rises by one per call and stays unique across
 * threads and fresh instances.
 */
package com.talsaria.utils;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class MsgIdUtilTest {
	@Test
	public void msgStringHoldsTimeGatewayAndNextSequence() {
		SimpleDateFormat fmt = new SimpleDateFormat("MMddHHmmss");
		MsgIdUtil util = new MsgIdUtil();
		String first, second, before, after;
		// Retries until no second boundary fell between the two clock reads, so both ids must
		// carry the time held in before.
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

	@Test
	public void threadsGetDistinctIds() throws Exception {
		final Set<String> ids = Collections.synchronizedSet(new HashSet<String>());
		Thread[] threads = new Thread[8];
		for (int t = 0; t < threads.length; t++) {
			threads[t] = new Thread() {
				public void run() {
					for (int i = 0; i < 2000; i++)
						ids.add(new MsgIdUtil().msgString());
				}
			};
			threads[t].start();
		}
		for (Thread thread : threads)
			thread.join();
		assertEquals(8 * 2000, ids.size());
	}
}
