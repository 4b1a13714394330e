/*
 * Pins the session id layout: lxt seconds from bit 24 up and a six-bit node id in bits 18 to 23,
 * set through SIDFactory or SID.Instance. It also pins a big-endian seven-byte form that shorter
 * arrays read as 0.
 */
package com.talsaria.utils;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class SIDTest {
	@Test
	public void currentHoldsLxtSecondsAndFactoryNodeId() {
		SIDFactory.getSID((short) 5);
		int before = Timestamp.nowLxt();
		long sid = SID.current();
		int after = Timestamp.nowLxt();
		assertEquals(5, (sid >> 18) & 0x3f);
		// Reading nowLxt before and after allows for a second ticking over during the call.
		assertTrue(sid >>> 24 >= before && sid >>> 24 <= after);
		assertEquals(sid, SID.bytes(SID.bytes(sid)));
	}

	@Test
	public void genWorksOnceAnInstanceExists() {
		SID.Instance(9);
		long sid = SID.gen();
		assertNotEquals(0, sid);
		assertEquals(9, (sid >> 18) & 0x3f);
	}

	@Test
	public void bytesReadsSevenBytesAndShortArraysGiveZero() {
		byte[] ba = SID.bytes(0x01020304050607L);
		assertArrayEquals(new byte[] { 1, 2, 3, 4, 5, 6, 7 }, ba);
		assertEquals(0x01020304050607L, SID.bytes(ba));
		assertEquals(0, SID.bytes(new byte[6]));
	}

	@Test
	public void bytesWritesAtTheOffsetGiven() {
		byte[] dest = new byte[12];
		Arrays.fill(dest, (byte) 0x55);
		// Writes indices 5 to 11 only, leaving the five filler bytes ahead untouched.
		SID.bytes(0x01020304050607L, dest, 5);
		assertEquals(0x01020304050607L, SID.bytes(Arrays.copyOfRange(dest, 5, 12)));
		assertArrayEquals(new byte[] { 0x55, 0x55, 0x55, 0x55, 0x55 }, Arrays.copyOf(dest, 5));
	}
}
