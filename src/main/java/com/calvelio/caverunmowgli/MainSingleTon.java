/*
 * Holds mutable state in public static fields that any class can read and write, without locking.
 */
package com.calvelio.caverunmowgli;

import java.util.ArrayList;

public class MainSingleTon {
	public static boolean notificationActionNeeded = false;
	public static String notificationJsonData=null;
	public static ArrayList<FriendListModel> list=new ArrayList<FriendListModel>();
}
