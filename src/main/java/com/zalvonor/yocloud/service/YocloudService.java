/*
 * Contract for a print job that sends itself to a printer.
 */
package com.zalvonor.yocloud.service;

public interface YocloudService {
	
	public void push() throws Exception;

}
