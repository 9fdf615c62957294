/*
 * Holds the tutorial layout's root and its single image view; the constructor stores both exactly
 * as passed, without any lookup or null check.
 */
package com.fast.all.video.downloader.app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of R.layout.fragment_third_tutorial, looked up by ThirdTutorialFragment.
 */
public final class FragmentThirdTutorialBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivTut3;

    public FragmentThirdTutorialBinding(ConstraintLayout rootView, ImageView ivTut3) {
        this.rootView = rootView;
        this.ivTut3 = ivTut3;
    }
}
