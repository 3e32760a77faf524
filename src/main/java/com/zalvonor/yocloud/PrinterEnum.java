/*
 * Printer driver kinds; android selects the Android image generators for codes.
 */
package com.zalvonor.yocloud;

/**
 * 
 * 驱动类型
 * 
 */
public enum PrinterEnum {
	common, android
}
