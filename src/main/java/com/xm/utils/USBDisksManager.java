/*
 * Reports total and free bytes of storage. getUSBDisksInfo runs /system/bin/mount through the
 * inner CMDExecute, keeps mount points starting with /mnt/sd and measures each with StatFs.
 * getSdCardInfo measures the external storage directory directly. Both fill USBInfo objects with
 * path and sizes.
 */
package com.xm.utils;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class USBDisksManager {  
  
    class CMDExecute {  
        /**
         * The command runs only when workdirectory is non-null; otherwise the result is an empty
         * string. Exceptions while starting or reading are printed, and what was read so far is
         * returned. Only an IOException from closing the stream reaches the caller.
         */
        public synchronized String run(String[] cmd, String workdirectory)  
                        throws IOException {  
                String result = "";  
                InputStream in = null;  
                try {  
                        ProcessBuilder builder = new ProcessBuilder(cmd);  
                        if (workdirectory != null) {  
                                builder.directory(new File(workdirectory));  
                                builder.redirectErrorStream(true);  
                                Process process = builder.start();  
                                in = process.getInputStream();  
                                // One read of at most 4096 bytes is kept. The whole buffer is
                                // decoded, so zero bytes past the output are left at the string's
                                // end.
                                byte[] re = new byte[4096];  
                                in.read(re);  
                                result = result + new String(re);  
                                process.destroy();
                        }  
                } catch (Exception ex) {  
                        ex.printStackTrace();  
                } finally {  
                        if (in != null) {  
                                in.close();  
                        }  
                }  
                return result;  
        }  
  
    }  
  
    public ArrayList<USBInfo> getUSBDisksInfo() {  
  
        CMDExecute cmdexe = new CMDExecute();  
        String result = null;  
  
        try {  
                String[] args = { "/system/bin/mount" };  
                // stderr is merged into stdout, so error text is split and checked like mount
                // lines.
                result = cmdexe.run(args, "/system/bin/");  
  
        } catch (IOException ex) {  
                Log.i("fetch_process_info", "ex=" + ex.toString());  
                return null;  
        }  
  
        ArrayList<USBInfo> arrList = null;  
  
        try {  
                arrList = new ArrayList<USBInfo>();  
                for (String line : result.split("\n")) {  
                        // In a line like "/dev/block/vold/179:1 /mnt/sdcard vfat rw", field 1 is
                        // the mount point. Lines with fewer than two fields are skipped.
                        String[] lines = line.split(" ");  
                        if (lines.length < 2) {  
                                continue;  
                        }  
                        if (lines[1].endsWith("/mnt/sdcard/.android_secure")) {  
                                continue; // skip  
                        }  
                        USBInfo usb = new USBInfo();  
  
                        if (lines[1].startsWith("/mnt/sd")) {  
                                Log.i("USB", "usb disk = "+lines[1]);  
                                File file = new File(lines[1]);  
                                StatFs sf = new StatFs(file.getPath());  
                                // The products are computed in float, so large sizes are
                                // approximate.
                                float nTotalBlocks = sf.getBlockCount();
                                float nBlocSize = sf.getBlockSize();
                                float nAvailaBlock = sf.getAvailableBlocks();
                                float nSDTotalSize = nTotalBlocks * nBlocSize;
                                float nSDFreeSize = nAvailaBlock * nBlocSize;
                                
                                usb.setPath(lines[1]); 
                                usb.setAllsize(nSDTotalSize); 
                                usb.setSursize(nSDFreeSize); 
                                arrList.add(usb); 
 
                        }  
  
                }  
        } catch (Exception e) {  
                // A failure, for example StatFs rejecting a path, ends the scan. The list keeps
                // the entries added before it.
                Log.i("getUSBDisks", "======"  +e.toString());  
                  
        }  
        return arrList;  
    }  
    
    public USBInfo getSdCardInfo(){
        // Returns null when the external storage directory does not exist.
        String path = Environment.getExternalStorageDirectory() + "";
        File file = new File(path);
        if (file.exists() == false) {
            return null;
        }
    	USBInfo usb = new USBInfo();
 	     StatFs sf = new StatFs(path);  
         long nTotalBlocks = sf.getBlockCount();
         long nBlocSize = sf.getBlockSize();  
         long nAvailaBlock = sf.getAvailableBlocks();  
         // Here the products are computed in long and become float only when passed to the
         // setters.
         long nSDTotalSize = nTotalBlocks * nBlocSize;  
         long nSDFreeSize = nAvailaBlock * nBlocSize;  
         usb.setPath(path);
         usb.setAllsize(nSDTotalSize);
         usb.setSursize(nSDFreeSize);
         return usb;
    	
    }
  
}
