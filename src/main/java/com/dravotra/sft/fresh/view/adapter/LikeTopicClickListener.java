/*
 * Handles a like tap on the topic header row. A topic already recorded in FreshCache only gets a
 * toast. Otherwise the like is recorded locally, a pop animation plays on the subtitle, and the
 * owner's likeTopic is called with the current topic.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.dravotra.sft.fresh.CartRowHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.utils.FreshCache;

class LikeTopicClickListener implements View.OnClickListener {

    final TopicDetailAdapter owner;
    final CartRowHolder holder;

    LikeTopicClickListener(TopicDetailAdapter owner, CartRowHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
    @Override
    public void onClick(View arg0) {
        // The local cache, not the server, decides whether this is a repeat, so a second tap shows
        // the toast without sending anything.
        if (FreshCache.hasTopicReaction(owner.context,
                owner.topic.getId())) {
            Toast.makeText(owner.context, R.string.already_like_topic,
                    Toast.LENGTH_SHORT).show();
        } else {
            // The like is recorded before the request goes out, so a quick second tap is already
            // refused.
            FreshCache
                    .likeTopic(owner.context, owner.topic.getId());
            holder.subtitle.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(
                    owner.context, R.anim.like_pop);
            holder.subtitle.startAnimation(animation);

            // After 1000 ms the popup is hidden and the title takes the liked icon and red colour.
            // The Handler is bound to the looper of the clicking thread, which is the UI thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    holder.subtitle.setVisibility(View.INVISIBLE);
                    holder.title.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.fresh_img_like_actived, 0, 0,
                            0);
                    holder.title.setTextColor(owner.context.getResources()
                            .getColor(R.color.theme_view_red));
                    Toast.makeText(owner.context,
                            R.string.like_topic_ok,
                            Toast.LENGTH_SHORT).show();
                }
            }, 1000);

            owner.likeTopic(owner.topic);
        }
    }

}
