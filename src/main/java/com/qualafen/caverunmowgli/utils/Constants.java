/*
 * Holds game settings and run-time state as public static fields that any class can change. Fields
 * without initializers start at zero or false.
 */
package com.qualafen.caverunmowgli.utils;

public class Constants {
	public static float SCROLL_SPEED_MIN;
	public static float SCROLL_SPEED_MAX;
	/**
	 * Default width and height are 800 by 480.
	 */
	public static int APP_WIDTH=800;
	public static int APP_HEIGHT=480;
	public static float VOLUME;
	public static float SCROLL_SPEED_temp;
	public static boolean isAlive=true;
	public static boolean isLoad=true;
	public static int life=1;
	public static boolean islifeover=false;
	public static boolean lifealive=true;
	public static int speeduptimer=0;
	public static int leveluptimer=0;
	public static int leveluptimer_temp=0;
	public static boolean highScorePost=false;
	public static boolean isconnecttofb=false;
	public static long updatedscore=0;
	public static int chartBoosterDetails=0;
	public static int selected_level;
	public static int Target_coins;
	public static boolean start=false;
	public static int currentLevel=0;
	public static String Game_Desc="";
	public static boolean deviceTypeAndroid=true;
	public static boolean isfbshared=false;
	/**
	 * Application.onCreate decodes this text as UTF-8 to form the key it passes to
	 * Encrypt.decrypt.
	 */
	public static String base64="Y2F2ZXJ1bm1vd2dsaQ==";
}
