/*
 * Runs the calls a game manager script would make, in its order (initialize, version,
 * runGroupPlay, session status), and prints each result.
 */
package com.samsung.psd.gp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

/** Plays the game engine's part: launches the activity and makes a manager script's calls. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    @Test
    public void run() {
        // Routes the Unity-tagged messages to standard output, between the printed results.
        ShadowLog.stream = System.out;
        // Passing -Dmanufacturer=other runs the unsupported-device path instead.
        ShadowBuild.setManufacturer(System.getProperty("manufacturer", "samsung"));
        GroupPlayActivity activity = Robolectric.buildActivity(GroupPlayActivity.class).setup().get();
        activity.initialize("SGPManager");
        System.out.println(activity.getVersionCode());
        System.out.println(activity.getVersionName());
        activity.runGroupPlay();
        System.out.println(activity.hasSession());
        System.out.println(activity.getGroupPlayStatus());
    }
}
