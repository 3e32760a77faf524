/*
 * Collects string identifiers for a revised order: all product scns, the ones added in this
 * revision, and detail key ids. getProdScnsCutNew returns the scns that were not newly added.
 */
package com.zalvonor.common.vo;

import java.util.ArrayList;
import java.util.List;

public class ReviseDetailVo {
    private List<String> prodScns = new ArrayList<>();
    private List<String> addProdScns = new ArrayList<>();
    private List<String> detailKeyids = new ArrayList<>();

    public List<String> getProdScns() {
        return prodScns;
    }

    /**
     * Keeps the order and duplicates of prodScns and drops any value present in addProdScns:
     * ["1","2","1","3"] minus ["2"] gives ["1","1","3"].
     */
    public List<String> getProdScnsCutNew(){//去掉新加的
        List<String> noAddProdScns = new ArrayList<>();
        for(String prodScn:prodScns){
            if(!addProdScns.contains(prodScn)){
                noAddProdScns.add(prodScn);
            }
        }

        return noAddProdScns;
    }

    public void setProdScns(List<String> prodScns) {
        this.prodScns = prodScns;
    }

    public List<String> getAddProdScns() {
        return addProdScns;
    }

    public void setAddProdScns(List<String> addProdScns) {
        this.addProdScns = addProdScns;
    }

    public List<String> getDetailKeyids() {
        return detailKeyids;
    }

    public void setDetailKeyids(List<String> detailKeyids) {
        this.detailKeyids = detailKeyids;
    }
}
