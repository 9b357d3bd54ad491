/*
 * Helpers for writing and reading whole files, formatting byte counts as size strings, turning a
 * recording file name into start and end seconds, checking free external storage, and asking the
 * media scanner to index a file. The methods share no state. writeSDFile and readSDFile are
 * instance methods, so they need a FileUtils object; the others are static.
 */
package com.xm.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 *@filename FileUtils.java
 */
public class FileUtils {
    //往SD卡写入文件的方法
    public void writeSDFile(String fileName,String write_str) throws IOException{
         
        // The stream opens without append, so an existing file is replaced. A path that cannot be
        // created makes the constructor throw FileNotFoundException.
        File file = new File(fileName);   
        FileOutputStream fos = new FileOutputStream(file);   
        try {
            // getBytes() with no charset encodes with the platform default charset, and readers of
            // the file must use the same one.
            byte [] bytes = write_str.getBytes(); 
            fos.write(bytes);   
        } finally {
            fos.close();   
        }
       }
    
  //读取SD卡中文件的方法
    //定义读取文件的方法:
    public byte [] readSDFile(String fileName) throws IOException { 
    //同样先得到文件   
    File file = new File(fileName);   
        FileInputStream fis = new FileInputStream(file);
    //获取可读取的字节数   
    int length = fis.available();  
    //创建byte数组用于存放读取到的字节   
        byte [] buffer = new byte[length]; 
        // The buffer is sized from available() and filled by one read. An empty file gives a
        // zero-length array.
        fis.read(buffer);   
        fis.close();
        return buffer;  
    } 
    
    /**
     * 计算文件大小
     * @param fileS
     * @param unit
     * @return "0.00B | K | M | G"
     */
    public static String FormetFileSize(long fileS,int unit) {//计算文件大小

        // "#.00" always prints two decimals. Every branch below passes a value of at least 1,
        // apart from the literal zero strings.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // unit says what fileS already counts: 0 bytes, 1 kilobytes, 2 megabytes. Each step of
        // 1024 moves the suffix one place up. Example: unit 0 and 1536 gives 1536/1024 = 1.5, so
        // "1.50K".
        if(unit==0){
            if (fileS == 0) {
                fileSizeString = "0.00B";
            } else if (fileS < 1024) {
                fileSizeString = df.format((double) fileS) + "B";
            } else if (fileS < 1048576) {
                fileSizeString = df.format((double) fileS / 1024) + "K";
            } else if (fileS < 1073741824) {
                fileSizeString = df.format((double) fileS / 1048576) + "M";
            } else {
                fileSizeString = df.format((double) fileS / 1073741824) + "G";
            }
        }else if(unit==1){
            if (fileS == 0) {
                fileSizeString = "0.00K";
            } else if (fileS < 1024) {
                fileSizeString = df.format((double) fileS) + "K";
            } else if (fileS < 1048576) {
                fileSizeString = df.format((double) fileS / 1024) + "M";
            } else if (fileS < 1073741824) {
                fileSizeString = df.format((double) fileS / 1048576) + "G";
            }
        }else if(unit==2){
            if (fileS == 0) {
                fileSizeString = "0.00M";
            } else if (fileS < 1024) {
                fileSizeString = df.format((double) fileS) + "M";
            } else if (fileS < 1048576) {
                fileSizeString = df.format((double) fileS / 1024) + "G";
            } 
        }

        // The result is an empty string when no branch matched. That happens with unit 1 from
        // 1073741824 up, with unit 2 from 1048576 up, and with any unit other than 0, 1 and 2.
        return fileSizeString;
    }
    
    /**
     * 文件名字转换成实际的时间
     * @param filename MyVideoDate/00:00:05-00:00:15.h264
     * @return [0]:起始时间,[1]：结束时间
     */
    public static int[] fileNameToTime(String filename){
        // Only names ending in .h264 are parsed. A null filename throws NullPointerException here.
        if(!filename.endsWith(".h264")){
            return null;
        }
        
        int[] times = new int[2];
        int pos = filename.indexOf(".h264");
        // The time block "HH:MM:SS-HH:MM:SS" is 17 characters and must end right at the first
        // ".h264". pos must be at least 17, so a name may start directly with the time block.
        if( pos < 17 ||
        !filename.substring(pos-15, pos-14).equals(":") ||
        !filename.substring(pos-12, pos-11).equals(":") ||
        !filename.substring(pos-9, pos-8).equals("-") ||
        !filename.substring(pos-6, pos-5).equals(":") ||
        !filename.substring(pos-3, pos-2).equals(":")){
            return null;
        }
        // Offsets count back from pos. For "00:00:05-00:00:15.h264", pos-17 to pos-15 holds the
        // start hours and pos-2 to pos holds the end seconds.
        String str1 = filename.substring(pos-17, pos-15);
        String str2 = filename.substring(pos-14, pos-12);
        String str3 = filename.substring(pos-11, pos-9);
        String str4 = filename.substring(pos-8, pos-6);
        String str5 = filename.substring(pos-5, pos-3);
        String str6 = filename.substring(pos-2, pos);
        try{
            // Each time is converted to total seconds. For example, 01:02:03 gives 1*3600 + 2*60 +
            // 3 = 3723, and the documented example name yields [5, 15].
            times[0] = Integer.parseInt(str1)*3600+Integer.parseInt(str2)*60+Integer.parseInt(str3);
            times[1] = Integer.parseInt(str4)*3600+Integer.parseInt(str5)*60+Integer.parseInt(str6);
        }catch(Exception e){
            // A field that is not an integer makes parseInt throw NumberFormatException, and the
            // name is rejected with null.
            e.printStackTrace();
            return null;
        }
        return times;
    }
    
    /**
     * 判断SD卡剩余空间是否不少于50M
     * @return true空间充足，false空间不足或SD卡未挂载
     */
    public static boolean readSDSurplusSpace(){
        // Only MEDIA_MOUNTED passes. Any other state, including a read-only mount, returns false.
        String state = Environment.getExternalStorageState();
        if(Environment.MEDIA_MOUNTED.equals(state)){
        File sdcardDir = Environment.getExternalStorageDirectory(); 
        StatFs sf = new StatFs(sdcardDir.getPath()); 
          long blockSize = sf.getBlockSize(); 
          long availCount = sf.getAvailableBlocks();
          // Free bytes are computed in long. The threshold 50*1024*1024 is 52428800, so having
          // exactly that much free returns true.
          long freeSpace = availCount*blockSize;
          if(freeSpace < 50*1024*1024){     
              return false;
          }else{
              return true;
          }
          
        }
        return false;
    }
    
    /**
     * 刷新媒体库
     * @param filePath
     */
    @SuppressLint("SimpleDateFormat")
	public static void fileScan(Context context,String filePath){
        Uri data = Uri.parse("file://" + filePath);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
    }

}
