package com.app.twoway.data;

import com.app.twoway.object.NavigationDrawerItems;
import com.app.twoway.util.NavigationMenuUtils;

import java.util.ArrayList;

/**
 * Gives access to the drawer items built by NavigationMenuUtils.setList. Positions in the list are
 * the NavigationMenuUtils.FRAGMENT_* indexes of the latest setList run.
 */
public class NavigationItemsHelper {

    private static NavigationItemsHelper sInstance;

    public static NavigationItemsHelper getInstance() {
        if (sInstance == null) {
            sInstance = new NavigationItemsHelper();
        }
        return sInstance;
    }

    /**
     * The next getInstance builds a fresh helper.
     */
    public void resetInstance() {
        sInstance = null;
    }

    /**
     * The live drawer list, not a copy.
     */
    public ArrayList<NavigationDrawerItems> getList() {
        return NavigationMenuUtils.LIST;
    }
}
