// Stand-in for the Unity engine's player activity, which hosts the game.
package com.unity3d.player;

public class UnityPlayerActivity extends android.app.Activity {
}
