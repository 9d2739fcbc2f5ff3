/*
 * Declares a FragmentPagerAdapter subclass that overrides the page count and the per-position
 * fragment lookup the pager calls when it builds pages.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ext;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public final class ExtensionKt$bindFragments$1 extends FragmentPagerAdapter {
    @Override
    public final int getCount() {
        throw null;
    }

    @Override
    public final Fragment getItem(int position) {
        throw null;
    }

    protected ExtensionKt$bindFragments$1() {
        super(null);
    }
}
