/*
 * Holds a time in milliseconds and converts it to and from a 32-bit count of seconds measured from
 * TIME_DIF seconds after the Unix epoch. The int forms truncate milliseconds, and the int
 * constructor and toStandardTime read that count as unsigned.
 */
package com.talsaria.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Timestamp implements Comparable{
	public Timestamp() {
		ts_ = System.currentTimeMillis();
	}
	public Timestamp(long ts) {
		ts_ = ts;
	}
	/**
	 * The value is read as unsigned, so counts past Integer.MAX_VALUE still move forward in time.
	 * For example, 0 gives TIME_DIF * 1000 ms.
	 */
	public Timestamp(int ts) {
		ts_ = ts;
		ts_ &= 0xffffffffL;
		ts_ += TIME_DIF;
		ts_ *= 1000;
	}
	
	public long time()
	{ return ts_; }
	public int ts()
	{ return (int) (ts_ / 1000 - TIME_DIF); }
	
	public static int nowLxt() {
		return (int) (System.currentTimeMillis() / 1000 - TIME_DIF);
	}
	
	public static long toStandardTime(int lxtTime) {
		return ((lxtTime & 0xffffffffL) + TIME_DIF) * 1000L;
	}
	
	public static int toLxtTime(long standardTime) {
		return (int) (standardTime / 1000 - TIME_DIF);
	}

	/**
	 * 以yyyy-MM-dd HH:mm:ss格式输出时间
	 * @return
	 */
	public String toString() {
		// Uses the deprecated Date getters, which report fields in the default time zone.
		Date d = new Date(ts_);
		return String.format("%04d-%02d-%02d %02d:%02d:%02d", 
				d.getYear() + 1900, d.getMonth() + 1, d.getDate(),
				d.getHours(), d.getMinutes(), d.getSeconds());
	}
	
	public static final int TIME_DIF = 1262304000;
	protected long ts_ = 0;
	@Override
	public int compareTo(Object obj) {
		Timestamp other = (Timestamp)obj;
		// Orders by the millisecond value only; any non-Timestamp argument throws
		// ClassCastException.
		return ts_ > other.ts_ ? 1 : (ts_ == other.ts_ ? 0 : -1);
	}
	
	/**
	 * 根据时间参数返回系统格式yyyy-MM-dd HH:mm:ss
	 * @param time
	 * @return
	 */
	public static String getTime(int time) {
		// A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe.
		SimpleDateFormat _sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return _sdf.format(Timestamp.toStandardTime(time));
	}
	
	/**
	 * 根据时间参数返回系统格式yyyy-MM-dd HH:mm:ss
	 * @param time
	 * @return
	 */
	public static String getTime(long time) {
		SimpleDateFormat _sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return _sdf.format(time);
	}
}
