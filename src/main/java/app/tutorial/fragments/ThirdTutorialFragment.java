/*
 * Shows one tutorial page whose layout holds a single image, which Glide fills with a drawable.
 * onCreateView triggers the lazy binding, which inflates and checks the layout on first use.
 */
package app.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.databinding.FragmentThirdTutorialBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ThirdTutorialFragment extends Fragment {
    /**
     * Computed on the first getValue call; later calls return the same binding and the same views.
     */
    public final Lazy<FragmentThirdTutorialBinding> binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Glide.with(this).load(R.drawable.ic_third_tutorial).into(binding.getValue().ivTut3);
        return binding.getValue().rootView;
    }

    public ThirdTutorialFragment() {
        // the views are inflated with the fragment's layoutInflater instead of the given inflater
        binding = LazyKt.lazy(() -> {
            // No parent is given and nothing is attached, so the returned view is the layout's own
            // top view, which is cast to ConstraintLayout below.
            View view = getLayoutInflater().inflate(R.layout.fragment_third_tutorial, null, false);
            ImageView image = (ImageView) view.findViewById(R.id.iv_tut_3);
            // A layout without this image view fails here with an exception naming the missing ID,
            // before Glide is reached.
            if (image == null) {
                String resourceName = view.getResources().getResourceName(R.id.iv_tut_3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            return new FragmentThirdTutorialBinding((ConstraintLayout) view, image);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
