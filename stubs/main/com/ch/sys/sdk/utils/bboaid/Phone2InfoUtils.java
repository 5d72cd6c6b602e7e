// Stand-in for the CH SDK's device info holder (outside code, not available here): the OAID field
// ElritraCenterPlugSplashActivity sets and logs.
package com.ch.sys.sdk.utils.bboaid;

public class Phone2InfoUtils {
    public static String mOAID = "";
}
