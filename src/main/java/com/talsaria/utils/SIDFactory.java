/*
 * Keeps one SID per node id under a lock. Adding a new entry also replaces the static node id that
 * SID.current() uses.
 */
package com.talsaria.utils;

import java.util.HashMap;
import java.util.Map;

public class SIDFactory {
	
	private static Map<Short, SID> sidMap = new HashMap<Short, SID>();
	
	public static synchronized SID getSID(short nodeId){
		if(sidMap.get(nodeId)==null){
			SID sid = new SID();
			SID.setNodeId(nodeId);
			sidMap.put(nodeId, sid);
		}
		return sidMap.get(nodeId);
	}
}
