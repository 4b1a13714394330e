/*
 * Calls each utility once and prints the results. Data flows from a length-prefixed string round
 * trip to a message id, a long-SMS body with its header stripped and some format checks. It ends
 * with a session id and its 7-byte form, then the clock in lxt seconds and back.
 */
import com.talsaria.utils.BufferUtil;
import com.talsaria.utils.MsgIdUtil;
import com.talsaria.utils.ProtocolUtil;
import com.talsaria.utils.SID;
import com.talsaria.utils.SIDFactory;
import com.talsaria.utils.Timestamp;

import java.nio.ByteBuffer;

/** Calls each job of the library once. Run after the build: java -cp target/classes example/Example.java */
public class Example {
	public static void main(String[] args) throws Exception {
		ByteBuffer buf = ByteBuffer.allocate(64);
		BufferUtil.putString(buf, "hello gateway");
		buf.flip();
		System.out.println("BufferUtil round trip: " + BufferUtil.getString(buf));

		System.out.println("message id: " + new MsgIdUtil().msgString());

		byte[] body = "长短信 part 1".getBytes("UTF-16BE");
		byte[] longSms = ByteBuffer.allocate(6 + body.length)
				.put(new byte[] { 5, 0, 3, 0x2A, 2, 1 }).put(body).array();
		System.out.println("long SMS decoded: " + ProtocolUtil.bytes2Str(longSms, (byte) 32));
		System.out.println("UCS2 bytes of \"hi\": " + ProtocolUtil.str2Bytes("hi", (byte) 8).length);
		System.out.println("isMms(30): " + ProtocolUtil.isMms((short) 30)
				+ ", isMmsOrSms(8): " + ProtocolUtil.isMmsOrSms((short) 8));

		// Must come before SID.current(), which packs the node id given here, 3, into bits 18 to
		// 23.
		SIDFactory.getSID((short) 3);
		long sid = SID.current();
		System.out.println("session id: " + Long.toHexString(sid)
				+ ", read back from 7 bytes: " + Long.toHexString(SID.bytes(SID.bytes(sid))));

		int lxt = Timestamp.toLxtTime(System.currentTimeMillis());
		System.out.println("lxt seconds now: " + lxt + " = " + Timestamp.getTime(lxt)
				+ " = " + new Timestamp(lxt));
	}
}
