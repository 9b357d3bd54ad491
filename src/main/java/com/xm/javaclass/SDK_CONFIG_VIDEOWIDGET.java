/*
 * An empty class: no fields, no methods, no state of its own.
 */
package com.xm.javaclass;

public class SDK_CONFIG_VIDEOWIDGET {
}
