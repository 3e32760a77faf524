/*
 * Shared string constants: CRLF line break and the uppercase hexadecimal digits.
 */
package com.zalvonor.yocloud;

/**
 * 
 * 符号常量
 */
public class SymbolConstants {

	public static final String NEW_LINE = "\r\n";
	
	public static final String HEX_STR = "0123456789ABCDEF";

}
