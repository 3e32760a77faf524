/*
 * Stamp promotion type that adds nothing to PromotionInfo except a fixed serialization version id.
 */
package com.zalvonor.common.wsbean.info;

public class StampPromInfo extends PromotionInfo{
	private static final long serialVersionUID = -3157291139213396142L;
}
