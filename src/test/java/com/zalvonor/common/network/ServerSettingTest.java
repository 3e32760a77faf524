package com.zalvonor.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.business.AdvertiseBusiness;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.dao.AdvertiseDao;
import com.zalvonor.host.Host;
import com.zalvonor.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** The app reaches the replacement server through its setting; a key pair the server never issued is renewed. */
@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {
    @Test
    public void refusedKeyPairIsAnswered02AndRenewedByTheApp() {
        StubServer server = Host.server();
        LocalParamers.shareInstance().saveAuth2Key("stale-key");
        LocalParamers.shareInstance().saveAuth2SecretKey("stale-secret");
        AtomicReference<String> done = new AtomicReference<>();
        AdvertiseBusiness.shareInstance().loadCurrentCityStartScreenAdvToMemory(done::set);
        Host.run(4000);
        assertEquals("", done.get());
        String key = LocalParamers.shareInstance().getAuth2Key();
        assertNotEquals("stale-key", key);
        assertNotNull(server.store().authKey(key, LocalParamers.shareInstance().getAuth2SecretKey()));
    }

    /** A second call made while the key pair is being fetched is sent with the pair once it is there. */
    @Test
    public void callWhileTheKeyPairIsFetchedIsAnswered() {
        Host.server();
        LocalParamers.shareInstance().saveAuth2Key("");
        LocalParamers.shareInstance().saveAuth2SecretKey("");
        AtomicReference<String> first = new AtomicReference<>();
        AtomicReference<String> second = new AtomicReference<>();
        AdvertiseBusiness.shareInstance().loadCurrentCityStartScreenAdvToMemory(first::set);
        AdvertiseBusiness.shareInstance().loadCurrentCityStartScreenAdvToMemory(second::set);
        Host.runUntil(() -> first.get() != null && second.get() != null, 8000);
        assertEquals("", first.get());
        assertEquals("", second.get());
    }

    /** A call whose key pair can't be fetched (the server out of reach) tells its error listener. */
    @Test
    public void callWhoseKeyPairCannotBeFetchedTellsItsErrorListener() {
        Host.server();
        LocalParamers.shareInstance().saveAuth2Key("");
        LocalParamers.shareInstance().saveAuth2SecretKey("");
        System.setProperty("zalvonor.server", "127.0.0.1:1"); // nothing listens there
        AtomicReference<NetWorkError> failed = new AtomicReference<>();
        AdvertiseBusiness.shareInstance().getCurrentCityMainScreenAdv(null, failed::set);
        Host.runUntil(() -> failed.get() != null, 8000);
        Host.server();
        assertNotNull(failed.get());
    }

    /** Three calls refused at once for a key pair the server no longer knows each end: answered, or told to their error listener. */
    @Test
    public void callsRefusedAtOnceForAStaleKeyPairEachEnd() {
        Host.server();
        LocalParamers.shareInstance().saveAuth2Key("stale-key");
        LocalParamers.shareInstance().saveAuth2SecretKey("stale-secret");
        AtomicInteger ended = new AtomicInteger();
        for (int i = 0; i < 3; i++) {
            AdvertiseDao.shareInstance().getStartScreenAdv(LocalParamers.shareInstance().getCityCode(),
                    result -> ended.incrementAndGet(), error -> ended.incrementAndGet());
        }
        Host.runUntil(() -> ended.get() == 3, 8000);
        assertEquals(3, ended.get());
    }
}
