/*
 * A read-only page holder whose records list stays null if the answer omits it.
 */
package com.galravia.app.data.http.respond;

import java.util.List;

/**
 * One page of a list answer; the app reads only its records.
 */
public class ListRespond<T> {

    private List<T> records;

    public List<T> getRecords() {
        return records;
    }
}
