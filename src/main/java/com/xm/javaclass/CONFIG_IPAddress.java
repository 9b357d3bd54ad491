/*
 * Declares no fields or methods, so instances carry no state.
 */
package com.xm.javaclass;

public class CONFIG_IPAddress {
}
