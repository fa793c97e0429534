/*
 * Follows a tapped notification from the click receiver through the activity start to the dialog.
 * It checks that a contest message shows only once, that a "beat" payload names the friend, level
 * and score, and that a payload that is not JSON shows nothing and clears the flag. It also checks
 * that onCreate takes the app tracker.
 */
package com.calvelio.caverunmowgli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.qualafen.caverunmowgli.GameTest;
import com.qualafen.caverunmowgli.receiver.NotificationClickRecieverCRM;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class TappedNotificationTest extends GameTest {

	private final android.app.Application app = RuntimeEnvironment.getApplication();

	private static String shownMessage() {
		// The dialog is shown from onResume on the UI thread, so the queue has to run before it is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void aTappedContestNotificationShowsItsMessageOnce() {
		Intent tap = new Intent(app, NotificationClickRecieverCRM.class).setAction("notification")
				.putExtra("jsondata", "{\"type\":\"contest\",\"message\":\"Join this week's contest\"}");
		// The receiver records the payload and starts the activity; the started intent is then
		// launched as the activity's own.
		new NotificationClickRecieverCRM().onReceive(app, tap);
		launch(shadowOf(app).getNextStartedActivity());
		assertEquals("Join this week's contest", shownMessage());
		// A second resume finds the flag cleared and the extra removed, so it shows no second
		// dialog.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
		assertFalse(MainSingleTon.notificationActionNeeded);
	}

	@Test
	public void aBeatNotificationShowsTheFriendAndTheLevel() {
		// Launched directly with the extras, so onResume itself copies them into MainSingleTon.
		launch(new Intent(app, AndroidLauncher.class).setAction("notification")
				.putExtra("jsondata", "{\"type\":\"beat\",\"friendName\":\"Ann\",\"level\":\"7\",\"score\":\"4100\"}"));
		assertEquals("Ann beat you on level 7 with a score of 4100", shownMessage());
	}

	@Test
	public void aPayloadThatIsNotJsonShowsNothingAndBreaksNothing() {
		// Set just as the click receiver would set it; the unparseable payload is dropped without
		// a dialog.
		MainSingleTon.notificationActionNeeded = true;
		MainSingleTon.notificationJsonData = "not json";
		launchToMenu();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowAlertDialog.getShownDialogs().isEmpty());
		assertFalse(MainSingleTon.notificationActionNeeded);
	}

	@Test
	public void theLauncherTakesTheAppTracker() {
		Application application = (Application) app;
		// No app tracker exists before launch; onCreate asks for one, which adds it.
		assertFalse(application.mTrackers.containsKey(Application.TrackerName.APP_TRACKER));
		launch();
		assertTrue(application.mTrackers.containsKey(Application.TrackerName.APP_TRACKER));
	}
}
