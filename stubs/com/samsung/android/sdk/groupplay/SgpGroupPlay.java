// Stand-in for the Group Play service: it connects at once and keeps one session.
package com.samsung.android.sdk.groupplay;

public class SgpGroupPlay {
    public interface SgpConnectionStatusListener {
        void onConnected(SgpGroupPlay sdk);

        void onDisconnected();

        void onSessionClosed();
    }

    private final SgpConnectionStatusListener mListener;
    private boolean mSession;

    public SgpGroupPlay(SgpConnectionStatusListener listener) {
        mListener = listener;
    }

    public void start() {
        mListener.onConnected(this);
    }

    public void runGroupPlay() {
        mSession = true;
    }

    public boolean hasSession() {
        return mSession;
    }

    public int getGroupPlayStatus() {
        return mSession ? 1 : 0;
    }
}
