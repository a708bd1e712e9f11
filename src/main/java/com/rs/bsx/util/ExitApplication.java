/*
 * Process-wide registry of open activities: screens add and remove themselves, and AppExit calls
 * finish on every one still registered.
 */
package com.rs.bsx.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的窗口，退出时全部关闭
 */
public class ExitApplication {
	private static final ExitApplication instance=new ExitApplication();
	/**
	 * Holds each activity strongly until removeActivity is called for it.
	 */
	private final List<Activity> activities=new ArrayList<Activity>();
	public static ExitApplication getInstance(){
		return instance;
	}
	public void addActivity(Activity activity){
		activities.add(activity);
	}
	public void removeActivity(Activity activity){
		activities.remove(activity);
	}
	public void AppExit(Context context){
		// Loops over a copy, so removeActivity calls made while finishing cannot change the list
		// under the iterator and throw ConcurrentModificationException.
		for(Activity activity : new ArrayList<Activity>(activities)){
			activity.finish();
		}
	}
}
