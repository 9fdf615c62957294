/*
 * Shows the tutorial pages in the vp_tutorial ViewPager, filled by a TutorialPagerAdapter over the
 * support fragment manager. onCreate sets the shared DisableTouchListener as the pager's touch
 * listener and adds a TutorialPageChangeListener. It also attaches next, continue and back click
 * listeners. Every listener receives this activity, so it can reach the public pagerAdapter,
 * pageIndex and fromActivity fields. Each view lookup is null-checked, so a layout that lacks a
 * view just skips that wiring.
 */
package com.fast.all.video.downloader.app.tutorial.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fast.all.video.downloader.app.R;
import app.tutorial.adapter.TutorialPagerAdapter;
import app.tutorial.listeners.BackClickListener;
import app.tutorial.listeners.ContinueClickListener;
import app.tutorial.listeners.DisableTouchListener;
import app.tutorial.listeners.NextClickListener;
import app.tutorial.listeners.TutorialPageChangeListener;
import app.ui.listeners.BaseLocaleActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialActivity extends BaseLocaleActivity {
    public PagerAdapter pagerAdapter;
    public int pageIndex;
    public String fromActivity = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        // String.valueOf turns a missing extra into the text "null", so fromActivity is never
        // null; SplashActivity passes "Splash".
        this.fromActivity = String.valueOf(getIntent().getStringExtra("fromActivity"));
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_tutorial);
        if (viewPager != null) {
            DisableTouchListener disableTouchListener = DisableTouchListener.INSTANCE;
            viewPager.setOnTouchListener(disableTouchListener);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // The adapter is created before the pager lookup below, so setAdapter receives a value.
        this.pagerAdapter = new TutorialPagerAdapter(fragmentManager);
        ViewPager viewPager2 = (ViewPager) findViewById(R.id.vp_tutorial);
        if (viewPager2 != null) {
            PagerAdapter adapter = this.pagerAdapter;
            if (adapter != null) {
                viewPager2.setAdapter(adapter);
            } else {
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                throw null;
            }
        }

        ViewPager viewPager3 = (ViewPager) findViewById(R.id.vp_tutorial);
        if (viewPager3 != null) {
            TutorialPageChangeListener listener=new TutorialPageChangeListener(this);
            viewPager3.addOnPageChangeListener(listener);
        }
        TextView nextButton =findViewById(R.id.tv_next_1);
        if (nextButton !=null)
            nextButton.setOnClickListener(new NextClickListener(this));

        TextView continueButton = findViewById(R.id.tv_next_2);
        if (continueButton !=null)
            continueButton.setOnClickListener(new ContinueClickListener(this));

        ImageView backButton=findViewById(R.id.btnGoBack);
        if (backButton !=null)
            backButton.setOnClickListener(new BackClickListener(this));

    }


}
