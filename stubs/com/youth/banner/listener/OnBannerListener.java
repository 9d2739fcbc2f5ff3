// Stand-in for the youth Banner's page click listener (a JitPack AAR, not on Maven Central).
package com.youth.banner.listener;

public interface OnBannerListener<T> {
    void OnBannerClick(T data, int position);
}
