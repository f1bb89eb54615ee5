/*
 * One navigation-drawer entry holding an icon id, a name, a label, a position and a key. getName
 * resolves the text to show: getNameFromDatabase matches the stored name against a fixed set of
 * string resources and, on a match, reads replacement text from NavListStringData. A null or empty
 * result falls back to the stored name.
 */
package com.app.twoway.object;

import android.content.Context;
import android.text.TextUtils;

import com.app.twoway.R;
import com.app.twoway.data.NavListStringData;

public class NavigationDrawerItems {
	private int icon;
	private String name;
	private String keyName;
	private int label;
	private int position;
	
	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
	public int getLabel() {
		return label;
	}

	public void setLabel(int label) {
	}
	public void setChatLabel(int label) {
		this.label = label;
	}

	/**
	 * TextUtils.isEmpty treats both null and "" as empty, so an unmatched name or a blank
	 * replacement shows the stored name instead.
	 */
	public String getName(Context context) {
		String nameFromDatabase = getNameFromDatabase(name, context);
		return TextUtils.isEmpty(nameFromDatabase) ? name : nameFromDatabase;
	}

	/**
	 * itemName must be non-null, or the first equalsIgnoreCase call throws. Checks run in order,
	 * and the first resource whose text equals itemName, ignoring case, picks the getter. The
	 * match is against resource text for the current locale, so a name stored in another language
	 * finds nothing and gets "".
	 */
	private String getNameFromDatabase(String itemName, Context context) {

		NavListStringData.getInstance(context);
		
		if(itemName.equalsIgnoreCase(context.getResources().getString(R.string.news_feed))){
			return NavListStringData.getInstance(context).getFeedString();
		}else if(itemName.equalsIgnoreCase(context.getResources().getString(R.string.emergency))){
			return NavListStringData.getInstance(context).getEmergencyString();
		}else if(itemName.equalsIgnoreCase(context.getResources().getString(R.string.reports))){
			return NavListStringData.getInstance(context).getReportString();
		}else if(itemName.equalsIgnoreCase(context.getResources().getString(R.string.newsletter))){
			return NavListStringData.getInstance(context).getNewsLetterString();
		}else if(itemName.equalsIgnoreCase(context.getResources().getString(R.string.journals))){
			return NavListStringData.getInstance(context).getJournalString();
		}else if(itemName.equalsIgnoreCase(context.getResources().getString(R.string.surveys))){
			return NavListStringData.getInstance(context).getSurveyString();
		}else if(itemName.equalsIgnoreCase(context.getResources().getString(R.string.events))){
			return NavListStringData.getInstance(context).getEventString();
		}else if(itemName.equalsIgnoreCase(context.getResources().getString(R.string.contacts))){
			return NavListStringData.getInstance(context).getContactString();
		}else if(itemName.equalsIgnoreCase(context.getResources().getString(R.string.destinations))){
			return NavListStringData.getInstance(context).getDestinationString();
		}else if(itemName.equalsIgnoreCase(context.getResources().getString(R.string.members))){
			return NavListStringData.getInstance(context).getMembersString();
		}else if(itemName.equalsIgnoreCase(context.getResources().getString(R.string.menu_deals))){
			return NavListStringData.getInstance(context).getDealString();
		}else if(itemName.equalsIgnoreCase(context.getResources().getString(R.string.documents))){
			return NavListStringData.getInstance(context).getDocumentString();
		}
		
		return "";
	}
	
	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}
	public String getKeyName() {
		return keyName;
	}
	
	/**
	 * Full constructor; keyName is stored for callers and plays no part in the name lookup.
	 */
	public NavigationDrawerItems(int icon, String name, int label,int position,String keyName) {
		super();
		this.icon = icon;
		this.name = name;
		this.label = label;
		this.position = position;
		this.keyName = keyName;
	}
	
	/**
	 * Name-only constructor: icon, label and position keep the int default 0.
	 */
	public NavigationDrawerItems(String name,String keyName) {
		super();
		this.name = name;
		this.keyName = keyName;
	}
}
