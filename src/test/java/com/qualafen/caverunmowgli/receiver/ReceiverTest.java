/*
 * Sends JSON payloads straight to CaveRunMowgliReceiver in an intent with the push-receive action
 * and the payload under com.parse.Data. It reads back, through Robolectric's notification manager
 * shadow, what each one posts: the id and text per type, counting ids for beat pushes saved in the
 * notificationIds preferences, the payload a tap carries, and nothing for bad input. The last test
 * calls NotificationClickRecieverCRM directly.
 */
package com.qualafen.caverunmowgli.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.calvelio.caverunmowgli.AndroidLauncher;
import com.calvelio.caverunmowgli.MainSingleTon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ReceiverTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowNotificationManager notifications = shadowOf(
			(NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

	private void push(String payload) {
		new CaveRunMowgliReceiver().onReceive(app, new Intent("com.parse.push.intent.RECEIVE").putExtra("com.parse.Data", payload));
	}

	private void assertPosted(int id, String title, String text) {
		// getNotification gives null for an id never posted, so a missing post fails here with a
		// NullPointerException rather than an assertion message.
		Notification n = notifications.getNotification(id);
		assertEquals(title, n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(text, n.extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void postsTheNotificationOfEachPayloadType() {
		// Each type keeps a fixed id: update 1000, contest 1002, general 1003 and any other type
		// 1004, and the last two share the game's name as title.
		push("{\"type\":\"update\",\"message\":\"new version\"}");
		assertPosted(1000, "Update Available!", "new version");
		push("{\"type\":\"contest\",\"message\":\"join\"}");
		assertPosted(1002, "Join Contest", "join");
		push("{\"type\":\"general\",\"message\":\"hello\"}");
		assertPosted(1003, "Cave Run Mowgli", "hello");
		push("{\"type\":\"other\",\"message\":\"any\"}");
		assertPosted(1004, "Cave Run Mowgli", "any");
		assertEquals(4, notifications.size());
	}

	@Test
	public void beatUsesTheSavedIdAndAdvancesIt() {
		// Beat pushes take their ids from the saved counter, 1 then 2, leaving it at 3; the
		// friend's name is the title, and the level and score go in the text and subtext.
		push("{\"type\":\"beat\",\"friendName\":\"Ann\",\"level\":\"3\",\"score\":\"900\"}");
		assertPosted(1, "Ann", " Beat you on Level 3");
		assertEquals("With score : 900", notifications.getNotification(1).extras.getString(Notification.EXTRA_SUB_TEXT));
		push("{\"type\":\"beat\",\"friendName\":\"Bo\",\"level\":\"4\",\"score\":\"950\"}");
		assertPosted(2, "Bo", " Beat you on Level 4");
		assertEquals(3, app.getSharedPreferences("notificationIds", 0).getInt("id", 0));
	}

	@Test
	public void beatsLeaveTheNotificationsOfOtherTypesInPlace() {
		push("{\"type\":\"contest\",\"message\":\"join\"}");
		push("{\"type\":\"update\",\"message\":\"new version\"}");
		push("{\"type\":\"beat\",\"friendName\":\"Ann\",\"level\":\"3\",\"score\":\"900\"}");
		push("{\"type\":\"beat\",\"friendName\":\"Bo\",\"level\":\"4\",\"score\":\"950\"}");
		assertPosted(1002, "Join Contest", "join");
		assertPosted(1000, "Update Available!", "new version");
		// Four remain, so beat ids 1 and 2 replaced neither the contest nor the update
		// notification.
		assertEquals(4, notifications.size());
	}

	@Test
	public void aTapCarriesThePayloadOfItsOwnPush() {
		push("{\"type\":\"general\",\"message\":\"first\"}");
		push("{\"type\":\"general\",\"message\":\"second\"}");
		// Both general pushes use id 1003, so the second replaces the first and its tap carries
		// the second payload, while each beat keeps its own id.
		assertTrue(tapPayload(1003).contains("second"));
		push("{\"type\":\"beat\",\"friendName\":\"Ann\",\"level\":\"3\",\"score\":\"900\"}");
		push("{\"type\":\"beat\",\"friendName\":\"Bo\",\"level\":\"4\",\"score\":\"950\"}");
		assertTrue(tapPayload(1).contains("Ann"));
		assertTrue(tapPayload(2).contains("Bo"));
	}

	private String tapPayload(int id) {
		// Reads the jsondata extra of the intent saved in the notification's PendingIntent.
		return shadowOf(notifications.getNotification(id).contentIntent).getSavedIntent().getStringExtra("jsondata");
	}

	@Test
	public void aBadPayloadPostsNothing() {
		push("not json");
		push("{\"message\":\"no type\"}");
		assertEquals(0, notifications.size());
		// With a default of 1, reading 1 means the counter was never written or still stands at 1,
		// so no id was spent.
		assertEquals(1, app.getSharedPreferences("notificationIds", 0).getInt("id", 1));
	}

	@Test
	public void aTapIsRecordedAndOpensTheLauncher() {
		Intent tap = new Intent(app, NotificationClickRecieverCRM.class).setAction("notification").putExtra("jsondata", "{\"type\":\"general\"}");
		new NotificationClickRecieverCRM().onReceive(app, tap);
		assertTrue(MainSingleTon.notificationActionNeeded);
		assertEquals("{\"type\":\"general\"}", MainSingleTon.notificationJsonData);
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(AndroidLauncher.class.getName(), started.getComponent().getClassName());
		// Exactly one activity was started.
		assertNull(shadowOf(app).getNextStartedActivity());
		// The flag is static, so it is set back to false for the tests that follow.
		MainSingleTon.notificationActionNeeded = false;
	}
}
