package com.app.twoway.object;

/**
 * One row of the user detail lists (roles, job, contact and address) on the profile screens.
 */
public class UserDetailModel {
    public String attributeName;
    public String attributeValue;
    public String attributeType;
    public int attributeIcon;
    public boolean isShowFlag;
}
