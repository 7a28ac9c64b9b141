package com.dravotra.sft.fresh;

import static com.dravotra.sft.fresh.ProductDetailTest.await;
import static com.dravotra.sft.fresh.ProductDetailTest.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dravotra.sft.fresh.http.TopicRequest;
import com.dravotra.sft.fresh.http.TopicWithErrorResponse;
import com.dravotra.sft.fresh.model.Topic;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** All the pictures of a topic, and one picture full screen with its loading progress. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	@Test
	public void allPicturesOfATopicAreListedAndLoaded() throws Exception {
		TopicRequest request = new TopicRequest();
		request.setTopicId("1");
		Topic topic = ((TopicWithErrorResponse) net.send(request)).getTopic();
		// As a topic row's "all pictures" link opens it.
		Intent intent = new Intent(context(), ImageAllActivity.class);
		intent.putExtra("topic", topic);
		ImageAllActivity activity = Robolectric.buildActivity(ImageAllActivity.class, intent).setup().get();

		ListView list = (ListView) activity.findViewById(R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			ImageView picture = (ImageView) list.getChildAt(i).findViewById(R.id.topics_item_detail_img);
			await(() -> picture.getDrawable() != null);
		}
	}

	@Test
	public void aBankRowOpensItsPictureFullScreenAfterItsProgress() throws Exception {
		PayHelpActivity help = Robolectric.buildActivity(PayHelpActivity.class).setup().get();
		help.binding.itemList.performItemClick(null, 0, 0);
		Intent intent = shadowOf(help).getNextStartedActivity();
		assertEquals(ViewPhotoActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getStringExtra("url").startsWith(net.server.url()));

		ViewPhotoActivity photo = Robolectric.buildActivity(ViewPhotoActivity.class, intent).setup().get();
		assertEquals(View.VISIBLE, photo.mHolder.textContainer.getVisibility());
		assertEquals(View.INVISIBLE, photo.mHolder.iconImage.getVisibility());
		await(() -> photo.mHolder.iconImage.getVisibility() == View.VISIBLE);
		assertEquals(View.INVISIBLE, photo.mHolder.textContainer.getVisibility());
		assertTrue(photo.mHolder.iconImage.getDrawable() != null);
	}
}
