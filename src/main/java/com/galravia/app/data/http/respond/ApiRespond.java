/*
 * Has only getters. Gson fills the fields from the server's JSON, and each service method fixes
 * the type of result through T.
 */
package com.galravia.app.data.http.respond;

/**
 * Envelope of every server answer: code 200 is success, any other code is an error whose message
 * is shown; result carries the answer itself.
 */
public class ApiRespond<T> {

    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
