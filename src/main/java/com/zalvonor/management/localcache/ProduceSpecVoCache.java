/*
 * Holds the list of product special-request options in one static field, which is null until
 * setProduceSpecVos stores a list; getInstance gives access to it.
 */
package com.zalvonor.management.localcache;

import com.zalvonor.common.vo.ProduceSpecVo;

import java.util.ArrayList;

/**
 * 商品特殊需求菜单
 * 
 */
public class ProduceSpecVoCache {
	
	
	private final static ProduceSpecVoCache instance = new ProduceSpecVoCache();
	
	private static ArrayList<ProduceSpecVo> produceSpecVos = null;
	
	public static ProduceSpecVoCache getInstance(){
		return instance;
	}
	public ArrayList<ProduceSpecVo> getProduceSpecVos() {
		return produceSpecVos;
	}
	public synchronized void setProduceSpecVos(ArrayList<ProduceSpecVo> produceSpecVos) {
		ProduceSpecVoCache.produceSpecVos = produceSpecVos;
	}
}
