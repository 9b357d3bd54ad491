/*
 * Plain holder for one storage path, its total and free size as floats, and a checkId integer.
 */
package com.xm.utils;

public class USBInfo {
       private int checkId;
       private String path;
       /**
        * These sizes are in bytes when filled by USBDisksManager.
        */
       private float allsize;
       private float sursize;
	public int getCheckId() {
		return checkId;
	}
	public void setCheckId(int checkId) {
		this.checkId = checkId;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public float getAllsize() {
		return allsize;
	}
	public void setAllsize(float f) {
		this.allsize = f;
	}
	public float getSursize() {
		return sursize;
	}
	public void setSursize(float sursize) {
		this.sursize = sursize;
	}
}
