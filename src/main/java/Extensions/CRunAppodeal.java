/*
 * Connects the Appodeal ad SDK to the runtime's event system. createRunObject reads the object's
 * settings from its binary data, configures the SDK and registers one callback object for each
 * enabled ad kind. It then initialises the SDK, either at once or later from handleRunObject once
 * the storage and phone-state permissions are granted. Each SDK callback either pushes its
 * condition straight away or, while the object is paused, sets a bit in delegate_answer;
 * continueRunObject replays those bits through checkdelegate. Actions show, cache or hide ads by
 * numeric type, and most show actions clear the 0x400 option bit, which RestoreAutoEnd puts back.
 */
package Extensions;

import Actions.CActExtension;

import Conditions.CCndExtension;

import Expressions.CValue;

import RunLoop.CCreateObjectInfo;

import Runtime.MMFRuntime;

import Services.CBinaryFile;

import android.Manifest;
import android.app.Activity;
import android.util.Log;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.NonSkippableVideoCallbacks;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.appodeal.ads.SkippableVideoCallbacks;

import java.util.HashMap;

public class CRunAppodeal extends CRunExtension
{
    //Actions
    public static final int ACTSHOWINT=0;
    /**
     * Action codes are the numbers the runtime passes to action(), running 0 to 11 without gaps,
     * and each one has exactly one case in that switch.
     */
    public static final int ACTSHOWBB=1;
    public static final int ACTSHOWBT=2;
    public static final int ACTSHOWSV=3;
    public static final int ACTSHOWNSV=4;
    public static final int ACTSHOWRV=5;
    public static final int ACTHIDEBANNER=6;
    public static final int ACTCACHEINT=7;
    public static final int ACTCACHEBANNER=8;
    public static final int ACTCACHESV=9;
    public static final int ACTCACHENSV=10;
    public static final int ACTCACHERV=11;
    //Conditions
    public static final int CNDINTLOADED=0;
    /**
     * Condition codes 0 to 23 are both the numbers given to ho.pushEvent and the cases in
     * condition(). CND_LAST is their count, which getNumberOfConditions reports, so a new
     * condition must also raise CND_LAST.
     */
    public static final int CNDINTFAILED=1;
    public static final int CNDINTSHOWN=2;
    public static final int CNDINTCLOSED=3;
    public static final int CNDINTCLICKED=4;
    public static final int CNDBLOADED=5;
    public static final int CNDBFAILED=6;
    public static final int CNDBSHOWN=7;
    public static final int CNDBCLICKED=8;
    public static final int CNDSVLOADED=9;
    public static final int CNDSVFAILED=10;
    public static final int CNDSVSHOWN=11;
    public static final int CNDSVCLOSED=12;
    public static final int CNDSVFINISHED=13;
    public static final int CNDNSVLOADED=14;
    public static final int CNDNSVFAILED=15;
    public static final int CNDNSVSHOWN=16;
    public static final int CNDNSVCLOSED=17;
    public static final int CNDNSVFINISHED=18;
    public static final int CNDRVLOADED=19;
    public static final int CNDRVFAILED=20;
    public static final int CNDRVSHOWN=21;
    public static final int CNDRVCLOSED=22;
    public static final int CNDRVFINISHED=23;
    public static final int CND_LAST=24;


    //Expressions

    public static final int EXPGETREWARD=0;

    /**
     * Bitmask of events that arrived while paused, holding one DEL_ bit per condition. Callbacks
     * set bits with |=, and checkdelegate turns them back into events and resets the mask to zero.
     */
    private int delegate_answer=DEL_DEFAULT;
    /**
     * True between pauseRunObject and continueRunObject. While it is set, every callback records
     * its event in delegate_answer instead of pushing it.
     */
    private boolean apdOnPause=false;
    /**
     * Records that SuspendAutoEnd itself cleared the 0x400 bit. RestoreAutoEnd therefore sets the
     * bit again only when this object removed it, and never turns on a bit that was off to begin
     * with.
     */
    private boolean appEndOn=false;

    private Activity activity = null;
    /**
     * Application key passed to Appodeal.initialize after createRunObject strips carriage returns,
     * line feeds and spaces from it.
     */
    private String appKey = null;
    private String appKey2 = null;

    /**
     * Ad-type mask built with OR in createRunObject and given to initialize. As an int field it
     * starts at 0, so enabling only the interstitial and banner flags gives 1 | 4 = 5.
     */
    private int adType;
    /**
     * Per-kind enable flags read from the object data, where any value above zero counts as
     * enabled.
     */
    private int flagInt;
    private int flagB;
    private int flagSV;
    private int flagNSV;
    private int flagRV;

    /**
     * Reward amount read by the expression. It is set to 0 when a rewarded video is shown and to
     * the SDK's amount when the video finishes, so reading it before a finish returns 0.
     */
    private int Rewarded;

    //Delegates
    //---------------------------


    private InterstitialCallbacks interstitialListener = new InterstitialCallbacks() {
        @Override
        public void onInterstitialLoaded(boolean isPrecache) {
            // Repeated events of the same kind during one pause set the same bit, so they are
            // replayed only once.
            if(apdOnPause)
                delegate_answer|=DEL_CNDINTLOADED;
            else ho.pushEvent(CNDINTLOADED,0);
        }

        @Override
        public void onInterstitialFailedToLoad() {
            if(apdOnPause)
                delegate_answer|=DEL_CNDINTFAILED;
            else ho.pushEvent(CNDINTFAILED,0);
        }

        @Override
        public void onInterstitialShown() {
            if(apdOnPause)
                delegate_answer|=DEL_CNDINTSHOWN;
            else ho.pushEvent(CNDINTSHOWN,0);
        }

        @Override
        public void onInterstitialClicked() {
            if(apdOnPause)
                delegate_answer|=DEL_CNDINTCLICKED;
            else ho.pushEvent(CNDINTCLICKED,0);
        }

        @Override
        public void onInterstitialClosed() {
            if(apdOnPause)
                delegate_answer|=DEL_CNDINTCLOSED;
            else ho.pushEvent(CNDINTCLOSED,0);
        }
    };

    /**
     * Banner callbacks ignore the height and precache arguments and only report the event.
     */
    private BannerCallbacks bannerListener = new BannerCallbacks() {
        @Override
        public void onBannerLoaded(int height, boolean precache) {
            if(apdOnPause)
                delegate_answer|=DEL_CNDBLOADED;
            else ho.pushEvent(CNDBLOADED,0);
        }

        @Override
        public void onBannerFailedToLoad() {
            if(apdOnPause)
                delegate_answer|=DEL_CNDBFAILED;
            else ho.pushEvent(CNDBFAILED,0);
        }

        @Override
        public void onBannerShown() {
            if(apdOnPause)
                delegate_answer|=DEL_CNDBSHOWN;
            else ho.pushEvent(CNDBSHOWN,0);
        }

        @Override
        public void onBannerClicked() {
            if(apdOnPause)
                delegate_answer|=DEL_CNDBCLICKED;
            else ho.pushEvent(CNDBCLICKED,0);
        }
    };

    /**
     * The closed callback fires CNDSVCLOSED whatever the finished argument is. Finishing is
     * reported separately through onSkippableVideoFinished.
     */
    private SkippableVideoCallbacks skippableListener = new SkippableVideoCallbacks() {
        @Override
        public void onSkippableVideoLoaded() {
            if(apdOnPause)
                delegate_answer|=DEL_CNDSVLOADED;
            else ho.pushEvent(CNDSVLOADED,0);
        }

        @Override
        public void onSkippableVideoFailedToLoad() {
            if(apdOnPause)
                delegate_answer|=DEL_CNDSVFAILED;
            else ho.pushEvent(CNDSVFAILED,0);
        }

        @Override
        public void onSkippableVideoShown() {
            if(apdOnPause)
                delegate_answer|=DEL_CNDSVSHOWN;
            else ho.pushEvent(CNDSVSHOWN,0);
        }

        @Override
        public void onSkippableVideoFinished() {
            if(apdOnPause)
                delegate_answer|=DEL_CNDSVFINISHED;
            else ho.pushEvent(CNDSVFINISHED,0);
        }

        @Override
        public void onSkippableVideoClosed(boolean finished) {
            if(apdOnPause)
                delegate_answer|=DEL_CNDSVCLOSED;
            else ho.pushEvent(CNDSVCLOSED,0);
        }
    };

    /**
     * Non-skippable video callbacks follow the same pattern, with bits 0x004000 through 0x040000.
     */
    private NonSkippableVideoCallbacks nonSkippableListener = new NonSkippableVideoCallbacks() {
        @Override
        public void onNonSkippableVideoLoaded() {
            if(apdOnPause)
                delegate_answer|=DEL_CNDNSVLOADED;
            else ho.pushEvent(CNDNSVLOADED,0);
        }

        @Override
        public void onNonSkippableVideoFailedToLoad() {
            if(apdOnPause)
                delegate_answer|=DEL_CNDNSVFAILED;
            else ho.pushEvent(CNDNSVFAILED,0);
        }

        @Override
        public void onNonSkippableVideoShown() {
            if(apdOnPause)
                delegate_answer|=DEL_CNDNSVSHOWN;
            else ho.pushEvent(CNDNSVSHOWN,0);
        }

        @Override
        public void onNonSkippableVideoFinished() {
            if(apdOnPause)
                delegate_answer|=DEL_CNDNSVFINISHED;
            else ho.pushEvent(CNDNSVFINISHED,0);
        }

        @Override
        public void onNonSkippableVideoClosed(boolean isFinished) {
            if(apdOnPause)
                delegate_answer|=DEL_CNDNSVCLOSED;
            else ho.pushEvent(CNDNSVCLOSED,0);
        }
    };

    /**
     * Rewarded callbacks also keep the Rewarded field up to date for expGetRewarded.
     */
    private RewardedVideoCallbacks rewardedListener = new RewardedVideoCallbacks() {
        @Override
        public void onRewardedVideoLoaded() {
            if(apdOnPause)
                delegate_answer|=DEL_CNDRVLOADED;
            else ho.pushEvent(CNDRVLOADED,0);
        }

        @Override
        public void onRewardedVideoFailedToLoad() {
            if(apdOnPause)
                delegate_answer|=DEL_CNDRVFAILED;
            else ho.pushEvent(CNDRVFAILED,0);
        }

        @Override
        public void onRewardedVideoShown() {
            // Clears the amount at the start of each showing, so a reward from an earlier video is
            // not reported for this one.
            Rewarded=0;
            if(apdOnPause)
                delegate_answer|=DEL_CNDRVSHOWN;
            else ho.pushEvent(CNDRVSHOWN,0);
        }

        @Override
        public void onRewardedVideoFinished(int amount, String name) {
            // The amount is stored before the event is pushed, so condition handlers that read the
            // reward expression see the new value. The name argument is not kept.
            Rewarded=amount;
            if(apdOnPause)
                delegate_answer|=DEL_CNDRVFINISHED;
            else ho.pushEvent(CNDRVFINISHED,0);
        }

        @Override
        public void onRewardedVideoClosed(boolean finished) {
            if(apdOnPause)
                delegate_answer|=DEL_CNDRVCLOSED;
            else ho.pushEvent(CNDRVCLOSED,0);
        }
    };

    //Permission
    //---------------------------
    private boolean enabled_perms;
    /**
     * Request code passed to pushForPermissions to identify this object's permission request.
     */
    private static int PERMISSIONS_APPODEAL_REQUEST = 19977898;
    /**
     * Permission-to-label map. It is built only when deviceApi is above 22; otherwise it stays
     * null, but enabled_perms is already true then, so handleRunObject never passes it to the
     * verify call.
     */
    private HashMap<String,String> permissionsApi23;
    //---------------------------


    //AutoEnd
    //---------------------------
    private void RestoreAutoEnd(){
        // Restores the 0x400 option bit only when appEndOn shows that SuspendAutoEnd cleared it,
        // then resets the marker.
        if(appEndOn){
            appEndOn=false;
            MMFRuntime.inst.app.hdr2Options|=0x400;
        }
    }

    private  void SuspendAutoEnd() {
        if(!appEndOn) {
            // Does nothing when there is no app yet, leaving appEndOn false.
            if (MMFRuntime.inst.app != null) {
                // Only a set bit is cleared and remembered. If the bit is already off, nothing is
                // recorded and RestoreAutoEnd later leaves it off.
                if ((MMFRuntime.inst.app.hdr2Options & 0x400) != 0) {
                    appEndOn=true;
                    MMFRuntime.inst.app.hdr2Options &= ~0x400;
                }
            }
        }
    }
    //---------------------------


    @Override
    public int getNumberOfConditions()
    {
        // Reports 24 conditions, one for each code from 0 to 23.
        return CND_LAST;
    }

    public CRunAppodeal()
    {
        // The activity is taken from the runtime instance here and taken again in createRunObject.
        activity = MMFRuntime.inst;

    }

    @Override
    public boolean createRunObject(CBinaryFile file, CCreateObjectInfo cob, int version)
    {
        // Strings in the object data are read as Unicode.
        file.bUnicode=true;

        //Read properties flags
        file.readShort();
        // The first four shorts of the data are read and discarded.
        file.readShort();
        file.readShort();
        file.readShort();

        // Each key field is read with a fixed length of 49, which keeps the flags that follow
        // lined up.
        appKey=file.readString(49);
        appKey2=file.readString(49);
        // Each flag is followed by a short that is read and thrown away. The reads must follow the
        // stored layout exactly, because dropping or adding one shifts every later value.
        flagInt=file.readShort();
        file.readShort();
        flagB=file.readShort();
        file.readShort();
        flagSV=file.readShort();
        file.readShort();
        flagNSV=file.readShort();
        file.readShort();
        flagRV=file.readShort();
        file.readShort();
        int flagTesting=file.readShort();
        file.readShort();
        int flagLogging=file.readShort();
        file.readShort();
        int flagACInt=file.readShort();
        file.readShort();
        int flagACB=file.readShort();
        file.readShort();
        int flagACS=file.readShort();
        file.readShort();
        int flagACN=file.readShort();
        file.readShort();
        int flagACR=file.readShort();
        file.readShort();
        int flagSmartBanners=file.readShort();
        file.readShort();
        int flagBannerAnimation=file.readShort();

        // Each option is applied only when its flag is above zero; a zero or negative value leaves
        // the SDK default in place.
        if(flagTesting>0)
        {
            Log.w("Appodeal CF","Testing Enabled");
            Appodeal.setTesting(true);
        }
        if(flagLogging>0)
        {
            Log.w("Appodeal CF","Logging Enabled");
            Appodeal.setLogLevel(com.appodeal.ads.utils.Log.LogLevel.verbose);
        }
        if(flagSmartBanners>0)
        {
            Log.w("Appodeal CF","Smart Banners Disabled");
            Appodeal.setSmartBanners(false);
        }
        if(flagBannerAnimation>0)
        {
            Log.w("Appodeal CF","Banner Animation Disabled");
            Appodeal.setBannerAnimation(false);
        }
        // These flags turn off automatic caching for one ad type, after which that type loads only
        // through the matching cache action.
        if(flagACInt>0)
        {
            Log.w("Appodeal CF","INTERSTITIAL AutoCache disabled");
            Appodeal.setAutoCache(1,false);
        }
        if(flagACB>0)
        {
            Log.w("Appodeal CF","BANNER AutoCache disabled");

            Appodeal.setAutoCache(4,false);
        }
        if(flagACS>0)
        {
            Log.w("Appodeal CF","SKIPPABLE_VIDEO AutoCache disabled");
            Appodeal.setAutoCache(2,false);
        }
        if(flagACN>0)
        {
            Log.w("Appodeal CF","NON_SKIPPABLE_VIDEO AutoCache disabled");
            Appodeal.setAutoCache(128,false);
        }
        if(flagACR>0)
        {
            Log.w("Appodeal CF","REWARDED_VIDEO AutoCache disabled");
            Appodeal.setAutoCache(128,false);
        }

        // For each enabled kind, the callback object is registered and the type's bit is ORed into
        // adType before initialisation.
        if(flagInt>0)
        {
            Appodeal.setInterstitialCallbacks(interstitialListener);
            adType = adType | 1;
            Log.w("Appodeal CF","INTERSTITIAL Enabled");
        }
        if(flagB>0)
        {
            Appodeal.setBannerCallbacks(bannerListener);
            adType = adType | 4;
            Log.w("Appodeal CF","BANNER Enabled");
        }
        if(flagSV>0)
        {
            Appodeal.setSkippableVideoCallbacks(skippableListener);
            Appodeal.confirm(2);
            adType = adType | 2;
            Log.w("Appodeal CF","SKIPPABLE_VIDEO Enabled");
        }
        if(flagNSV>0)
        {
            adType= adType|128;
            Appodeal.setNonSkippableVideoCallbacks(nonSkippableListener);
            Log.w("Appodeal CF","NON_SKIPPABLE_VIDEO Enabled");
        }
        if(flagRV>0)
        {
            adType= adType|128;
            Appodeal.setRewardedVideoCallbacks(rewardedListener);
            Log.w("Appodeal CF","REWARDED_VIDEO Enabled");
        }

        // Removes carriage returns, line feeds and spaces anywhere in the key, so "ab c\n" becomes
        // "abc".
        appKey=appKey.replaceAll("[\\r\\n ]","");

        activity = MMFRuntime.inst;

        // Initialise the appodeal SDK.
        enabled_perms = false;
        // On API levels above 22, storage and phone-state permissions are checked at runtime. If
        // they are not granted yet, a request is pushed and initialisation waits for
        // handleRunObject to find them granted, leaving enabled_perms false until then.
        if (MMFRuntime.deviceApi > 22) {
            // Permissions checked on newer APIs, each with a readable label.
            permissionsApi23 = new HashMap<String,String>();
            permissionsApi23.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "Write Storage");
            permissionsApi23.put(Manifest.permission.READ_PHONE_STATE, "Read Phone State");

            // If either permission is missing, a request is pushed and enabled_perms stays false,
            // so initialisation is left to handleRunObject.
            if (!MMFRuntime.inst.verifyOkPermissionsApi23(permissionsApi23)) {
                MMFRuntime.inst.pushForPermissions(permissionsApi23,PERMISSIONS_APPODEAL_REQUEST);
            } else {
                enabled_perms = true;
            }
        } else enabled_perms = true;

        // The SDK is initialised here only when permissions are already available.
        if (enabled_perms){
            initAppodeal();
        }

        return false;
    }

    /**
     * Initialises the SDK with the stored key and adType. Any exception is logged and swallowed,
     * and because enabled_perms is already true by then, handleRunObject does not try again.
     */
    private void initAppodeal(){
        try{
            // Two ad networks are disabled by name before initialize is called.
            Appodeal.disableNetwork(activity, "cheetah");
            Appodeal.disableNetwork(activity, "yandex");
            Appodeal.confirm(2);
            Appodeal.initialize(activity, appKey, adType);
        } catch (Exception e) {
            Log.e("AppodealCFExtension", "Init Error");
        }
    }

    @Override
    public void destroyRunObject(boolean bFast)
    {
        // Puts the 0x400 bit back if a show action cleared it, so the change does not outlive the
        // object.
        RestoreAutoEnd();
    }

    @Override
    public int handleRunObject()
    // Returns some flags
    //////////////////////////////////////////////////////
    {
        // Called every frame so that pending runtime permission requests are processed, and the
        // SDK is initialised once they are granted.
        if (MMFRuntime.inst!=null) {
            // Runs every frame so that pending permission requests are processed.
            MMFRuntime.inst.askForPermissionsApi23();
            // Because enabled_perms is set before initAppodeal runs, initialisation from here
            // happens at most once. Once it is true, the short-circuit also skips the permission
            // check on later frames.
            if (!enabled_perms && MMFRuntime.inst.verifyOkPermissionsApi23(permissionsApi23)) {
                enabled_perms = true;
                initAppodeal();
            }
        }
        return 2;
    }

    @Override
    public void pauseRunObject()
    {
        // From here on, callbacks queue their events instead of pushing them.
        apdOnPause=true;
    }

    @Override
    public void continueRunObject()
    {
        // The 0x400 bit is restored only while the screen is on. Otherwise it stays cleared until
        // a later continue or destroyRunObject.
        if(MMFRuntime.inst.isScreenOn)
            RestoreAutoEnd();
        // Queued events are replayed and the mask is reset before apdOnPause is cleared.
        this.checkdelegate();
        apdOnPause=false;
    }
    //Conditions
    @Override
    public boolean condition(int num, CCndExtension cnd)
    {

        // Returns true for each of the 24 codes, so a condition holds whenever it is evaluated for
        // a pushed event; any other number gives false.
        switch (num)
        {
            case CNDINTLOADED:
                return true;
            case CNDINTFAILED:
                return true;
            case CNDINTSHOWN:
                return true;
            case CNDINTCLOSED:
                return true;
            case CNDINTCLICKED:
                return true;
            case CNDBLOADED:
                return true;
            case CNDBFAILED:
                return true;
            case CNDBSHOWN:
                return true;
            case CNDBCLICKED:
                return true;
            case CNDSVLOADED:
                return true;
            case CNDSVFAILED:
                return true;
            case CNDSVSHOWN:
                return true;
            case CNDSVCLOSED:
                return true;
            case CNDSVFINISHED:
                return true;
            case CNDNSVLOADED:
                return true;
            case CNDNSVFAILED:
                return true;
            case CNDNSVSHOWN:
                return true;
            case CNDNSVCLOSED:
                return true;
            case CNDNSVFINISHED:
                return true;
            case CNDRVLOADED:
                return true;
            case CNDRVFAILED:
                return true;
            case CNDRVSHOWN:
                return true;
            case CNDRVCLOSED:
                return true;
            case CNDRVFINISHED:
                return true;
        }
        return false;
    }


    //Actions
    @Override
    public void action(int num, CActExtension act)
    {

        // Each code calls one helper, and unknown numbers are ignored.
        switch (num)
        {

            case ACTSHOWINT:
                actShowInt(act);
                break;
            case ACTSHOWBB:
                actShowBB(act);
                break;
            case ACTSHOWBT:
                actShowBT(act);
                break;
            case ACTSHOWSV:
                actShowSV(act);
                break;
            case ACTSHOWNSV:
                actShowNSV(act);
                break;
            case ACTSHOWRV:
                actShowRV(act);
                break;
            case ACTHIDEBANNER:
                actHideBanner(act);
                break;
            case ACTCACHEINT:
                actCacheInt(act);
                break;
            case ACTCACHEBANNER:
                actCacheBanner(act);
                break;
            case ACTCACHESV:
                actCacheSV(act);
                break;
            case ACTCACHENSV:
                actCacheNSV(act);
                break;
            case ACTCACHERV:
                actCacheRV(act);
                break;
        }
    }

    //Expressions

    @Override
    public CValue expression(int num)
    {

        // Only the reward expression is handled; any other number returns null.
        switch (num)
        {
            case EXPGETREWARD:
                return expGetRewarded();


        }
        return null;
    }







    //Actions
    //---------------------------
    private void actShowInt(CActExtension act){
        // Show actions for full-screen kinds call SuspendAutoEnd first. The banner show actions do
        // not.
        SuspendAutoEnd();
        String s = act.getParamExpString(rh, 0);
        // An empty first parameter calls show without the string argument; a non-empty one is
        // passed as the third argument.
        if (s.length() > 0)
        Appodeal.show(activity, 1,s);
        else Appodeal.show(activity, 1);
    }

    private void actShowBB(CActExtension act){
        String s = act.getParamExpString(rh, 0);
        // Uses type 8 and does not touch the 0x400 bit.
        if (s.length() > 0)
            Appodeal.show(activity, 8, s);
        else Appodeal.show(activity, 8);
    }

    private void actShowBT(CActExtension act){
        String s = act.getParamExpString(rh, 0);
        // Uses type 16, also without touching the 0x400 bit.
        if (s.length() > 0)
            Appodeal.show(activity, 16,s);
        else Appodeal.show(activity, 16);
    }

    private void actShowSV(CActExtension act){
        SuspendAutoEnd();
        String s = act.getParamExpString(rh, 0);
        if (s.length() > 0)
            Appodeal.show(activity, 2,s);
        else Appodeal.show(activity, 2);
    }

    private void actShowNSV(CActExtension act){
        SuspendAutoEnd();
        String s = act.getParamExpString(rh, 0);
        // Type 128 is the same bit that createRunObject sets for both non-skippable and rewarded
        // video.
        if (s.length() > 0)
            Appodeal.show(activity, 128,s);
        else Appodeal.show(activity, 128);
    }

    private void actShowRV(CActExtension act){
        SuspendAutoEnd();
        String s = act.getParamExpString(rh, 0);
        if (s.length() > 0)
            Appodeal.show(activity, 128,s);
        else Appodeal.show(activity, 128);
    }

    private void actHideBanner(CActExtension act){
        // Hides type 4, the type that was registered with banner callbacks.
        Appodeal.hide(activity,4);
    }

    private void actCacheInt(CActExtension act){
        // Cache actions request a load for one type and are needed for any type whose autocache
        // was turned off in createRunObject.
        Appodeal.cache(activity,1);
    }

    private void actCacheBanner(CActExtension act){
        Appodeal.cache(activity,4);
    }

    private void actCacheSV(CActExtension act){
        Appodeal.cache(activity,2);
    }

    private void actCacheNSV(CActExtension act){
        Appodeal.cache(activity,128);
    }

    private void actCacheRV(CActExtension act){
        Appodeal.cache(activity,128);
    }

    //---------------------------


    //Expressions
    //---------------------------
    private CValue expGetRewarded(){
        // Wraps the current amount, which is 0 until a rewarded video finishes after being shown.
        return new CValue(Rewarded);
    }
    //---------------------------


    // Fires the events that were queued while the object was paused
    //---------------------------
    private void checkdelegate()
    {
        // Replays queued events in the fixed order of the bit tests, not in the order they
        // arrived. For example, an interstitial closed then loaded during a pause is pushed as
        // loaded before closed.
        if((delegate_answer&DEL_CNDINTLOADED)!=0)
        {
            ho.pushEvent(CNDINTLOADED, 0);
        }
        if((delegate_answer&DEL_CNDINTFAILED)!=0)
        {
            ho.pushEvent(CNDINTFAILED, 0);
        }
        if((delegate_answer&DEL_CNDINTSHOWN)!=0)
        {
            ho.pushEvent(CNDINTSHOWN, 0);
        }
        if((delegate_answer&DEL_CNDINTCLOSED)!=0)
        {
            ho.pushEvent(CNDINTCLOSED, 0);
        }
        if((delegate_answer&DEL_CNDINTCLICKED)!=0)
        {
            ho.pushEvent(CNDINTCLICKED, 0);
        }
        if((delegate_answer&DEL_CNDBLOADED)!=0)
        {
            ho.pushEvent(CNDBLOADED, 0);
        }
        if((delegate_answer&DEL_CNDBFAILED)!=0)
        {
            ho.pushEvent(CNDBFAILED, 0);
        }
        if((delegate_answer&DEL_CNDBSHOWN)!=0)
        {
            ho.pushEvent(CNDBSHOWN, 0);
        }
        if((delegate_answer&DEL_CNDBCLICKED)!=0)
        {
            ho.pushEvent(CNDBCLICKED, 0);
        }
        if((delegate_answer&DEL_CNDSVLOADED)!=0)
        {
            ho.pushEvent(CNDSVLOADED, 0);
        }
        if((delegate_answer&DEL_CNDSVFAILED)!=0)
        {
            ho.pushEvent(CNDSVFAILED, 0);
        }
        if((delegate_answer&DEL_CNDSVSHOWN)!=0)
        {
            ho.pushEvent(CNDSVSHOWN, 0);
        }
        if((delegate_answer&DEL_CNDSVCLOSED)!=0)
        {
            ho.pushEvent(CNDSVCLOSED, 0);
        }
        if((delegate_answer&DEL_CNDSVFINISHED)!=0)
        {
            ho.pushEvent(CNDSVFINISHED, 0);
        }
        if((delegate_answer&DEL_CNDNSVLOADED)!=0)
        {
            ho.pushEvent(CNDNSVLOADED, 0);
        }
        if((delegate_answer&DEL_CNDNSVFAILED)!=0)
        {
            ho.pushEvent(CNDNSVFAILED, 0);
        }
        if((delegate_answer&DEL_CNDNSVSHOWN)!=0)
        {
            ho.pushEvent(CNDNSVSHOWN, 0);
        }
        if((delegate_answer&DEL_CNDNSVCLOSED)!=0)
        {
            ho.pushEvent(CNDNSVCLOSED, 0);
        }
        if((delegate_answer&DEL_CNDNSVFINISHED)!=0)
        {
            ho.pushEvent(CNDNSVFINISHED, 0);
        }
        if((delegate_answer&DEL_CNDRVLOADED)!=0)
        {
            ho.pushEvent(CNDRVLOADED, 0);
        }
        if((delegate_answer&DEL_CNDRVFAILED)!=0)
        {
            ho.pushEvent(CNDRVFAILED, 0);
        }
        if((delegate_answer&DEL_CNDRVSHOWN)!=0)
        {
            ho.pushEvent(CNDRVSHOWN, 0);
        }
        if((delegate_answer&DEL_CNDRVCLOSED)!=0)
        {
            ho.pushEvent(CNDRVCLOSED, 0);
        }
        if((delegate_answer&DEL_CNDRVFINISHED)!=0)
        {
            ho.pushEvent(CNDRVFINISHED, 0);
        }


        // Clears every queued bit so the same events are not replayed on the next continue.
        delegate_answer=DEL_DEFAULT;
    }

    //-----------------FLAG FOR DELEGATES--------------------
    public static final int DEL_DEFAULT=            0x000000;
    /**
     * Each flag is a distinct power of two, with 24 bits from 0x000001 to 0x800000, so every
     * combination fits in one int without overlap.
     */
    public static final int DEL_CNDINTLOADED=       0x000001;
    public static final int DEL_CNDINTFAILED=       0x000002;
    public static final int DEL_CNDINTSHOWN=        0x000004;
    public static final int DEL_CNDINTCLOSED=       0x000008;
    public static final int DEL_CNDINTCLICKED=      0x000010;

    public static final int DEL_CNDBLOADED=         0x000020;
    public static final int DEL_CNDBFAILED=         0x000040;
    public static final int DEL_CNDBSHOWN=          0x000080;
    public static final int DEL_CNDBCLICKED=        0x000100;

    public static final int DEL_CNDSVLOADED=        0x000200;
    public static final int DEL_CNDSVFAILED=        0x000400;
    public static final int DEL_CNDSVSHOWN=         0x000800;
    public static final int DEL_CNDSVCLOSED=        0x001000;
    public static final int DEL_CNDSVFINISHED=      0x002000;

    public static final int DEL_CNDNSVLOADED=       0x004000;
    public static final int DEL_CNDNSVFAILED=       0x008000;
    public static final int DEL_CNDNSVSHOWN=        0x010000;
    public static final int DEL_CNDNSVCLOSED=       0x020000;
    public static final int DEL_CNDNSVFINISHED=     0x040000;

    public static final int DEL_CNDRVLOADED=        0x080000;
    public static final int DEL_CNDRVFAILED=        0x100000;
    public static final int DEL_CNDRVSHOWN=         0x200000;
    public static final int DEL_CNDRVCLOSED=        0x400000;
    public static final int DEL_CNDRVFINISHED=      0x800000;
//----------------------------------------------------

}
//----------------------------------------------------
