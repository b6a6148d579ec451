package com.galravia.app.data.http.callback;

import java.util.List;

/**
 * Receives the records of one list page.
 */
public class ListResponseHandler<T> extends ResponseHandler<List<T>> {
}
