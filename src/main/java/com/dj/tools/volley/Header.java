/*
 * Holds one immutable name/value pair for a network header and compares pairs by content, not
 * identity.
 */
package com.dj.tools.volley;

import android.text.TextUtils;

/**
 * 网络的头
 */
 public final class Header {
    private final String mName;
    private final String mValue;

    public Header(String name, String value) {
        mName = name;
        mValue = value;
    }

    public final String getName() {
        return mName;
    }

    public final String getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return "Header[name=" + mName + ",value=" + mValue + "]";
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Header header = (Header) o;
        // TextUtils.equals treats two nulls as equal, so headers match when both names and both
        // values match, null included.
        return TextUtils.equals(mName,header.mName) && TextUtils.equals(mValue,header.mValue);
    }

    @Override public int hashCode() {
        // Combines the two field hashes as 31 * nameHash + valueHash.
        int result = mName.hashCode();
        result = 31 * result + mValue.hashCode();
        return result;
    }
}
