package com.xm.javaclass;

/**
 * 系统时间结构
 * @property st_6_second	秒 
 * @property st_5_minute	分
 * @property st_4_hour	时
 * @property st_2_day	日
 * @property st_1_month	月
 * @property st_0_year	年
 * @property st_3_wday	星期
 * @property st_7_isdst	夏令时
 *
 */
public class SDK_SYSTEM_TIME {
   /**
    * Fields are declared out of order. The st_ prefix numbers run from year (0) to the
    * daylight-saving flag (7).
    */
   public int st_6_second;								 		
	public int  st_5_minute;							
	public int  st_4_hour;								
	public int  st_2_day;								
	public int  st_1_month;								
	public int  st_0_year;								
	public int  st_3_wday;								
	public int  st_7_isdst;								
	
}
