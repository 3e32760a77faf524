/*
 * Paper sizes; size58 selects the narrow width set, anything else the wide set.
 */
package com.zalvonor.yocloud;

/**
 * 
 * 纸张大小
 * 
 */
public enum SizeEnum {
	size58, size80
}
