/*
 * Reuses BindOutCardResult unchanged, adding only its own serialization version.
 */
package com.zalvonor.common.wsbean.result;

/**
 * 
 * 绑定银联卡
 *
 */
public class BindUpmpCardResult extends BindOutCardResult {

	private static final long serialVersionUID = 2912294366802410230L;
	

}
