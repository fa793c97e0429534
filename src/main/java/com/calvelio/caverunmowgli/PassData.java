/*
 * Declares one no-argument callback, inappdone, that callers invoke on implementers.
 */
package com.calvelio.caverunmowgli;

public interface PassData {
	public void inappdone();
}
