package com.zalvonor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.host.Host;
import com.zalvonor.yopoint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J01, J02, J13: the consumer app's start, through its launcher, with the replacement server on. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @Test
    public void firstStartEndsOnTheConsentScreen() {
        Host.server();
        Activity end = Host.follow(Host.start(StartActivity.class), 3000, 20000);
        assertEquals(AdsActivity.class, end.getClass());
        assertEquals(View.VISIBLE, end.findViewById(R.id.ll_bg_protocol_tips).getVisibility());
        assertTrue(Host.texts(end).toString().contains("Privacy Policy"));
    }

    @Test
    public void consentGivenAndLoggedInEndsOnTheHomeScreen() {
        Host.server();
        LocalParamers.shareInstance().saveAgreeToAgreementServicesAndPrivacyPolicy(true);
        LocalParamers.shareInstance().saveYPToken("Zq7RkP2mW9xT4vLb8NcD3fHj6YsA1uGe");
        Activity end = Host.follow(Host.start(StartActivity.class), 11000, 30000);
        assertEquals(HomePageActivity.class, end.getClass());
    }

    @Test
    public void merchantStartWithNoSavedMerchantEndsOnItsLogin() {
        Host.server();
        Host.grant(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity end = Host.follow(Host.start(com.zalvonor.management.ui.StartActivity.class), 3000, 20000);
        assertEquals(com.zalvonor.management.ui.ManagementLoginActivity.class, end.getClass());
    }
}
