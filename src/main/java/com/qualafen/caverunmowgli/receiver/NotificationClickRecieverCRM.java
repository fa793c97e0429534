/*
 * Handles a tap on a push notification. It copies the attached JSON and a flag into
 * MainSingleTon's static fields, where other code can read them, and then starts the launcher
 * activity. Only intents whose action passes the "notification" check are handled.
 */
package com.qualafen.caverunmowgli.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calvelio.caverunmowgli.AndroidLauncher;
import com.calvelio.caverunmowgli.MainSingleTon;

public class NotificationClickRecieverCRM extends BroadcastReceiver {

	final String notificationAction = "notification";
	final String jsondata = "jsondata";

	public NotificationClickRecieverCRM() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("++++++++++++++++++++++++++++++++++ NotificationClickReciever +++++++++++++++++++");

		 // The test is notificationAction.contains(action), so "notification" itself or any
		 // substring of it passes.
		 if (notificationAction.contains(intent.getAction())) {
			
			MainSingleTon.notificationActionNeeded = true;
			// This is null when the intent has no "jsondata" extra.
			MainSingleTon.notificationJsonData = intent.getStringExtra(jsondata);
			
			System.out.println("+++++++++ jsondata "+ MainSingleTon.notificationJsonData +" +++++++++");
			System.out.println("GameConstants.notificationActionNeeded = " + MainSingleTon.notificationActionNeeded);

			setAppLauchingType2(context);
		}
	}


	private void setAppLauchingType(Context context){
		System.out.println("setAppLauchingType");
		Intent intentNew = new Intent(context, AndroidLauncher.class);
		intentNew.setClassName("com.qualafen.caverunmowgli", "com.qualafen.caverunmowgli.AndroidLauncher");
		System.out.println("setAppLauchingType 22222222222");
		intentNew.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intentNew);
		System.out.println("setAppLauchingType 33333333333333333");
	}
	




	private void setAppLauchingType2(Context context){
		Intent intentNew = new Intent(context, AndroidLauncher.class);
		// setClassName replaces the component set by the constructor. It pins the package
		// com.qualafen.caverunmowgli with the class com.calvelio.caverunmowgli.AndroidLauncher.
		intentNew.setClassName("com.qualafen.caverunmowgli", "com.calvelio.caverunmowgli.AndroidLauncher");
		// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a receiver's
		// context, not from an activity.
		intentNew.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intentNew);
	}





}
