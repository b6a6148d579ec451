/*
 * Unchecked exception that carries an integer error code alongside its message, read back through
 * getErrorCode.
 */
package com.galravia.app.data.http.err;

public class JsonParsingException extends RuntimeException {
    private  int mErrorCode;

    public JsonParsingException(final int errorCode, final String msg) {
        super(msg);
        this.mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
