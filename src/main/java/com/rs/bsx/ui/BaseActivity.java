/*
 * Base for the app's screens. Each activity registers itself with ExitApplication when created and
 * leaves it when destroyed, so an app-wide exit can finish every screen still open. Subclasses
 * supply init.
 */
package com.rs.bsx.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.rs.bsx.util.ExitApplication;

/**
 * 窗口基类
 */
public abstract class BaseActivity extends Activity{
	protected SharedPreferences preferences;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
	}
	@Override
	protected void onDestroy() {
		ExitApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}
	protected void show(String msg){
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	/**
	 * The base never calls init; each subclass calls it itself, after setContentView, so its views
	 * can be found.
	 */
	protected abstract void init();
}
