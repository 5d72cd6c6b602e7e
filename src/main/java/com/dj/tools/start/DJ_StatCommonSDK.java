package com.dj.tools.start;

import com.dj.tools.manager.DJ_ActivityStub;

/**
 * The SDK side of init and the activity lifecycle, handed on to the channel manager: the same
 * calls as the activity stub that forwards them here.
 */
public interface DJ_StatCommonSDK extends DJ_ActivityStub {
}
