/*
 * Stand-in for Parse, the game's server: an object of a class, saved in this process's memory.
 */
package com.parse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParseObject {

	public static final Map<String, List<ParseObject>> saved = new HashMap<String, List<ParseObject>>();

	final String className;
	private final Map<String, Object> values = new HashMap<String, Object>();

	public ParseObject(String className) {
		this.className = className;
	}

	public void put(String key, Object value) {
		values.put(key, value);
	}

	public Object get(String key) {
		return values.get(key);
	}

	public String getString(String key) {
		return (String) values.get(key);
	}

	/**
	 * A missing key throws NullPointerException in this stub, whereas Parse's getInt gives 0.
	 */
	public int getInt(String key) {
		return ((Number) values.get(key)).intValue();
	}

	public void saveInBackground() {
		synchronized (saved) {
			if (!saved.containsKey(className))
				saved.put(className, new ArrayList<ParseObject>());
			if (!saved.get(className).contains(this))
				saved.get(className).add(this);
		}
	}
}
