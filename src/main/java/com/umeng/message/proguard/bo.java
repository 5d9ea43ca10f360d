package com.umeng.message.proguard;

public class bo {

	/**
	 * Runs the bytes of an empty string through a_2.a.
	 */
	static public byte[] a() {
		String temp = new String();
		return org.android.agoo.proc.a_2.a(temp.getBytes());
	}

}
