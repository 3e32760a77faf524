/*
 * Orders FriendInfo entries by sort letters, with "@" first, "#" last and other values in String
 * order.
 */
package com.zalvonor.utils;

import com.zalvonor.common.wsbean.info.FriendInfo;

import java.util.Comparator;

public class PinyinComparator implements Comparator<FriendInfo> {

	@Override
	public int compare(FriendInfo o1, FriendInfo o2) {
		// A null sort letter throws NullPointerException.
		if (o1.getSortLetters().equals(o2.getSortLetters())) {
			return 0;
		} else if (o1.getSortLetters().equals("@")
				|| o2.getSortLetters().equals("#")) {
			return -1;
		} else if (o1.getSortLetters().equals("#")
				|| o2.getSortLetters().equals("@")) {
			return 1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
