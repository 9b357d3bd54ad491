/*
 * Carries two ints, a level and an ability, with no behaviour.
 */
package com.xm.javaclass;

public class SDK_Authority { 
	public int st_0_Level; 
	public int st_1_Ability; 
}
