/*
 * Nested holders for menu label text: NavMenuData wraps NavMenuUpdate, whose five NavMenu fields
 * each hold one string per menu entry.
 */
package com.app.twoway.object;

public class NavigationMenuItemString {
	
	public class NavMenuData{
		public NavMenuUpdate data;
	}
	
	public class NavMenuUpdate{
		public NavMenu en,app_status,sl,sl2,sq;
	}
	
	public class NavMenu{
		public String feeds,emergency,report,newsletter,journal,survey,event,members,deals,contact,destination,document,app_info;
	}

}
