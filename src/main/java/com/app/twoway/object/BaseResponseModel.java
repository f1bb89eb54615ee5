/*
 * Generic wrapper whose typed payload comes from the data key.
 */
package com.app.twoway.object;

public class BaseResponseModel<T> {
    public T data;
}
