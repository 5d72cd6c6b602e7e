// Stand-in for the ShunChen fusion SDK's channel pay result bean (outside code, not available here):
// only the type that IShunChenOverallCallInter.onPayResult names; this stand-in never sends one.
package com.shunchen.rh.sdk.b;

public class ShunChenChPayBean {
}
