/*
 * Has no fields or methods, so instances hold no state.
 */
package com.xm.javaclass;

public class SDK_EventHandler {
}
