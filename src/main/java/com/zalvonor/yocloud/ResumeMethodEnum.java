/*
 * Modes for continuing an order; pickup works by pickup number.
 */
package com.zalvonor.yocloud;

/**
 * 
 * 继续点餐模式
 * 
 */
public enum ResumeMethodEnum {
	
	present,
	/**
	 * 取餐号
	 */
	pickup,
	takeway
	
}
