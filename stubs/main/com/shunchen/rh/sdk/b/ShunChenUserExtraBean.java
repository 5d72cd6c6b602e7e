// Stand-in for the ShunChen fusion SDK's role data bean (outside code, not available here):
// the setters ShunChen_ChannelManager.setRoleData calls, and the getters ShunChenVUser reads.
package com.shunchen.rh.sdk.b;

public class ShunChenUserExtraBean {
    private int dataType; // 1 选服进入游戏, 2 创建角色, 4 角色升级
    private String suid = "";
    private String username = "";
    private int serverID;
    private String serverName = "";
    private String roleID = "";
    private String roleName = "";
    private String roleLevel = "";
    private String moneyNum = "";
    private String roleGameName = "";
    private String others = "";
    private String gameName = "";
    private String mroleCTime = "";
    private String roleLevelMTime = "";

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getServerID() {
        return serverID;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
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

    public String getMoneyNum() {
        return moneyNum;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setRoleGameName(String roleGameName) {
        this.roleGameName = roleGameName;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getMroleCTime() {
        return mroleCTime;
    }

    public void setMroleCTime(String mroleCTime) {
        this.mroleCTime = mroleCTime;
    }

    public void setRoleLevelMTime(String roleLevelMTime) {
        this.roleLevelMTime = roleLevelMTime;
    }

    @Override
    public String toString() {
        return "ShunChenUserExtraBean{dataType=" + dataType + ", suid=" + suid + ", username=" + username
                + ", serverID=" + serverID + ", serverName=" + serverName + ", roleID=" + roleID
                + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", moneyNum=" + moneyNum
                + ", roleGameName=" + roleGameName + ", others=" + others + ", gameName=" + gameName
                + ", mroleCTime=" + mroleCTime + ", roleLevelMTime=" + roleLevelMTime + "}";
    }
}
