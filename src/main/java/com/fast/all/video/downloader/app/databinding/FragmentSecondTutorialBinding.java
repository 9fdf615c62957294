/*
 * Holds the tutorial layout's root and its single image view; the constructor stores both exactly
 * as passed, without any lookup or null check.
 */
package com.fast.all.video.downloader.app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of R.layout.fragment_second_tutorial, looked up by SecondTutorialFragment.
 */
public final class FragmentSecondTutorialBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivTut2;

    public FragmentSecondTutorialBinding(ConstraintLayout rootView, ImageView ivTut2) {
        this.rootView = rootView;
        this.ivTut2 = ivTut2;
    }
}
