package com.dj.tools.manager;

import android.text.TextUtils;

import java.util.Map;

/**
 * The game's current role. Every field is static, so all instances share one role, as in
 * DJ_UserInfoVo.
 */
public class DJ_GameRoleInfo {

	/** 0 = enter game (select server), 1 = create role, 2 = level up */
	public static int typeId = 0;
	public static String roleId = "";
	public static String roleName = "";
	public static String roleLevel = "";
	public static String zoneId = "";
	public static String zoneName = "";
	public static String balance = "";
	public static String vip = "";
	public static String partyId = "";
	public static String partyName = "";
	public static String createTime = "";
	/** the server's id of the reported role, set from the role report answer */
	public static int urId = 0;

	public DJ_GameRoleInfo() {
		super();
	}

	/**
	 * Fills the role from the game's map (keys TypeId, RoleId, RoleName, RoleLevel, ZoneId,
	 * ZoneName, Balance, Vip, PartyId, PartyName, CreateTime). A missing key gives "" (TypeId 0).
	 */
	public DJ_GameRoleInfo getRoleInfo(Map<String, String> map) {
		String type = value(map, "TypeId");
		try {
			typeId = TextUtils.isEmpty(type) ? 0 : Integer.parseInt(type.trim());
		} catch (NumberFormatException e) {
			typeId = 0;
		}
		roleId = value(map, "RoleId");
		roleName = value(map, "RoleName");
		roleLevel = value(map, "RoleLevel");
		zoneId = value(map, "ZoneId");
		zoneName = value(map, "ZoneName");
		balance = value(map, "Balance");
		vip = value(map, "Vip");
		partyId = value(map, "PartyId");
		partyName = value(map, "PartyName");
		createTime = value(map, "CreateTime");
		return this;
	}

	private static String value(Map<String, String> map, String key) {
		if (map == null || map.get(key) == null) {
			return "";
		}
		return map.get(key);
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public String getZoneId() {
		return zoneId;
	}

	public String getZoneName() {
		return zoneName;
	}

	public String getBalance() {
		return balance;
	}

	public String getVip() {
		return vip;
	}

	public String getPartyId() {
		return partyId;
	}

	public String getPartyName() {
		return partyName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setUrId(int urId) {
		DJ_GameRoleInfo.urId = urId;
	}

	@Override
	public String toString() {
		return "DJ_GameRoleInfo {typeId=" + typeId + ", roleId=" + roleId + ", roleName=" + roleName
				+ ", roleLevel=" + roleLevel + ", zoneId=" + zoneId + ", zoneName=" + zoneName
				+ ", balance=" + balance + ", vip=" + vip + ", partyId=" + partyId
				+ ", partyName=" + partyName + ", createTime=" + createTime + ", urId=" + urId + "}";
	}
}
