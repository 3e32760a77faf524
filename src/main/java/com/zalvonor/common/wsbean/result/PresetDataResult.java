/*
 * Returns a list of PresetDataInfo entries with the inherited status fields. The list starts
 * empty, and the getter returns that same list, so it can be filled in place.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.PresetDataInfo;

import java.util.ArrayList;
import java.util.List;

public class PresetDataResult extends YPRestResult {
	private static final long serialVersionUID = 1L;

	private List<PresetDataInfo> presetDataInfoList = new ArrayList<PresetDataInfo>();

	public List<PresetDataInfo> getPresetDataInfoList() {
		return presetDataInfoList;
	}

	public void setPresetDataInfoList(List<PresetDataInfo> presetDataInfoList) {
		this.presetDataInfoList = presetDataInfoList;
	}

}
