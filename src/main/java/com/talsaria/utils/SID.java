/*
 * Generates 64-bit ids laid out as seconds since the Timestamp offset << 24 | 6-bit node id << 18
 * | 18-bit counter. current() uses the static node id from setNodeId. gen() uses the node id of
 * the single instance created by Instance and returns 0 until Instance has been called. Both
 * methods share one counter, which repeats every 262144 ids. The bytes methods convert to and from
 * a 7-byte big-endian form, which holds the low 56 bits.
 */
package com.talsaria.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class SID {
	public static long current() {
		long ret = Timestamp.nowLxt();
		ret <<= 6;
		ret |= (nodeId & 0x3f);
		ret <<= 18;
		ret |= (cnt_.getAndIncrement() & 0x3ffff);
		return ret;
	}

	public static void setNodeId(short nodeId) {
		SID.nodeId = nodeId;
	}

	static short nodeId;
	static AtomicInteger cnt_ = new AtomicInteger(0);
	int nid_;

	protected static SID inst__ = null;

	protected SID() {

	}

	protected SID(int nid) {
		nid_ = nid;
	}

	protected long generate() {
		long ret = Timestamp.nowLxt();
		ret <<= 6;
		ret |= (nid_ & 0x3f);
		ret <<= 18;
		ret |= (cnt_.getAndIncrement() & 0x3ffff);
		return ret;
	}

	public static void Instance(int nid) {
		// Only the first call takes effect; later node ids are ignored.
		if (inst__ == null)
			inst__ = new SID(nid);
	}

	public static long gen() {
		return inst__ == null ? 0 : inst__.generate();
	}

	public static int LEN = 7;

	public static byte[] bytes(long sid) {
		byte[] ba = new byte[LEN];
		ba[6] = (byte) sid;
		ba[5] = (byte) (sid >> 8);
		ba[4] = (byte) (sid >> 16);
		ba[3] = (byte) (sid >> 24);
		ba[2] = (byte) (sid >> 32);
		ba[1] = (byte) (sid >> 40);
		ba[0] = (byte) (sid >> 48);
		return ba;
	}

	public static void bytes(long sid, byte[] dest, int offset) {
		dest[offset + 6] = (byte) sid;
		dest[offset + 5] = (byte) (sid >> 8);
		dest[offset + 4] = (byte) (sid >> 16);
		dest[offset + 3] = (byte) (sid >> 24);
		dest[offset + 2] = (byte) (sid >> 32);
		dest[offset + 1] = (byte) (sid >> 40);
		dest[offset] = (byte) (sid >> 48);
	}

	/**
	 * An array shorter than 7 bytes reads as 0, and bytes past the seventh are ignored.
	 */
	public static long bytes(byte[] ba) {
		if (ba.length < LEN)
			return 0;
		long sid = ba[0] & 0xffL;
		sid <<= 8;
		sid |= ba[1] & 0xffL;
		sid <<= 8;
		sid |= ba[2] & 0xffL;
		sid <<= 8;
		sid |= ba[3] & 0xffL;
		sid <<= 8;
		sid |= ba[4] & 0xffL;
		sid <<= 8;
		sid |= ba[5] & 0xffL;
		sid <<= 8;
		sid |= ba[6] & 0xffL;
		return sid;
	}
}
