/*
 * Declares an empty serializable type with no fields or methods, so an instance carries no data.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class CasherOrderDetailInfo implements Serializable {
}
