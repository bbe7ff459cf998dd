/*
 * Mutable payload carried in a Handler message's obj field; each sender fills only the fields it
 * needs.
 */
package com.game.jni;

public class DialogMessage {
	public int id;
	public int price;
	public int payType;
	public String title;
	public String msg;
	
	public String str0;
	public String str1;
	public String str2;
	
	public int i0;
	public int i1;
	public int i2;
}
