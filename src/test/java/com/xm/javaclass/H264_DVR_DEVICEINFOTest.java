/*
 * Checks that getBuildTime zero-pads month, day, hour, minute and second to two digits, giving
 * "2016-03-09 07:05:00" for the fields set here.
 */
package com.xm.javaclass;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class H264_DVR_DEVICEINFOTest {

	@Test
	public void buildTimeIsPadded() {
		H264_DVR_DEVICEINFO info = new H264_DVR_DEVICEINFO();
		info.st_04_tmBuildTime.st_0_year = 2016;
		info.st_04_tmBuildTime.st_1_month = 3;
		info.st_04_tmBuildTime.st_2_day = 9;
		info.st_04_tmBuildTime.st_4_hour = 7;
		info.st_04_tmBuildTime.st_5_minute = 5;
		info.st_04_tmBuildTime.st_6_second = 0;
		assertEquals("2016-03-09 07:05:00", info.getBuildTime());
	}
}
