/*
 * Callback that hands a report search date parameter to the listener when the user confirms.
 */
package com.zalvonor.common.view.listener;

import com.zalvonor.common.wsbean.info.ReportSearchDateParameter;

public interface ComfirmItemListener {

    void doComfirm(ReportSearchDateParameter reportSearchDateParameter);

}
