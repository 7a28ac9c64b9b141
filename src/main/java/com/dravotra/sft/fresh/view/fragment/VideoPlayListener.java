/*
 * Starts the video player for the fragment's product, passing its URL as the video_url extra. The
 * fragment attaches this listener only when a video exists and Wi-Fi is connected.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.content.Intent;

import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.videoView.VideoPlayAvtivity;
import com.dravotra.view.OnPlayBtnPressedListener;

class VideoPlayListener implements OnPlayBtnPressedListener {

    final ProductDetailFragment fragment;

    VideoPlayListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayBtnPressed() {

        Logger.info(ProductDetailFragment.LOG_TAG, "onPlayBtnPressed :: ");
        Intent intent = new Intent(fragment.context, VideoPlayAvtivity.class);
        intent.putExtra("video_url", fragment.product.getVideo());
        fragment.getActivity().startActivity(intent);
    }

}
