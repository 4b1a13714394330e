/*
 * Converts message content between strings and bytes according to a message-format code, and
 * classifies format codes. The public str2Bytes and bytes2Str choose the charset per format: UCS-2
 * for UCS2, long SMS and DES long SMS, and GBK otherwise. The GBK-named variants use GBK for every
 * format. For WAP push and long-SMS formats, the bytes are first rendered as uppercase hex so that
 * startsWith can detect a known header prefix, strip it and decode the rest. Decoding failures
 * return the hex text instead of throwing.
 */
package com.talsaria.utils;

import java.io.UnsupportedEncodingException;

public class ProtocolUtil {
	/**
	 * Lowercase digits sit at indexes 0-15 and uppercase A-F at 26-31, which the & 0xf in
	 * hexToByte reduces to 10-15.
	 */
	private static final String HEXINDEX = "0123456789abcdef          ABCDEF";

	/**
	 * 将String转换为byte数组
	 * 
	 * @param content
	 *            字符串
	 * @param msgFmt
	 *            短信的格式
	 * @return
	 */
	public static byte[] str2BytesGBK(String content, byte msgFmt) {
		byte[] b = null;
		// Every case, default included, encodes as GBK, so the format code does not change the
		// result here.
		switch (msgFmt) {
		case ProtocolConstants.MESSAGEFORMAT_UCS2: {
			b = str2Bytes(content, "GBK");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_GBK: {
			b = str2Bytes(content, "GBK");// GBK
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_MMS: {
			b = str2Bytes(content, "GBK");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_WAPPUSH: {
			b = str2Bytes(content, "GBK");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_LONGSMS: {
			b = str2Bytes(content, "GBK");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_INDIVIDUAL: {
			b = str2Bytes(content, "GBK");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_DES_SMS: {
			b = str2Bytes(content, "GBK");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_DES_LONGSMS: {
			b = str2Bytes(content, "GBK");
			break;
		}
		default:
			b = str2Bytes(content, "GBK");
		}
		return b;
	}

	/**
	 * 将String转换为byte数组
	 * 
	 * @param content
	 *            字符串
	 * @param msgFmt
	 *            短信的格式
	 * @return
	 */
	public static byte[] str2Bytes(String content, byte msgFmt) {
		byte[] b = null;
		// Unlisted formats such as ASCII and binary fall to the default and are encoded as GBK.
		switch (msgFmt) {
		case ProtocolConstants.MESSAGEFORMAT_UCS2: {
			b = str2Bytes(content, "iso-10646-ucs-2");// UCS2
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_GBK: {
			b = str2Bytes(content, "GBK");// GBK
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_MMS: {
			b = str2Bytes(content, "GBK");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_WAPPUSH: {
			b = str2Bytes(content, "GBK");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_LONGSMS: {// 长短信统一使用UCS2
			b = str2Bytes(content, "iso-10646-ucs-2");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_INDIVIDUAL: {
			b = str2Bytes(content, "GBK");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_DES_SMS: {
			b = str2Bytes(content, "GBK");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_DES_LONGSMS: {
			b = str2Bytes(content, "iso-10646-ucs-2");
			break;
		}
		default:
			b = str2Bytes(content, "GBK");
		}
		return b;
	}

	/**
	 * 将string转换为字节数组
	 * 
	 * @param content
	 *            字符串
	 * @param encode
	 *            编码
	 * @return
	 */
	private static byte[] str2Bytes(String content, String encode) {
		// Empty content gives an empty array without encoding, and an unsupported charset name
		// also yields an empty array rather than an exception.
		try {
			if (content.length() == 0)
				return new byte[] {};
			return content.getBytes(encode);
		} catch (UnsupportedEncodingException e) {
			return new byte[] {};
		}
	}

	/**
	 * 将byte数组转为字符串
	 * 
	 * @param byteArr
	 *            字节数组
	 * @param msgFmt
	 *            短信的格式
	 * @return
	 */
	public static String bytes2StrGBK(byte[] byteArr, byte msgFmt) {
		String string;
		switch (msgFmt) {
		case ProtocolConstants.MESSAGEFORMAT_ASCII:// GBK
		case ProtocolConstants.MESSAGEFORMAT_GBK: {
			string = bytes2Str(byteArr, "GBK");// gbk
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_UCS2:
		{
			string = bytes2Str(byteArr, "GBK");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_MMS:
		{
			string = bytes2Str(byteArr, "GBK");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_WAPPUSH:
		{
			// With GBK as the code, startsWith matches none of its header branches, so these
			// formats decode the whole array as GBK, header bytes included.
			string = bytesToHexString(byteArr);
			string = startsWith(string, byteArr, "GBK");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_LONGSMS:
		{
			string = bytesToHexString(byteArr);
			string = startsWith(string, byteArr, "GBK");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_INDIVIDUAL: // 彩信个短格式
		{
			string = bytes2Str(byteArr, "GBK");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_DES_LONGSMS: // 长短信格式
		{
			string = bytesToHexString(byteArr);
			string = startsWith(string, byteArr, "GBK");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_DES_SMS: // 短信格式
		{
			string = bytes2Str(byteArr, "GBK");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_BINARY: {// 二进制短信
			string = bytes2Str(byteArr, "GBK");
			break;
		}
		// -128 matches no format constant and decodes with the platform default charset.
		case -128: {// 非标准
			string = new String(byteArr);
			break;
		}
		default: {
			string = bytes2Str(byteArr, "GBK");
		}
		}
		// trim removes leading and trailing characters up to U+0020, so zero bytes decoded as
		// U+0000 are dropped as well.
		return string.trim();
	}

	/**
	 * 将byte数组转为字符串
	 * 
	 * @param byteArr
	 *            字节数组
	 * @param msgFmt
	 *            短信的格式
	 * @return
	 */
	public static String bytes2Str(byte[] byteArr, byte msgFmt) {
		String string;
		switch (msgFmt) {
		case ProtocolConstants.MESSAGEFORMAT_ASCII:// GBK
		case ProtocolConstants.MESSAGEFORMAT_GBK: {
			string = bytes2Str(byteArr, "GBK");// gbk
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_UCS2:
		{
			string = bytes2Str(byteArr, "iso-10646-ucs-2");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_MMS:
		{
			string = bytes2Str(byteArr, "GBK");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_WAPPUSH:
		{
			string = bytesToHexString(byteArr);
			// Passing UTF8 allows only the WAP touch branch in startsWith; any other prefix
			// decodes the whole array as GBK.
			string = startsWith(string, byteArr, "UTF8");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_LONGSMS: // 长短信格式
		{
			string = bytesToHexString(byteArr);
			// A long message starting with bytes 05 00 03 xx xx xx has those six bytes (12 hex
			// digits) removed before the UCS-2 decode. With no such header, the whole array is
			// decoded as UCS-2.
			string = startsWith(string, byteArr, "iso-10646-ucs-2");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_INDIVIDUAL: // 彩信个短格式
		{
			string = bytes2Str(byteArr, "GBK");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_DES_LONGSMS: // 长短信格式
		{
			string = bytesToHexString(byteArr);
			string = startsWith(string, byteArr, "iso-10646-ucs-2");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_DES_SMS: // 短信格式
		{
			string = bytes2Str(byteArr, "GBK");
			break;
		}
		case ProtocolConstants.MESSAGEFORMAT_BINARY: {// 二进制短信
			string = bytes2Str(byteArr, "GBK");
			break;
		}
		case -128: {// 非标准
			string = new String(byteArr);
			break;
		}
		default: {
			string = bytes2Str(byteArr, "GBK");
		}
		}
		return string.trim();
	}

	/**
	 * 将byte数组转为字符串
	 * 
	 * @param byteArr
	 *            字节数组
	 * @param encode
	 *            编码
	 * @return
	 */
	private static String bytes2Str(byte[] byteArr, String encode) {
		// Any failure, including an unsupported charset name, returns the bytes as uppercase hex.
		try {
			return new String(byteArr, encode);
		} catch (Exception e) {
			return bytesToHexString(byteArr);
		}
	}

	/**
	 * Writes two uppercase hex digits per byte, zero-padded. For example, {0x05, (byte) 0xAB}
	 * gives 05AB. The 0xFF mask keeps negative bytes from sign-extending into ffffffab.
	 */
	private static String bytesToHexString(byte[] byteArr) {
		StringBuffer sb = new StringBuffer(byteArr.length);
		String sTemp;
		for (byte b : byteArr) {
			sTemp = Integer.toHexString(0xFF & b);
			if (sTemp.length() < 2)
				sb.append(0);
			sb.append(sTemp.toUpperCase());
		}
		return sb.toString();
	}

	/**
	 * 根据额外时的头信息进行转换
	 * 
	 * @param string
	 *            一个字符串需要转换成byte转换成字符串
	 * @param byteArr
	 *            原始字节数组
	 * @param code
	 *            编码,如：UTF8/iso-10646-ucs-2
	 * @return
	 */
	private static String startsWith(String string, byte[] byteArr, String code) {
		// Works on the hex text for prefix matching and then converts back to bytes. Each branch
		// pairs a header prefix with the charset code the caller passed.
		try {
			// Removes 12 hex digits, the six-byte header, and decodes the remainder as UCS-2.
			if (string.startsWith("050003") && code.equals("iso-10646-ucs-2")) {
				// 长短信
				String content = string.substring(12);
				string = new String(hexToByte(content), code);
			} else if (string.startsWith("060804")
					&& code.equals("iso-10646-ucs-2")) {
				// WAPPUSH
				String content = string.substring(14);
				string = new String(hexToByte(content), code);
			} else if (string.startsWith("0605040B8423F0DC0601AE02056A0045C60C03")
					&& code.equals("UTF8")) {
				// 移动Wap touch
				String content = string.replaceAll("0605040B8423F0DC0601AE0205"
						+ "6A0045C60C03", "");
				content = content.replaceAll("000103", "");
				content = content.replaceAll("000101", "");
				string = new String(hexToByte(content), code);
			} else if (!string.startsWith("050003")
					&& !string.startsWith("060804")
					&& code.equals("iso-10646-ucs-2")) {
				// 无头信息的长短信
				string = new String(byteArr, code);
			} else {
				// Reached by every GBK call and by UTF8 calls without the WAP touch prefix.
				string = new String(byteArr, "GBK");
			}
		} catch (Exception e) {
			// Any exception, such as an unsupported charset, falls back to the hex text.
			string = bytesToHexString(byteArr);
		}
		return string;
	}

	/**
	 * Turns each pair of characters into one byte, high digit first. With an odd length, the last
	 * character is ignored because l is the length divided by 2.
	 */
	private static byte[] hexToByte(String s) {
		int l = s.length() / 2;
		byte[] data = new byte[l];
		int j = 0;

		for (int i = 0; i < l; i++) {
			char c = s.charAt(j++);
			int n, b;

			n = HEXINDEX.indexOf(c);
			b = (n & 0xf) << 4;

			c = s.charAt(j++);
			n = HEXINDEX.indexOf(c);
			b += (n & 0xf);
			data[i] = (byte) b;
		}

		return data;
	}

	/**
	 * True only for the MMS format 0x1E and the individual format 0x21.
	 */
	public static boolean isMms(short msgfmt) {
		return msgfmt == ProtocolConstants.MESSAGEFORMAT_MMS
				|| msgfmt == ProtocolConstants.MESSAGEFORMAT_INDIVIDUAL;
	}

	/**
	 * Covers formats 15, 30-34 and excludes 0, 4 and 8.
	 */
	public static boolean isMmsOrSms(short msgfmt) {
		return msgfmt == ProtocolConstants.MESSAGEFORMAT_MMS
				|| msgfmt == ProtocolConstants.MESSAGEFORMAT_INDIVIDUAL
				|| msgfmt == ProtocolConstants.MESSAGEFORMAT_WAPPUSH
				|| msgfmt == ProtocolConstants.MESSAGEFORMAT_LONGSMS
				|| msgfmt == ProtocolConstants.MESSAGEFORMAT_INDIVIDUAL_SMS
				|| msgfmt == ProtocolConstants.MESSAGEFORMAT_GBK;
	}
}
