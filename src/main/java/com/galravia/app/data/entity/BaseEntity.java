/*
 * Empty Serializable base; subclasses inherit Serializable and add their own fields.
 */
package com.galravia.app.data.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable {
}
