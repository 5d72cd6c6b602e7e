/*
 * Holds the payment parameters a game fills through setters before a payment starts. String fields
 * start as "" and int fields start at 0, so an unset field reads as empty rather than null unless
 * a setter is given null. Per the class comment, price is a whole number of yuan, so 6 means six
 * yuan and fractions cannot be expressed.
 */
package com.velvaro.sys.sdk.bean;

import com.velvaro.sys.sdk.utils.SCCLogger;

/**
 * 拉起支付的参数，价格单位：元
 */
public class SCPayInfoBean {
    private String cpOrderId = "";
    private int price;
    private String productId = "";
    private String productName = "";
    private String productDesc = "";
    private String serverId = "";
    private String serverName = "";
    private String roleId = "";
    private String roleName = "";
    /**
     * The role level is an int here, while SCRoleInfo keeps the level as a String.
     */
    private int roleLevel;
    private String extension = "";

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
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

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * 记录支付参数，返回本身以便下单
     */
    public SCPayInfoBean report(String info) {
        // Logs the argument passed in, not this bean's fields, and returns this so the call can
        // sit inside a chain, for example bean.report(bean.toString()).
        SCCLogger.d("pay info:" + info);
        return this;
    }

    @Override
    public String toString() {
        // Only six fields appear: cpOrderId, price, productId, productName, serverId and roleId.
        // Description, server name, role name, level and extension are left out of this text.
        return "SCPayInfoBean{cpOrderId=" + cpOrderId + ", price=" + price + ", productId=" + productId
                + ", productName=" + productName + ", serverId=" + serverId + ", roleId=" + roleId + "}";
    }
}
