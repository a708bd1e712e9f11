/*
 * Hands out one Gson instance, created at class load, for shared use.
 */
package com.rs.bsx.net;

import com.google.gson.Gson;

/**
 * 共用的Gson
 */
public class MyGson {
	private static final Gson gson=new Gson();
	public static Gson getInstance(){
		return gson;
	}
}
