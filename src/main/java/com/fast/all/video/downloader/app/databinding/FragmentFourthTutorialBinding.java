/*
 * Holds the tutorial layout's root and its single image view; the constructor stores both exactly
 * as passed, without any lookup or null check.
 */
package com.fast.all.video.downloader.app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of R.layout.fragment_fourth_tutorial, looked up by FourthTutorialFragment.
 */
public final class FragmentFourthTutorialBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivTut4;

    public FragmentFourthTutorialBinding(ConstraintLayout rootView, ImageView ivTut4) {
        this.rootView = rootView;
        this.ivTut4 = ivTut4;
    }
}
