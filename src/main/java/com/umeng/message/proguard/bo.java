package com.umeng.message.proguard;

public class bo {

	/**
	 * Runs the bytes of an empty string through BytesEncoder.encode.
	 */
	static public byte[] a() {
		String temp = new String();
		return org.android.agoo.proc.BytesEncoder.encode(temp.getBytes());
	}

}
