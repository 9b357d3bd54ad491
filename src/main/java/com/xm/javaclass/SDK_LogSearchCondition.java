/*
 * Log query settings: a type, a starting index, and begin and end times that are both allocated up
 * front.
 */
package com.xm.javaclass;

//日志查询设置
public class SDK_LogSearchCondition {
	public int st_0_nType;//日志类型
	public int st_1_iLogPosition;//起始查询日志下标
	public SDK_SYSTEM_TIME st_2_stBeginTime = new SDK_SYSTEM_TIME();//查询起始时间
	public SDK_SYSTEM_TIME st_3_stEndTime = new SDK_SYSTEM_TIME();//查询结束时间
}
