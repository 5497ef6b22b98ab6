/*
 * Bridges a Unity game to the group play SDK. Unity calls initialize() with the name of a scene
 * object; that creates the Sgp object and starts an SgpGroupPlay connection with this activity as
 * its listener. The connection callbacks store or clear the SgpGroupPlay handle and forward each
 * event to the named Unity object through UnitySendMessage. The query methods delegate to the
 * stored objects and return -1, null or false while those are unset. All of this state is static,
 * so it stays until cleanup() clears it.
 */
package com.samsung.psd.gp;

import android.util.Log;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.groupplay.Sgp;
import com.samsung.android.sdk.groupplay.SgpGroupPlay;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class GroupPlayActivity extends UnityPlayerActivity implements SgpGroupPlay.SgpConnectionStatusListener {

    private static final String TAG = GroupPlayActivity.class.getName();
    /**
     * Default receiver name until initialize() replaces it; every message sent to Unity targets
     * this name.
     */
    private static String sManagerObjectName = "SGPManager";
    private static Sgp mSgpInstance = null;
    /**
     * Set only in onConnected, not in initialize(), so the SDK queries return their defaults until
     * the connection callback arrives.
     */
    private static SgpGroupPlay mSdkInstance = null;
    /**
     * Gates logToUnity; it starts true, so logs go to both Unity and logcat until
     * setDebugMode(false) is called.
     */
    private static boolean DEBUG_MODE = true;

    /**
     * This method must be called first by Unity to get Sgp instance.
     */
    public void initialize(String managerObjectName) {
        if (null != mSgpInstance) {
            logToUnity(TAG + " initialize() - Sgp object is already initialized.");
            return;
        }

        // Stored before any SDK call so that an exception message below reaches the newly named
        // object.
        sManagerObjectName = managerObjectName;

        mSgpInstance = new Sgp();
        try {
            mSgpInstance.initialize(getApplicationContext());
            new SgpGroupPlay(this).start();
        } catch (SsdkUnsupportedException e) {
            // Reset so that a later initialize() call can retry instead of hitting the early
            // return above.
            mSgpInstance = null;
            UnityPlayer.UnitySendMessage(getUnityManagerObjectName(), "HandleException", e.getMessage());
            Log.e(TAG, e.getMessage());
        }
    }

    public void runGroupPlay() {
        // Launches only when connected and no session exists yet; getSDK() is called up to three
        // times, and each call logs when the handle is null.
        if (getSDK() != null && !getSDK().hasSession()) {
            getSDK().runGroupPlay();
        }
    }

    /**
     * Do not call directly. Use initialize() to populate Sgp instance.
     */
    public static Sgp getSgp() {
        if (null != mSgpInstance) {
            return mSgpInstance;
        }
        logToUnity(TAG + " getSgp() - SGP object is not initialized.");
        return null;
    }

    /**
     * Do not call directly. Use initialize() to populate SgpGroupPlay instance.
     */
    public static SgpGroupPlay getSDK() {
        if (null != mSdkInstance) {
            return mSdkInstance;
        }
        logToUnity(TAG + " getSDK() - SDK object is not initialzed.");
        return null;
    }


    // SGP SDK API
    public int getVersionCode() {
        if (null != getSgp()) {
            return getSgp().getVersionCode();
        }
        logToUnity(TAG + " getVersionCode() - SGP object is null.");
        // -1 signals that initialize() has not set up the Sgp object.
        return -1;
    }

    // SGP SDK API
    public String getVersionName() {
        if (null != getSgp()) {
            return getSgp().getVersionName();
        }
        logToUnity(TAG + " getVersionName() - SGP object is null.");
        return null;
    }


    // GSG SDK API
    public boolean hasSession() {
        if (null != getSDK()) {
            return getSDK().hasSession();
        }
        logToUnity(TAG + " hasSession() - SDK object is not initialized.");
        return false;
    }

    // GSG SDK API
    public int getGroupPlayStatus() {
        if (null != getSDK()) {
            return getSDK().getGroupPlayStatus();
        }
        logToUnity(TAG + " getGroupPlayStatus() - SDK object is not initialized.");
        // -1 marks the not-initialized case, as getVersionCode() does.
        return -1;
    }

    public static String getUnityManagerObjectName() {
        return sManagerObjectName;
    }

    public static void setDebugMode(boolean isEnabled) {
        DEBUG_MODE = isEnabled;
    }

    @Override
    public void onConnected(SgpGroupPlay sdk) {
        mSdkInstance = sdk;
        logToUnity(TAG + ": onConnected, sdk: " + sdk.toString());
        UnityPlayer.UnitySendMessage(getUnityManagerObjectName(), "GroupPlayOnConnected", "");
    }

    @Override
    public void onDisconnected() {
        mSdkInstance = null;
        logToUnity(TAG + " onDisconnected.");
        UnityPlayer.UnitySendMessage(getUnityManagerObjectName(), "GroupPlayOnDisconnected", "");
    }

    @Override
    public void onSessionClosed() {
        UnityPlayer.UnitySendMessage(getUnityManagerObjectName(), "GroupPlayOnSessionClosed", "");
    }

    public static void logToUnity(String logMsg) {
        // When disabled, nothing is sent to Unity or to logcat.
        if (DEBUG_MODE) {
            UnityPlayer.UnitySendMessage(getUnityManagerObjectName(), "onLog", logMsg);
            Log.d(TAG, logMsg);
        }
    }

    /**
     * Clearing mSgpInstance lets initialize() run again; nothing here stops or disconnects the
     * SDK.
     */
    public static void cleanup() {
        mSdkInstance = null;
        mSgpInstance = null;
    }
}
