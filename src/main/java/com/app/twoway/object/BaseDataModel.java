/*
 * Error flag and message fields of a response payload.
 */
package com.app.twoway.object;

public class BaseDataModel {

    public boolean error;

    public String message;
}
