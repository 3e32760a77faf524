package com.zalvonor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.host.Host;
import com.zalvonor.yopoint.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The consumer app's start, through its launcher, with the replacement server on. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /** A fresh install: the app's local settings (kept in one static preferences object) start empty. */
    @Before
    public void freshInstall() {
        com.zalvonor.baselibrary.BaseApplication.getInstance().getLocalStorageEditor().clear().commit();
    }

    /**
     * The first start asks for consent; after Agree the next start shows the server's advert and no panel, and
     * both go on once the pre-loaded page says it has loaded, not after the 10 s limit.
     */
    @Test
    public void consentAskedOnceAndTheNextStartShowsTheAdvert() {
        Host.server();
        Activity end = Host.follow(Host.start(StartActivity.class), 3000, 20000);
        assertEquals(AdsActivity.class, end.getClass());
        assertEquals(View.VISIBLE, end.findViewById(R.id.ll_bg_protocol_tips).getVisibility());
        assertTrue(Host.texts(end).toString().contains("Privacy Policy"));
        Host.click(end.findViewById(R.id.btn_confirm), 100);
        assertEquals(HomePageActivity.class, Host.follow(ConsumerAccountJobsTest.pageLoaded(end), 1000, 3000).getClass());

        Activity again = Host.follow(Host.start(StartActivity.class), 1000, 20000);
        assertEquals(AdsActivity.class, again.getClass());
        assertEquals(View.GONE, again.findViewById(R.id.ll_bg_protocol_tips).getVisibility());
        // the seed's start-screen picture (48 x 80, orange) as the server sent it
        Bitmap advert = ((BitmapDrawable) ((ImageView) again.findViewById(R.id.adv_img)).getDrawable()).getBitmap();
        assertEquals(48, advert.getWidth());
        assertEquals(0xFFF5A623, advert.getPixel(24, 40));
        assertEquals(HomePageActivity.class, Host.follow(ConsumerAccountJobsTest.pageLoaded(again), 3000, 6000).getClass());
    }

    @Test
    public void consentGivenAndLoggedInEndsOnTheHomeScreen() {
        Host.server();
        LocalParamers.shareInstance().saveAgreeToAgreementServicesAndPrivacyPolicy(true);
        LocalParamers.shareInstance().saveYPToken("Zq7RkP2mW9xT4vLb8NcD3fHj6YsA1uGe");
        Activity end = Host.follow(Host.start(StartActivity.class), 11000, 30000);
        assertEquals(HomePageActivity.class, end.getClass());
    }

    /** Leaving the splash screen with Back before it goes on: the home screen does not open behind the person. */
    @Test
    public void leavingTheSplashScreenOpensNothingAfterwards() {
        Host.server();
        LocalParamers.shareInstance().saveAgreeToAgreementServicesAndPrivacyPolicy(true);
        LocalParamers.shareInstance().saveYPToken("Zq7RkP2mW9xT4vLb8NcD3fHj6YsA1uGe");
        Activity splash = ConsumerAccountJobsTest.pageLoaded(Host.follow(Host.start(StartActivity.class), 1500, 20000));
        splash.onBackPressed();
        Host.end(splash);
        Host.nextStarted();
        Host.run(4000);
        assertEquals(null, Host.nextStarted());
    }

    @Test
    public void merchantStartWithNoSavedMerchantEndsOnItsLogin() {
        Host.server();
        Host.grant(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity end = Host.follow(Host.start(com.zalvonor.management.ui.StartActivity.class), 3000, 20000);
        assertEquals(com.zalvonor.management.ui.ManagementLoginActivity.class, end.getClass());
    }
}
