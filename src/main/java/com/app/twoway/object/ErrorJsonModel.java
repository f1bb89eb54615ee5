package com.app.twoway.object;

import java.util.ArrayList;

/**
 * Gson shape of an error answer. Every answer is also read with it: an answer is an error when
 * status is false with a non-empty data.message, or when an errors array is present.
 */
public class ErrorJsonModel {

    public static class ErrorResponse {
        public boolean status;
        public ErrorData data;
        public ArrayList<Error> errors;
    }

    public static class ErrorData {
        public String status;
        public String message;
    }

    public static class Error {
        public String message;
    }
}
