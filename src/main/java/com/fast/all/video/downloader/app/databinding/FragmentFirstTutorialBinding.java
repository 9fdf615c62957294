/*
 * Holds the tutorial layout's root and its single image view; the constructor stores both exactly
 * as passed, without any lookup or null check.
 */
package com.fast.all.video.downloader.app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of R.layout.fragment_first_tutorial, looked up by FirstTutorialFragment.
 */
public final class FragmentFirstTutorialBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivTut1;

    public FragmentFirstTutorialBinding(ConstraintLayout rootView, ImageView ivTut1) {
        this.rootView = rootView;
        this.ivTut1 = ivTut1;
    }
}
