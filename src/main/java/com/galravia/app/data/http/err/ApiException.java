package com.galravia.app.data.http.err;

/**
 * ApiException extends RuntimeException, including errorCode/errorMsg
 */
public class ApiException extends RuntimeException {
    private  int mErrorCode;

    /**
     * The code is kept apart from the message so callers can branch on it numerically.
     */
    public ApiException(final int errorCode, String detailMessage) {
        super(detailMessage);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }


    public boolean isTokenExpried() {
        // 401 is treated as an expired token
        return mErrorCode == 401;
    }
}
