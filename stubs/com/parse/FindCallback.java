/*
 * Stand-in for Parse, the game's server: hears the answer to a query.
 */
package com.parse;

import java.util.List;

public interface FindCallback<T extends ParseObject> {

	void done(List<T> objects, ParseException e);
}
