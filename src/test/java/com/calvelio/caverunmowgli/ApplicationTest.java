/*
 * Checks what Application does at startup. Parse is left uninitialized because Encrypt refuses its
 * keys, and Flurry gets its key from the string resources with logging off. getTracker returns the
 * same Tracker for the same name and a different one for another name.
 */
package com.calvelio.caverunmowgli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.Tracker;
import com.parse.Parse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

	@Test
	public void startsWithoutParseAndGivesFlurryTheKeyFromResources() {
		Application app = (Application) RuntimeEnvironment.getApplication();
		// Parse stays uninitialized after startup.
		assertNull(Parse.applicationId);
		assertFalse(FlurryAgent.logEnabled);
		assertEquals(app.getString(com.qualafen.caverunmowgli.R.string.flurry_api_key), FlurryAgent.apiKey);
	}

	@Test
	public void keepsOneTrackerPerName() {
		Application app = (Application) RuntimeEnvironment.getApplication();
		Tracker global = app.getTracker(Application.TrackerName.GLOBAL_TRACKER);
		// A second call with the same name returns the cached instance instead of a new one.
		assertSame(global, app.getTracker(Application.TrackerName.GLOBAL_TRACKER));
		assertNotSame(global, app.getTracker(Application.TrackerName.ECOMMERCE_TRACKER));
		assertSame(app.getTracker(Application.TrackerName.APP_TRACKER), app.getTracker(Application.TrackerName.APP_TRACKER));
	}
}
