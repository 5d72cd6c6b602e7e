// Stand-in for the HNMG aggregator host (outside code, not available here): shared preference names.
package com.mgkj.hn.sdk.utils;

public class PhoneInfoUtil {
    /** SharedPreferences file. */
    public static final String SP_FLAG = "hnmg_sp_flag";
    /** Consent answer: 1 agreed, 2 refused. */
    public static final String isOpenP = "isOpenP";
}
