/*
 * Starts third-party services when the process starts and hands out Google Analytics trackers on
 * demand. onCreate decodes the Base64 constant from Constants into key, passes it with two fixed
 * hex strings to Encrypt.decrypt to get the Parse app id and client key, initializes Parse, and
 * then sets up Flurry. getTracker builds one Tracker per TrackerName on first request and caches
 * it in mTrackers.
 */
package com.calvelio.caverunmowgli;

import android.util.Base64;

import com.flurry.android.FlurryAgent;
import com.qualafen.caverunmowgli.R;
import com.qualafen.caverunmowgli.utils.Constants;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.parse.Parse;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class Application extends android.app.Application
{
	
	String key;
	// The following line should be changed to include the correct property id.
	private static final String PROPERTY_ID = "UA-00000000-0";

	public static int GENERAL_TRACKER = 0;

	public enum TrackerName
	{
		APP_TRACKER, 
		GLOBAL_TRACKER, 
		ECOMMERCE_TRACKER, 
	}

	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	public Application()
	{
		super();
	}
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		try
		{
		byte[] data = Base64.decode(Constants.base64, Base64.DEFAULT);
		key = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		// These stay empty if decryption throws; the catch prints any failure from decrypt or
		// Parse.initialize, and startup goes on to Flurry.
		String parseAppId = "";
		String parseClientKey = "";
		try
		{
			
			parseAppId = Encrypt.decrypt(key, "4FE47D6E5E3A8534ED5DCE83FAB2582462B71E433A1E5004DD4341053D89B030EC234DA61842769D254A9D0BCC4B3FCB");
			parseClientKey = Encrypt.decrypt(key, "2AAA1E0EC5C9909DFB775C9A4A58F2E57034439492F4AC579B59814EED374717A6E9D87DA43EE9539787B6C34668AC60");
			Parse.initialize(this, parseAppId,parseClientKey);
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		FlurryAgent.setLogEnabled(false);
		
		FlurryAgent.init( this, getResources().getString(R.string.flurry_api_key) ); 
	}

	/**
	 * Synchronized so two threads cannot both create a tracker for the same name. Any name other
	 * than APP_TRACKER or GLOBAL_TRACKER uses the ecommerce configuration.
	 */
	synchronized Tracker getTracker(TrackerName trackerId) {
		if (!mTrackers.containsKey(trackerId)) {

			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker t =null;
			if (trackerId == TrackerName.APP_TRACKER) {
				 t = analytics.newTracker(PROPERTY_ID);
			}
			else if (trackerId == TrackerName.GLOBAL_TRACKER) {
				 t = analytics.newTracker(R.xml.global_tracker);
			}
			else {
				 t = analytics.newTracker(R.xml.ecommerce_tracker);
			}
			
			mTrackers.put(trackerId, t);

		}
		return mTrackers.get(trackerId);
	}

}
