/*
 * Checks the Appodeal extension through the runtime entry points inside Robolectric: creation from
 * a property block, SDK setup and permission-gated initialization, actions, SDK events turned into
 * pushed conditions, replay after a pause, the reward expression and the option bit cleared around
 * full-screen ads. Each test starts from the state startRuntime resets, builds the extension with
 * AppodealExample.create, then compares Appodeal.calls or ho.events with an expected list. Events
 * are raised by calling the callback objects the extension registered, which Appodeal keeps in
 * static fields.
 */
package Extensions;

import Actions.CActExtension;
import Runtime.MMFRuntime;

import android.Manifest;
import android.os.Build;

import com.appodeal.ads.Appodeal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CRunAppodealTest
{
    /**
     * The five ad kinds on and testing, logging and every option flag off, in the flag order given
     * on AppodealExample.propertyBlock; later tests expect this to initialize with mask 135, which
     * is 1 + 2 + 4 + 128.
     */
    private static final int[] ALL_KINDS = { 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    /**
     * Appodeal state is static and outlives a test, so the call log and all five callback fields
     * are cleared; otherwise a callback left by an earlier test could be raised, and the
     * assertNull checks on video callbacks would fail. deviceApi is put back because
     * initializesWithoutAskingOnApi22 lowers it, and the activity is built last so that
     * MMFRuntime.inst is a new activity in each test.
     */
    @Before
    public void startRuntime()
    {
        Appodeal.calls.clear();
        Appodeal.interstitialCallbacks = null;
        Appodeal.bannerCallbacks = null;
        Appodeal.skippableVideoCallbacks = null;
        Appodeal.nonSkippableVideoCallbacks = null;
        Appodeal.rewardedVideoCallbacks = null;
        MMFRuntime.deviceApi = Build.VERSION.SDK_INT;
        Robolectric.buildActivity(MMFRuntime.class).setup();
    }

    /**
     * Gives 0 to last inclusive; upTo(23) gives the 24 condition codes that raiseAll produces.
     */
    private static List<Integer> upTo(int last)
    {
        List<Integer> codes = new ArrayList<Integer>();
        for (int i = 0; i <= last; i++)
            codes.add(i);
        return codes;
    }

    /** Raises every SDK event once, in the order of the condition numbers. */
    private static void raiseAll()
    {
        // Needs all five callback fields set, so it works only after a create that enables every
        // kind, as ALL_KINDS does; with a kind off its field stays null and this throws
        // NullPointerException.
        Appodeal.interstitialCallbacks.onInterstitialLoaded(false);
        Appodeal.interstitialCallbacks.onInterstitialFailedToLoad();
        Appodeal.interstitialCallbacks.onInterstitialShown();
        Appodeal.interstitialCallbacks.onInterstitialClosed();
        Appodeal.interstitialCallbacks.onInterstitialClicked();
        Appodeal.bannerCallbacks.onBannerLoaded(50, false);
        Appodeal.bannerCallbacks.onBannerFailedToLoad();
        Appodeal.bannerCallbacks.onBannerShown();
        Appodeal.bannerCallbacks.onBannerClicked();
        Appodeal.skippableVideoCallbacks.onSkippableVideoLoaded();
        Appodeal.skippableVideoCallbacks.onSkippableVideoFailedToLoad();
        Appodeal.skippableVideoCallbacks.onSkippableVideoShown();
        Appodeal.skippableVideoCallbacks.onSkippableVideoClosed(true);
        Appodeal.skippableVideoCallbacks.onSkippableVideoFinished();
        Appodeal.nonSkippableVideoCallbacks.onNonSkippableVideoLoaded();
        Appodeal.nonSkippableVideoCallbacks.onNonSkippableVideoFailedToLoad();
        Appodeal.nonSkippableVideoCallbacks.onNonSkippableVideoShown();
        Appodeal.nonSkippableVideoCallbacks.onNonSkippableVideoClosed(true);
        Appodeal.nonSkippableVideoCallbacks.onNonSkippableVideoFinished();
        Appodeal.rewardedVideoCallbacks.onRewardedVideoLoaded();
        Appodeal.rewardedVideoCallbacks.onRewardedVideoFailedToLoad();
        Appodeal.rewardedVideoCallbacks.onRewardedVideoShown();
        Appodeal.rewardedVideoCallbacks.onRewardedVideoClosed(true);
        Appodeal.rewardedVideoCallbacks.onRewardedVideoFinished(5, "coins");
    }

    /**
     * Kinds 1,1,0,0,1 enable interstitial, banner and rewarded, so the mask is 1 + 4 + 128 = 133
     * and only those three callbacks are set, while setAutoCache is still expected for all five
     * kinds. The key "abc 123\n" is expected as "abc123", with the space and newline dropped.
     * Settings come first and initialize last; permissions are granted before create, so
     * initialize already happens inside create.
     */
    @Test
    public void createSetsUpTheSdkAsTheFlagsAsk()
    {
        AppodealExample.grantPermissions();
        AppodealExample.create(1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1);

        assertEquals(Arrays.asList("setTesting true", "setLogLevel verbose", "setSmartBanners false",
                "setBannerAnimation false", "setAutoCache 1 false", "setAutoCache 4 false", "setAutoCache 2 false",
                "setAutoCache 128 false", "setAutoCache 128 false", "setInterstitialCallbacks", "setBannerCallbacks",
                "setRewardedVideoCallbacks", "disableNetwork cheetah", "disableNetwork yandex", "confirm 2",
                "initialize abc123 133"), Appodeal.calls);
        assertNull(Appodeal.skippableVideoCallbacks);
        assertNull(Appodeal.nonSkippableVideoCallbacks);
    }

    /**
     * No permissions are granted here, so create must not initialize and the first frame returns 2
     * and asks for both permissions with code 19977898.
     */
    @Test
    public void initializeWaitsForPermissionsAboveApi22()
    {
        CRunAppodeal extension = AppodealExample.create(ALL_KINDS);
        assertFalse(Appodeal.calls.toString().contains("initialize"));

        assertEquals(2, extension.handleRunObject());
        ShadowActivity.PermissionsRequest request = shadowOf(MMFRuntime.inst).getLastRequestedPermission();
        assertEquals(19977898, request.requestCode);
        assertEquals(2, request.requestedPermissions.length);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // After the grant, two frames must give exactly one initialize, so a granted state is
        // acted on once and not every frame; a new create with permissions already granted
        // initializes at once, raising the count to 2.
        AppodealExample.grantPermissions();
        extension.handleRunObject();
        extension.handleRunObject();
        assertEquals(1, Collections.frequency(Appodeal.calls, "initialize abc123 135"));

        AppodealExample.create(ALL_KINDS);
        assertEquals(2, Collections.frequency(Appodeal.calls, "initialize abc123 135"));
    }

    /**
     * At API 22 the extension initializes on the first frame with no permission granted and sends
     * no request, so Robolectric has none to report.
     */
    @Test
    public void initializesWithoutAskingOnApi22()
    {
        MMFRuntime.deviceApi = 22;
        AppodealExample.create(ALL_KINDS).handleRunObject();

        assertTrue(Appodeal.calls.contains("initialize abc123 135"));
        assertNull(shadowOf(MMFRuntime.inst).getLastRequestedPermission());
    }

    /**
     * Each show action runs with a placement and with an empty one; the empty string gives a call
     * with no placement, "show 1" rather than "show 1 level_end". The loops rely on action numbers
     * being consecutive from ACTSHOWINT to ACTSHOWRV and from ACTHIDEBANNER to ACTCACHERV.
     */
    @Test
    public void actionsShowHideAndCacheEachKind()
    {
        AppodealExample.grantPermissions();
        CRunAppodeal extension = AppodealExample.create(ALL_KINDS);
        // Drops the setup and initialize calls made by create so only action calls are compared.
        Appodeal.calls.clear();

        for (int action = CRunAppodeal.ACTSHOWINT; action <= CRunAppodeal.ACTSHOWRV; action++)
        {
            extension.action(action, new CActExtension("level_end"));
            extension.action(action, new CActExtension(""));
        }
        for (int action = CRunAppodeal.ACTHIDEBANNER; action <= CRunAppodeal.ACTCACHERV; action++)
            extension.action(action, new CActExtension());

        assertEquals(Arrays.asList("show 1 level_end", "show 1", "show 8 level_end", "show 8",
                "show 16 level_end", "show 16", "show 2 level_end", "show 2", "show 128 level_end", "show 128",
                "show 128 level_end", "show 128", "hide 4", "cache 1", "cache 4", "cache 2", "cache 128",
                "cache 128"), Appodeal.calls);
    }

    /**
     * Each of the 24 events pushes its own condition code once, in raise order. condition is true
     * for every code from 0 to 23, even with a null CCndExtension, and false for 24, one past the
     * count.
     */
    @Test
    public void sdkEventsPushTheirConditions()
    {
        CRunAppodeal extension = AppodealExample.create(ALL_KINDS);
        raiseAll();

        assertEquals(upTo(23), extension.ho.events);
        assertEquals(24, extension.getNumberOfConditions());
        for (int num = 0; num < 24; num++)
            assertTrue(extension.condition(num, null));
        assertFalse(extension.condition(24, null));
    }

    /**
     * Events raised while paused are held, not pushed. On resume they come out by condition code,
     * not by arrival: closed was raised before shown, yet CNDRVSHOWN comes first.
     */
    @Test
    public void eventsWhilePausedReplayOnceInFixedOrder()
    {
        CRunAppodeal extension = AppodealExample.create(ALL_KINDS);
        extension.pauseRunObject();
        Appodeal.rewardedVideoCallbacks.onRewardedVideoClosed(true);
        Appodeal.rewardedVideoCallbacks.onRewardedVideoShown();
        assertTrue(extension.ho.events.isEmpty());

        extension.continueRunObject();
        assertEquals(Arrays.asList(CRunAppodeal.CNDRVSHOWN, CRunAppodeal.CNDRVCLOSED), extension.ho.events);

        // Cleared so the next check sees only the second batch; raising everything twice still
        // replays each code once, and a second continue with no new pause pushes nothing more.
        extension.ho.events.clear();
        extension.pauseRunObject();
        raiseAll();
        raiseAll();
        extension.continueRunObject();
        assertEquals(upTo(23), extension.ho.events);

        extension.continueRunObject();
        assertEquals(upTo(23), extension.ho.events);
    }

    /**
     * A shown event after a finish resets the reward to 0, and a later finish sets it to its
     * amount, 5; expression number 1 gives null.
     */
    @Test
    public void rewardExpressionHoldsTheLastAmount()
    {
        CRunAppodeal extension = AppodealExample.create(ALL_KINDS);
        Appodeal.rewardedVideoCallbacks.onRewardedVideoFinished(3, "coins");
        Appodeal.rewardedVideoCallbacks.onRewardedVideoShown();
        assertEquals(0, extension.expression(CRunAppodeal.EXPGETREWARD).getInt());

        Appodeal.rewardedVideoCallbacks.onRewardedVideoFinished(5, "coins");
        assertEquals(5, extension.expression(CRunAppodeal.EXPGETREWARD).getInt());
        assertNull(extension.expression(1));
    }

    /**
     * Bit 0x400 of hdr2Options is kept through a banner show, cleared by an interstitial show and
     * restored by continueRunObject: 0x400, then 0, then 0x400.
     */
    @Test
    public void fullScreenShowsSuspendAutoEndUntilResumeOrDestroy()
    {
        CRunAppodeal extension = AppodealExample.create(ALL_KINDS);
        MMFRuntime.inst.app.hdr2Options = 0x400;
        extension.action(CRunAppodeal.ACTSHOWBB, new CActExtension(""));
        assertEquals(0x400, MMFRuntime.inst.app.hdr2Options);
        extension.action(CRunAppodeal.ACTSHOWINT, new CActExtension(""));
        assertEquals(0, MMFRuntime.inst.app.hdr2Options);
        extension.continueRunObject();
        assertEquals(0x400, MMFRuntime.inst.app.hdr2Options);

        // With the screen off, continueRunObject leaves the bit cleared after a rewarded show, and
        // destroyRunObject restores it.
        MMFRuntime.inst.isScreenOn = false;
        extension.action(CRunAppodeal.ACTSHOWRV, new CActExtension(""));
        extension.continueRunObject();
        assertEquals(0, MMFRuntime.inst.app.hdr2Options);
        extension.destroyRunObject(false);
        assertEquals(0x400, MMFRuntime.inst.app.hdr2Options);

        // The extension puts back only a bit it cleared itself, so a second destroy after outside
        // code cleared the bit must leave it at 0.
        MMFRuntime.inst.app.hdr2Options = 0;
        extension.destroyRunObject(false);
        assertEquals(0, MMFRuntime.inst.app.hdr2Options);
    }
}
