/*
 * Serializable flags recording which of three service forms a shop has enabled: dine-in, takeaway
 * and pickup. Each flag starts false, so a new instance reports no form supported until a setter
 * turns one on.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * @Desc 经营类型已支持形式
 **/
public class ShopTypeSupportInfo implements Serializable {

    /**
     * Fixed serialization version id; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 堂食是否启用
     */
    private boolean canInshop=false;

    /**
     * 外卖是否启用
     */
    private boolean canTakeaway=false;

    /**
     * 自取是否启用
     */
    private boolean canPickup=false;

    public boolean isCanInshop() {
        return canInshop;
    }

    public void setCanInshop(boolean canInshop) {
        this.canInshop = canInshop;
    }

    public boolean isCanTakeaway() {
        return canTakeaway;
    }

    public void setCanTakeaway(boolean canTakeaway) {
        this.canTakeaway = canTakeaway;
    }

    public boolean isCanPickup() {
        return canPickup;
    }

    public void setCanPickup(boolean canPickup) {
        this.canPickup = canPickup;
    }
}
