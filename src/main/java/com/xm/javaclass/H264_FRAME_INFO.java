/*
 * Declares an empty type with no fields or methods.
 */
package com.xm.javaclass;

public class H264_FRAME_INFO {
}
