/*
 * A menu category's id and display name, readable only through getters.
 */
package com.rs.bsx.entity;

/**
 * 菜单
 */
public class Menu {
	private String typeid;
	private String name;
	public String getTypeid() {
		return typeid;
	}
	public String getName() {
		return name;
	}
}
