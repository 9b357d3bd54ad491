/*
 * Holds a device's descriptive data in public fields: fixed-size byte buffers for version, serial
 * and hardware text, int counts of channels and ports, a nested build time and a 32-entry status
 * array. Every buffer and the nested time object are allocated at declaration, so none of these
 * fields starts null. The only method reads the nested time and nothing else.
 */
package com.xm.javaclass;

public class H264_DVR_DEVICEINFO {
	public byte[] st_01_sSoftWareVersion = new byte[64];/* 软件版本信息 */
	public byte[] st_02_sHardWareVersion = new byte[64];/* 硬件版本信息 */
	public byte[] st_03_sEncryptVersion = new byte[64];/* 加密版本信息 */
	public SDK_SYSTEM_TIME st_04_tmBuildTime = new SDK_SYSTEM_TIME();/* 编译时间 */
	public byte[] st_05_sSerialNumber = new byte[64];/* 序列号 */
	public int st_06_byChanNum;/* 通道个数 */
	public int st_07_iVideoOutChannel;/* 视频输出路个数 */
	public int st_08_byAlarmInPortNum;/* DVR报警输入个数 */
	public int st_09_byAlarmOutPortNum;/* DVR报警输出个数 */
	public int st_10_iTalkInChannel;/* 对讲个数inchannel*/
	public int st_11_iTalkOutChannel;/* 对讲个数outchannel*/
	public int st_12_iExtraChannel;/* DVR 多画面预览张数*/
	public int st_13_iAudioInChannel;/* DVR 音频通道数*/
	public int st_14_iCombineSwitch;/* 0-按照网络配置确定主通道名;
	1-按照网络配置确定辅通道名;*/
	public int st_15_iDigChannel;/*数字通道*/
	public int st_16_uiDeviceRunTime;/*设备运行时间，单位分钟*/
	public int st_17_deviceTye;/*设备npd类型，0-NVR_X系列，1-DVR_A系列(本地和3520 IPC)*/
	public byte[] st_18_sHardWare = new byte[64];/*HardWare版本*/
	public byte[] st_19_uUpdataTime = new byte[20];/*年月日时秒*/
	public int st_20_uUpdataType;/*升级类型1--主板升级，2--副版升级*/
	public int st_21_nLanguage;/*0-中文；1-英文*/
	public byte[] st_22_sCloudErrCode = new byte[260];/*连接云的错误码*/
	public int[] st_23_status = new int[32];
	
	/**
	 * Builds zero-padded year-month-day hour:minute:second text from the nested time; for example
	 * year 7, month 3, day 9, hour 4, minute 5, second 0 gives 0007-03-09 04:05:00. Padding only
	 * widens, so a five-digit year stays five digits.
	 */
	public String getBuildTime(){
		return String.format("%04d-%02d-%02d %02d:%02d:%02d",st_04_tmBuildTime.st_0_year,st_04_tmBuildTime.st_1_month,st_04_tmBuildTime.st_2_day,st_04_tmBuildTime.st_4_hour,st_04_tmBuildTime.st_5_minute,st_04_tmBuildTime.st_6_second);
	}
}
