// Stand-in for the device OAID library's result callback (outside code, not available here):
// the two methods ShunChenCenterSDK's anonymous getter overrides.
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
