/*
 * Holds the filter for an option search: a member code plus a publish-status choice from the
 * nested enum.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class MertOptionSearchInfo implements Serializable {
    private String memberCode = "".intern();
    /**
     * Starts null, so a search built without calling the setter carries no status.
     */
    private PublishStatuEnum publishStatuEnum;

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public PublishStatuEnum getPublishStatuEnum() {
        return publishStatuEnum;
    }

    public void setPublishStatuEnum(PublishStatuEnum publishStatuEnum) {
        this.publishStatuEnum = publishStatuEnum;
    }

    /**
     * Has exactly two constants, All and Published, so the status filter can express only these
     * two choices.
     */
    public static enum PublishStatuEnum {
        All, Published
    }
}
