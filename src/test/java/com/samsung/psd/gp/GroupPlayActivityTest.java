/*
 * Robolectric tests that drive GroupPlayActivity as the game would and check what it sends to the
 * game, which the UnityPlayer stub records as log lines tagged "Unity". ShadowBuild's manufacturer
 * decides whether the Sgp stub accepts the device. The activity's initialized state and debug flag
 * are static and outlive a test, so tearDown resets both after each test.
 */
package com.samsung.psd.gp;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GroupPlayActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly built activity while
     * the static state carries over.
     */
    private final GroupPlayActivity activity = Robolectric.buildActivity(GroupPlayActivity.class).setup().get();

    /** What the game objects received, one UnityPlayer log line each. */
    private String unity() {
        // The list's toString joins all entries into one string, so contains checks every message
        // at once.
        return ShadowLog.getLogsForTag("Unity").toString();
    }

    private int count(String text) {
        // A limit of -1 keeps trailing empty pieces, so pieces minus one equals matches: "aXbX"
        // split on "X" gives ["a","b",""], count 2. The text is a regex; the words passed here
        // have no special characters.
        return unity().split(text, -1).length - 1;
    }

    @After
    public void tearDown() {
        // Without cleanup the next test's initialize would be refused as already initialized.
        GroupPlayActivity.cleanup();
        // Restores the debug value the other tests run with, since the last test turns it off.
        GroupPlayActivity.setDebugMode(true);
    }

    @Test
    public void connectsAndRunsGroupPlayOnSamsung() {
        ShadowBuild.setManufacturer("samsung");
        activity.initialize("GameManager");
        assertTrue(unity().contains("GameManager.GroupPlayOnConnected()"));
        activity.runGroupPlay();
        assertTrue(activity.hasSession());
        assertEquals(1, activity.getGroupPlayStatus());
        assertEquals(1, activity.getVersionCode());
        assertEquals("1.0.0", activity.getVersionName());
    }

    @Test
    public void reportsUnsupportedDevice() {
        ShadowBuild.setManufacturer("other");
        activity.initialize("GameManager");
        // The text is the Sgp stub's exception message, forwarded to the game's HandleException.
        assertTrue(unity().contains("GameManager.HandleException(other is not supported.)"));
        assertEquals(-1, activity.getVersionCode());
        assertFalse(activity.hasSession());
    }

    @Test
    public void answersDefaultsBeforeInitialize() {
        // Before initialize the getters give -1, null and false, and runGroupPlay starts no
        // session.
        assertEquals(-1, activity.getVersionCode());
        assertNull(activity.getVersionName());
        assertFalse(activity.hasSession());
        assertEquals(-1, activity.getGroupPlayStatus());
        activity.runGroupPlay();
        assertFalse(activity.hasSession());
    }

    @Test
    public void forwardsDisconnectAndSessionClosed() {
        ShadowBuild.setManufacturer("samsung");
        activity.initialize("GameManager");
        activity.runGroupPlay();
        // The SgpGroupPlay stub never fires these listener calls, so the test calls the activity's
        // callbacks directly.
        activity.onSessionClosed();
        activity.onDisconnected();
        assertTrue(unity().contains("GameManager.GroupPlayOnSessionClosed()"));
        assertTrue(unity().contains("GameManager.GroupPlayOnDisconnected()"));
        assertFalse(activity.hasSession());
    }

    @Test
    public void initializesOnceUntilCleanupAndHonoursDebugMode() {
        ShadowBuild.setManufacturer("samsung");
        activity.initialize("GameManager");
        activity.initialize("GameManager");
        assertTrue(unity().contains("already initialized"));
        assertEquals(1, count("GroupPlayOnConnected"));
        GroupPlayActivity.cleanup();
        GroupPlayActivity.setDebugMode(false);
        // Counted after turning debug off: the next initialize may add a connected message but no
        // onLog lines.
        int logs = count("onLog");
        activity.initialize("GameManager");
        assertEquals(2, count("GroupPlayOnConnected"));
        assertEquals(logs, count("onLog"));
    }
}
