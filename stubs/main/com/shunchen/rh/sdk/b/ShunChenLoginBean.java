// Stand-in for the ShunChen fusion SDK's login result bean (outside code, not available here):
// written from ShunChen_ChannelManager.onTruthResult, which reads isSuc, getSuid, getToken, getUsername.
package com.shunchen.rh.sdk.b;

public class ShunChenLoginBean {
    private final boolean suc;
    private final String suid;
    private final String token;
    private final String username;

    public ShunChenLoginBean(boolean suc, String suid, String token, String username) {
        this.suc = suc;
        this.suid = suid;
        this.token = token;
        this.username = username;
    }

    public boolean isSuc() {
        return suc;
    }

    public String getSuid() {
        return suid;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }
}
