/*
 * Stand-in for Facebook, the sign-in service. Logging in succeeds at once for one local player,
 * whose friends are none until a test adds some. The stories and app requests that the game sends
 * are kept; app requests sent to the player (none until a test adds one) can be read and deleted.
 * Nothing reaches a network.
 */
package com.facebook;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Facebook {

	public static class User {
		private final String id;
		private final String name;

		public User(String id, String name) {
			this.id = id;
			this.name = name;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}

	public static class AppRequest {
		public final String from;
		public final List<String> to;
		public final String message;
		public final String data;

		public AppRequest(String from, List<String> to, String message, String data) {
			this.from = from;
			this.to = to;
			this.message = message;
			this.data = data;
		}
	}

	public interface LoginCallback {
		void onLoggedIn(User player);
	}

	public static final User PLAYER = new User("100000000000001", "Local Player");

	public static final List<User> friends = new ArrayList<User>();
	public static final List<String> stories = new ArrayList<String>();
	public static final List<AppRequest> sentRequests = new ArrayList<AppRequest>();
	public static final List<AppRequest> receivedRequests = new ArrayList<AppRequest>();
	private static boolean loggedIn = false;

	public static void logIn(Activity activity, LoginCallback callback) {
		loggedIn = true;
		callback.onLoggedIn(PLAYER);
	}

	public static void logOut() {
		loggedIn = false;
	}

	public static List<User> getFriends() {
		return loggedIn ? new ArrayList<User>(friends) : new ArrayList<User>();
	}

	public static void publishStory(String story) {
		if (loggedIn)
			stories.add(story);
	}

	public static void sendAppRequest(List<String> to, String message, String data) {
		if (loggedIn)
			sentRequests.add(new AppRequest(PLAYER.getId(), to, message, data));
	}

	public static List<AppRequest> getAppRequests() {
		return loggedIn ? new ArrayList<AppRequest>(receivedRequests) : new ArrayList<AppRequest>();
	}

	public static void deleteAppRequest(AppRequest request) {
		receivedRequests.remove(request);
	}
}
