// Stand-in for the HNMG aggregator host (outside code, not available here): the game's listener for the host's results.
package com.mgkj.hn.sdk;

public interface HNMGSDKListener {
    void onResult(int code, String msg);

    void onLoginResult(String result);

    void onSwitchAccount();

    void onAffirmQuit();

    void onCancelQuit();
}
