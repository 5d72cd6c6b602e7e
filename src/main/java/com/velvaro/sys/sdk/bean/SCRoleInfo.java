/*
 * Holds the role data a game reports. Every field except dataType is a String that starts as "",
 * including level, balance, vip and createTime, so numeric values travel as text. isEmpty decides
 * whether the player information counts as present.
 */
package com.velvaro.sys.sdk.bean;

import android.text.TextUtils;

/**
 * 上报的角色信息
 */
public class SCRoleInfo {
    /**
     * An int that defaults to 0 when setDataType is never called.
     */
    private int dataType;
    private String serverId = "";
    private String serverName = "";
    private String roleId = "";
    private String roleName = "";
    private String roleLevel = "";
    private String balance = "";
    private String vip = "";
    private String createTime = "";

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 区服、角色 id 或角色名为空即视为缺少玩家信息
     */
    public boolean isEmpty() {
        // Only these three fields are checked. For example, serverId "1", roleId "1001" and
        // roleName "" give true, while a blank roleLevel or balance with the three set gives
        // false. A null set through a setter also counts as empty.
        return TextUtils.isEmpty(serverId) || TextUtils.isEmpty(roleId) || TextUtils.isEmpty(roleName);
    }
}
