/*
 * Builds an 8-byte message id from the current month, day, hour, minute and second plus a
 * per-second sequence, and renders it as a digit string. getMsgId packs the fields big-endian:
 * 4+5+5+6+6 bits of time, 22 zero bits, then a 16-bit sequence. msgString wraps those bytes and
 * hands them to getCmppMsgId, which unpacks the same layout. The time string and the counter are
 * shared static state, changed only inside the synchronized getMsgId.
 */
package com.talsaria.utils;

import com.techcenter.util.DateTimeUtil;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public class MsgIdUtil {
	/**
	 * The formatted second that the current seqid value belongs to; it is empty until the first
	 * call.
	 */
	private static String curTime = "";
	private static AtomicInteger seqid = new AtomicInteger(0);

	private static synchronized byte[] getMsgId() {
		String currDateTimeString = DateTimeUtil.getCurrDateTimeString("MMddHHmmss");
		String strMsgId = "";

		// A repeat of the last second takes the next sequence number, and a new second restarts at
		// 0, so the first id in each second has sequence 0.
		if (currDateTimeString.equalsIgnoreCase(curTime)) {
			seqid.getAndIncrement();
		} else {
			curTime = currDateTimeString;
			seqid.set(0);
		}

		// Each time field becomes fixed-width binary, left-padded with zeros and cut to its width.
		// For example, day 31 gives 11111 and hour 9 gives 01001.
		String s = Integer.toBinaryString(Integer.parseInt(currDateTimeString.substring(0, 2)));
		s = "0000" + s;
		strMsgId += s.substring(s.length() - 4, s.length());
		s = Integer.toBinaryString(Integer.parseInt(currDateTimeString.substring(2, 4)));
		s = "00000" + s;
		strMsgId += s.substring(s.length() - 5, s.length());
		s = Integer.toBinaryString(Integer.parseInt(currDateTimeString.substring(4, 6)));
		s = "00000" + s;
		strMsgId += s.substring(s.length() - 5, s.length());
		s = Integer.toBinaryString(Integer.parseInt(currDateTimeString.substring(6, 8)));
		s = "000000" + s;
		strMsgId += s.substring(s.length() - 6, s.length());
		s = Integer.toBinaryString(Integer.parseInt(currDateTimeString.substring(8, 10)));
		s = "000000" + s;
		strMsgId += s.substring(s.length() - 6, s.length());
		// These 22 bits are where getCmppMsgId reads the gateway number, so that part always
		// decodes as 00000.
		strMsgId += "0000000000000000000000";
		s = Integer.toBinaryString(seqid.get());
		s = "0000000000000000" + s;
		// Only the low 16 binary digits are kept, so within one second a count of 65536 encodes
		// the same as 0.
		strMsgId += s.substring(s.length() - 16, s.length());

		// The string now has 4+5+5+6+6+22+16 = 64 characters, which is exactly 8 bytes.
		byte[] b = new byte[8];
		// Each 8 binary characters become one byte. The cast wraps values above 127, so
		// "11111111" gives -1.
		for (int i = 0; i < strMsgId.length(); i = i + 8) {
			b[i / 8] = (byte) Integer.parseInt(strMsgId.substring(i, i + 8), 2);
		}

		return b;
	}

	/**
	 * Reads 8 bytes in the layout getMsgId writes and advances buf by 8. When a field straddles a
	 * byte, the position is stepped back one so that byte is read again under another mask.
	 */
	private String getCmppMsgId(ByteBuffer buf) {
		String sequenceNo = "";// 序列号
		String month = "";// 月
		String day = "";// 日
		String hour = "";// 时
		String minute = "";// 分
		String second = "";// 秒
		String gatewayNo = "";// 网关代码

		int s = 0;
		s |= 0xF0 & buf.get();
		s >>= 4;
		month = String.valueOf(s);// month

		buf.position(buf.position() - 1);
		s = 0;
		s |= 0x0F & buf.get();
		s <<= 1;
		s |= (0x80 & buf.get()) >> 7;
		day = String.valueOf(s);// day

		buf.position(buf.position() - 1);
		s = 0;
		s |= 0x7C & buf.get();
		s >>= 2;
		hour = String.valueOf(s);// hour

		buf.position(buf.position() - 1);
		s = 0;
		s |= 0x03 & buf.get();
		s <<= 4;
		s |= (0xF0 & buf.get()) >> 4;
		minute = String.valueOf(s);// minute

		buf.position(buf.position() - 1);
		s = 0;
		s |= 0x0F & buf.get();
		s <<= 2;
		s |= (0xC0 & buf.get()) >> 6;
		second = String.valueOf(s);// second

		buf.position(buf.position() - 1);
		s = 0;
		s |= 0x3F & buf.get();
		s <<= 8;
		s |= 0xFF & buf.get();
		s <<= 8;
		s |= 0xFF & buf.get();
		gatewayNo = String.valueOf(s);// gatewayNo
		// Pads to five digits. A 22-bit value can reach 4194303, and longer values are kept as
		// they are.
		if (gatewayNo.length() == 4) {
			gatewayNo = "0" + gatewayNo;
		} else if (gatewayNo.length() == 3) {
			gatewayNo = "00" + gatewayNo;
		} else if (gatewayNo.length() == 2) {
			gatewayNo = "000" + gatewayNo;
		} else if (gatewayNo.length() == 1) {
			gatewayNo = "0000" + gatewayNo;
		}

		s = 0;
		s |= 0xFF & buf.get();
		s <<= 8;
		s |= 0xFF & buf.get();
		// 16 bits give at most 65535, so five digits always suffice here.
		sequenceNo = String.valueOf(s);// sequenceNo
		if (sequenceNo.length() == 4) {
			sequenceNo = "0" + sequenceNo;
		} else if (sequenceNo.length() == 3) {
			sequenceNo = "00" + sequenceNo;
		} else if (sequenceNo.length() == 2) {
			sequenceNo = "000" + sequenceNo;
		} else if (sequenceNo.length() == 1) {
			sequenceNo = "0000" + sequenceNo;
		}

		if (month.length() < 2) {
			month = "0" + month;
		}
		if (day.length() < 2) {
			day = "0" + day;
		}
		if (hour.length() < 2) {
			hour = "0" + hour;
		}
		if (minute.length() < 2) {
			minute = "0" + minute;
		}
		if (second.length() < 2) {
			second = "0" + second;
		}

		StringBuffer sb = new StringBuffer();

		// For example, 12-31 23:59:59 with sequence 5 yields 1231235959 + 00000 + 00005.
		sb.append(month).append(day).append(hour).append(minute).append(second)
				.append(gatewayNo).append(sequenceNo);

		return sb.toString();
	}

	public String msgString() {
		byte[] msgId = getMsgId();
		ByteBuffer byteBuff = ByteBuffer.wrap(msgId);
		return getCmppMsgId(byteBuff);
	}

}
