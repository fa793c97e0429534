/*
 * Turns an incoming push broadcast into a system notification. It parses the JSON in the
 * "com.parse.Data" extra and picks the title, text and tap target from its "type" field. It then
 * adds the app icon and the default notification sound and posts the notification. An update opens
 * the store page and a beat opens AndroidLauncher. The other types send the tap through
 * NotificationClickRecieverCRM with the JSON attached. A JSONException from parsing or from a
 * missing field is printed, and nothing is posted.
 */
package com.qualafen.caverunmowgli.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.qualafen.caverunmowgli.R;
import com.calvelio.caverunmowgli.AndroidLauncher;

import org.json.JSONException;
import org.json.JSONObject;

public class CaveRunMowgliReceiver extends BroadcastReceiver{
	@Override
    public void onReceive(Context context, Intent intent) {
        try {
        	// The saved id, which defaults to 1, is kept only by "beat". Every other type
        	// overwrites it below with a fixed id.
        	SharedPreferences mPrefs = context.getSharedPreferences("notificationIds", 0);
    		int notificationId = mPrefs.getInt("id", 1);
         
    		System.out.println("recieved notification on CaveRunMowgliReceiver");
    		
            JSONObject json = new JSONObject(intent.getExtras().getString("com.parse.Data"));
     
            System.out.println("push Response " + json.toString());
            
            NotificationCompat.Builder mBuilder;
            PendingIntent pIntent;
			mBuilder = new NotificationCompat.Builder(context);
			// Auto-cancel removes the notification when it is tapped. The contest branch turns it
			// off again.
			mBuilder.setAutoCancel(true);
            String msgType = json.getString("type");
            System.out.println(json.toString());

            // A type that matches no case falls to default, which is handled like "general" but
            // with id 1004.
            switch (msgType) {
            case "update":{
 
            	// The id is fixed, so a newer update push replaces the one already shown instead
            	// of stacking.
            	notificationId = 1000;
            	final String appPackageName = context.getPackageName();
            	System.out.println("appPackageName  == "+appPackageName);
            	// The URL is built from this app's own package name, so ACTION_VIEW opens the
            	// app's own store listing.
            	Intent intent2 = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
        		mBuilder.setTicker("Update Available!");
            	mBuilder.setContentTitle("Update Available!");
            	mBuilder.setContentText(json.getString("message"));
            	
            	// Request code 0 with no flags; this Intent carries no payload.
            	pIntent = PendingIntent.getActivity(context, 0,intent2, 0);
                
            	break;
            }
            
            
            case "contest":{
            	// A fixed id per type, also used as the request code below, so contest, general
            	// and default taps each keep their own PendingIntent, updated by each newer push.
            	notificationId = 1002;
            	// The tap arrives at NotificationClickRecieverCRM as a broadcast. Its action
            	// "notification" is the value that receiver checks for.
            	Intent intent2 = new Intent(context, NotificationClickRecieverCRM.class);
    			intent2.setAction("notification");

            	mBuilder.setTicker("Join Contest");
            	mBuilder.setContentTitle("Join Contest");
            	mBuilder.setContentText(json.getString("message"));
            	// This overrides the setAutoCancel(true) above, so a contest notification stays
            	// after it is tapped.
            	mBuilder.setAutoCancel(false);
            	
             	// The whole payload travels as the string extra "jsondata" for the click receiver
             	// to store.
             	intent2.putExtra("jsondata", json.toString());
            	
            	pIntent = PendingIntent.getBroadcast(context, notificationId, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
            	
            	break;
            }
            
            case "general":{
            	notificationId = 1003;
            	Intent intent2 = new Intent(context, NotificationClickRecieverCRM.class);
    			intent2.setAction("notification");

            	mBuilder.setTicker("Cave Run Mowgli");
            	mBuilder.setContentTitle("Cave Run Mowgli");
            	mBuilder.setContentText(json.getString("message"));
            	
             	intent2.putExtra("jsondata", json.toString());
            	
            	pIntent = PendingIntent.getBroadcast(context, notificationId, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
            	
            	break;
            }
           case "beat" : {
        	   // Unlike the other types, beat opens AndroidLauncher directly instead of going
        	   // through the click receiver.
        	   Intent intent2 = new Intent(context, AndroidLauncher.class);
			   intent2.setAction("notification");
				
       		  	mBuilder.setTicker(""+ json.getString("friendName")+" Beat You");
   				// friendName, level and score are all required. If any is absent, the
   				// JSONException skips posting.
   				mBuilder.setContentTitle(json.getString("friendName"));
   				
   				mBuilder.setContentText(" Beat you on Level "+ json.getString("level"));
   				mBuilder.setSubText("With score : "+ json.getString("score"));
   				
   				intent2.putExtra("jsondata", json.toString());
       			// The saved id is used as both the request code and the notification id. For
       			// example, a saved 1 posts id 1 and stores 2 for the next beat.
       			pIntent = PendingIntent.getActivity(context, notificationId, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
       			
       			break;
           }
            default : {

    			notificationId = 1004;
             	Intent intent2 = new Intent(context, NotificationClickRecieverCRM.class);
        		intent2.setAction("notification");

                mBuilder.setTicker("Cave Run Mowgli");
            	mBuilder.setContentTitle("Cave Run Mowgli");
            	mBuilder.setContentText(json.getString("message"));
            	
             	intent2.putExtra("jsondata", json.toString());

             	pIntent = PendingIntent.getBroadcast(context, notificationId, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
            	
            	break;
            }
            }

            // Every branch reaches this point, and the same icon resource serves as both the large
            // and the small icon.
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon));
			mBuilder.setSmallIcon(R.drawable.icon);
			
			mBuilder.setContentIntent(pIntent);
			
			Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			mBuilder.setSound(alarmSound);
			
			NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			mNotificationManager.notify(notificationId, mBuilder.build());
			
			// A "beat" saves its id plus one, so successive beats don't replace each other; the
			// fixed ids of the other types leave the saved id alone.
			if (msgType.equals("beat")) {
				SharedPreferences.Editor editor = mPrefs.edit();
				editor.putInt("id", ++notificationId);
				// commit writes the preference synchronously before onReceive returns.
				editor.commit();
			}
     
        } catch (JSONException e) {
            System.out.println("Recieved jsonException = " + e);
        }
    }
}
