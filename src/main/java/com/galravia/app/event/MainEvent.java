/*
 * Serializable type with no fields; an instance carries no data beyond its type.
 */
package com.galravia.app.event;

import java.io.Serializable;

public class MainEvent implements Serializable {
}
