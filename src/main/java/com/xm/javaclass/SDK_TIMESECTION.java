package com.xm.javaclass;

/**
 * @struct SDK_TIMESECTION
 * @brief 时间段的配置
 * @property st_0_enable        是否使能
 * @property st_1_startHour     开始时间的小时
 * @property st_2_startMinute   开始时间的分钟
 * @property st_3_startSecond   开始时间的秒
 * @property st_4_endHour       结束时间的小时
 * @property st_5_endMinute     结束时间的分钟
 * @property st_6_endSecond     结束时间的秒
 */
//enable表示是否使能，start表示开始时的时、分、秒，end表示结束时的时、分、秒
public class SDK_TIMESECTION {
	 /**
	  * The enable flag is an int, unlike the boolean flags elsewhere. Start and end times are
	  * split into hour, minute and second fields.
	  */
	 public int st_0_enable;		
	 public int st_1_startHour;
	 public int st_2_startMinute;// start表示开始时的时、分、秒，end表示结束时的时、分、秒
	 public int st_3_startSecond;
	  public int st_4_endHour;
	 public int st_5_endMinute;
	 public int st_6_endSecond;	
}
