/*
 * Robolectric test that the manifest's application object is a PhoneGapApplication, that
 * CommonApplication and BaseApplication both return it as their instance, and that the request
 * queue exists once the app has started.
 */
package com.zalvonor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zalvonor.baselibrary.BaseApplication;
import com.zalvonor.common.CommonApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationStartsAsTheManifestSays() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PhoneGapApplication);
        assertSame(RuntimeEnvironment.getApplication(), CommonApplication.getInstance());
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getInstance());
        assertNotNull(CommonApplication.getRequestQueue());
    }
}
