/*
 * Tracks integer lock values in a static list that is shared across the whole process.
 */
package com.renvenix.diagnose.utils;

import java.util.ArrayList;

public class AsyLock {
	/**
	 * Duplicates are allowed, so a value added twice needs two removals.
	 */
	private static ArrayList<Integer> lockList = new ArrayList<Integer>();

	public static boolean isLocked(int lockValue) {
		return lockList.contains(lockValue);
	}

	public static void putAsyLock(int value) {
		lockList.add(value);
	}

	/**
	 * Removes only the first matching entry and does nothing for an absent value.
	 */
	public static void removeAsyLock(int value) {
		if (isLocked(value)) {
			int i = 0;
			for (i = 0; i < lockList.size(); i++) {
				if (value == lockList.get(i).intValue()) {
					break;
				}
			}
			lockList.remove(i);
		}
	}

}
