package com.ibm.wbiserver.migration.ics.utils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * This class is an extension to java.util.concurrent.ConcurrentHashMap that accepts<br> 
 * null values by storing a marker in their place.
 */
@SuppressWarnings("unchecked")
public class ConcurrentHashMapEx extends ConcurrentHashMap {
	private static final long serialVersionUID = 1L;
	/**
	 * Values are matched by identity against this marker, so a caller storing an equal but
	 * distinct "empty" string gets it back rather than null.
	 */
	private static final String empty = "empty";
    

	public ConcurrentHashMapEx() {
		super();
	}
	public ConcurrentHashMapEx(int initialCapacity) {
		super(initialCapacity);
	}
	
	/**
	 * A stored null comes back as null, the same as a missing key. Use containsKey to tell them
	 * apart.
	 */
	public Object get(Object key) {
		Object returnObj = super.get(key);
		//if returnObj equals to empty, that means the key has value of null.
		if(returnObj==empty){
			return null;
		} else {
			return returnObj;
		}
	}
	
	/**
	 * The return value can be the marker itself, not null, when a null was replaced. Only get and
	 * put handle the marker; other methods such as containsValue, values and putIfAbsent still see
	 * it or reject null.
	 */
	public Object put(Object key, Object value) {
		//java.util.concurrent.ConcurrentHashMap can not have null value
		//it will throw java.lang.NullPointerException.
		//instead we will replace null with the empty marker
		if(value == null){
			//store the marker instead of null
			return super.put(key, empty);
		} else {
			return super.put(key, value);
		}
	}
	
}
