/*
 * Shows one image whose URI is read from the fragment's arguments under "key". It inflates a
 * layout with a progress bar and an image view, then hands the image view, the URI and a callback
 * built from this fragment and the progress bar to a new ImageLoader.
 */
package com.garnetix.wtcf.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.common.image.ImageLoader;

public class ImageViewFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments the URI is null, and it is still passed to the loader.
        String uri = getArguments() == null ? null : getArguments().getString("key");
        View root = inflater.inflate(R.layout.fragment_image_view, container, false);
        ProgressBar progressBar = (ProgressBar) root.findViewById(R.id.progress);
        ImageView imageView = (ImageView) root.findViewById(R.id.img);
        // A new loader is built on every view creation; no loader is kept in a field between
        // calls.
        ImageLoader loader = new ImageLoader();
        loader.build().load(imageView, uri, new ImageLoadCallback(this, progressBar));
        return root;
    }
}
