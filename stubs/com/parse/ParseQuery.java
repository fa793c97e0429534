/*
 * Stand-in for Parse, the game's server: a query over the objects saved in this process's memory.
 * It answers at once.
 */
package com.parse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class ParseQuery<T extends ParseObject> {

	private final String className;
	private final List<Predicate<ParseObject>> conditions = new ArrayList<Predicate<ParseObject>>();
	private Comparator<ParseObject> order;
	private int limit = 100;

	private ParseQuery(String className) {
		this.className = className;
	}

	public static <T extends ParseObject> ParseQuery<T> getQuery(String className) {
		return new ParseQuery<T>(className);
	}

	public ParseQuery<T> whereEqualTo(String key, Object value) {
		conditions.add(o -> value.equals(o.get(key)));
		return this;
	}

	public ParseQuery<T> whereContainedIn(String key, Collection<?> values) {
		conditions.add(o -> values.contains(o.get(key)));
		return this;
	}

	public ParseQuery<T> orderByDescending(String key) {
		order = Comparator.comparingDouble((ParseObject o) -> ((Number) o.get(key)).doubleValue()).reversed();
		return this;
	}

	public ParseQuery<T> setLimit(int newLimit) {
		limit = newLimit;
		return this;
	}

	/**
	 * The callback runs on the calling thread before this method returns, unlike Parse, which
	 * answers later on the main thread.
	 */
	@SuppressWarnings("unchecked")
	public void findInBackground(FindCallback<T> callback) {
		List<T> found = new ArrayList<T>();
		synchronized (ParseObject.saved) {
			List<ParseObject> all = ParseObject.saved.get(className);
			if (all != null)
				for (ParseObject o : all)
					if (conditions.stream().allMatch(c -> c.test(o)))
						found.add((T) o);
		}
		if (order != null)
			found.sort(order);
		callback.done(new ArrayList<T>(found.subList(0, Math.min(limit, found.size()))), null);
	}
}
