/*
 * Shows every image of one topic as a list. onCreate sets up the toolbar, reads the Topic from the
 * "topic" extra, and gives its image list to TopicImageAdapter.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.model.Topic;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.view.adapter.TopicImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageAllActivity extends BaseActivity {

    private TopicImageAdapter imageAdapter;
    private Context context;
    private SimpleListHolder binding;

    private List images = new ArrayList<>();
    private Topic topic;

    private void setupImageAdapter() {
        imageAdapter = new TopicImageAdapter(context, topic.getImages());
        binding.listView.setAdapter(imageAdapter);
    }

    private void setupToolbar() {
        binding.backButton.setVisibility(View.VISIBLE);
        binding.backButton.setOnClickListener(new ImageAllBackClickListener(this));
        binding.titleText.setText("全部图片");
    }

    @Override
    public void onBackPressed() {
        ActivityNavigator.finishActivity(this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = new SimpleListHolder(this);

        setupToolbar();

        // The intent must carry extras holding "topic"; setupImageAdapter dereferences it, so it
        // has to come after this line.
        topic = (Topic) getIntent().getExtras().getSerializable("topic");
        setupImageAdapter();
    }
}
