/*
 * Mutable holder for one user's server-side ID and token plus the channel's user ID, name and
 * token. The constructor sets all five values, and each can be replaced later through its setter.
 */
package com.dj.tools.manager;

import com.dj.tools.utils.DJ_Constants;

/**
 *
 * @描述: 用户信息
 *
 *
 */
public class DJ_User {

    private String userId;            // 服务器用户ID

    private String token;             // 服务器Token

    private String channelUserId;     // 渠道用户ID

    private String channelUserName;   // 渠道用户名

    private String channelToken;      // 渠道token

    /**
     * Arguments are all Strings in the order server ID, server token, channel ID, channel name,
     * channel token, so swapping two still compiles.
     */
    public DJ_User(String userId, String token, String channelUserId,
                   String channelUserName, String channelToken) {
        this.userId = userId;
        this.token = token;
        this.channelUserId = channelUserId;
        this.channelUserName = channelUserName;
        this.channelToken = channelToken;
    }

    public String getChannelToken() {
        return channelToken;
    }

    public String getChannelUserId() {
        return channelUserId;
    }

    public String getChannelUserName() {
        return channelUserName;
    }

    /**
     * Returns a shared constant rather than a field, so every user gets the same check URL
     * whatever its values.
     */
    public String getCheckTokenUrl() {
        return DJ_Constants.URL_LOGIN_CHECK;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setChannelToken(String channelToken) {
        this.channelToken = channelToken;
    }

    public void setChannelUserId(String channelUserId) {
        this.channelUserId = channelUserId;
    }

    public void setChannelUserName(String channelUserName) {
        this.channelUserName = channelUserName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
