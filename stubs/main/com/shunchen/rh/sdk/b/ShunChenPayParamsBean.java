// Stand-in for the ShunChen fusion SDK's pay parameters bean (outside code, not available here):
// the setters ShunChen_ChannelManager.startPayAfter calls, and the getters ShunChenVPay reads.
package com.shunchen.rh.sdk.b;

public class ShunChenPayParamsBean {
    private int buyNum;
    private int coinNum;
    private String extension = "";
    private int price; // 元
    private String productId = "";
    private String productName = "";
    private String productDesc = "";
    private String roleId = "";
    private int roleLevel;
    private String roleName = "";
    private String serverId = "";
    private String serverName = "";
    private String vip = "";
    private String orderID = "";

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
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

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    @Override
    public String toString() {
        return "ShunChenPayParamsBean{orderID=" + orderID + ", price=" + price + ", buyNum=" + buyNum
                + ", coinNum=" + coinNum + ", productId=" + productId + ", productName=" + productName
                + ", productDesc=" + productDesc + ", serverId=" + serverId + ", serverName=" + serverName
                + ", roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel
                + ", vip=" + vip + ", extension=" + extension + "}";
    }
}
