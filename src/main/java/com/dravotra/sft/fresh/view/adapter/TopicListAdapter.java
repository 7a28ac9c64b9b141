/*
 * Fills a list of topic rows, reusing each row's ProductDetailHolder, and wires their like, share,
 * comment, image, delete and close actions. getView reads each Topic and the filter string to
 * choose texts, icons and click targets. Likes are first recorded in FreshCache and then sent with
 * the topic id as the request tag. onRequestFinished, the adapter's own VoListener callback, uses
 * that tag to roll back a like whose request failed, and to drop a topic from the list after a
 * successful filter response. The topics list is shared state: it is held by reference, edited in
 * place on removal, and replaced by setTopics.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.dravotra.sft.fresh.CommuShareActivity;
import com.dravotra.sft.fresh.ImageAllActivity;
import com.dravotra.sft.fresh.ProductDetailHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.ReportActivity;
import com.dravotra.sft.fresh.TopicDetailActivity;
import com.dravotra.sft.fresh.download.AdController;
import com.dravotra.sft.fresh.http.LikeTopicRequest;
import com.dravotra.sft.fresh.http.LikeTopicResponse;
import com.dravotra.sft.fresh.http.TopicResponse;
import com.dravotra.sft.fresh.http.TopicsByIdsRequest;
import com.dravotra.sft.fresh.http.TopicsFilterResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.http.volley.VoListener.ResultType;
import com.dravotra.sft.fresh.model.Topic;
import com.dravotra.sft.fresh.model.TopicImage;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.ResourceHelper;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TopicListAdapter extends BaseAdapter implements VoListener{
	
	Context context;
	static final String TAG = TopicListAdapter.class.getSimpleName();

	/**
	 * This is a raw List of Topic elements, and getTopics hands back this same object that the
	 * adapter renders.
	 */
	private List topics = new ArrayList();
	/**
	 * getView compares this against "mine" and "checking" to pick the comment column content and
	 * the text colours.
	 */
	private String filter;
	private boolean deletable = false;
	private boolean selectable = false;
	private final int pageSize = 28;

	/**
	 * The caller's list is stored by reference, so the caller's later edits show up after
	 * notifyDataSetChanged.
	 */
	public TopicListAdapter(Context c, List<Topic> topics, String filter) {
		super();
		this.context = c;
        this.topics = topics;
        this.filter = filter;
    }

	/**
	 * Reveals the second row of a bound item. The left button gets a TopicCloseClickListener, and
	 * tapping the caption re-requests this topic from the server and hides the row again.
	 */
	final void bindCloseActions(final ProductDetailHolder holder, final Topic topic) {
		holder.row2.setVisibility(View.VISIBLE);
		holder.left_button.setOnClickListener(new TopicCloseClickListener(this, holder));
		holder.caption.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				fetchTopic(topic);
				
				holder.row2.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Passes the whole Topic as the "topic" extra, so Topic has to be Serializable or Parcelable
	 * for putExtra to accept it.
	 */
	private void openImages(Topic topic) {
		Intent intent = new Intent(context, ImageAllActivity.class);
		intent.putExtra("topic", topic);
		ActivityNavigator.startActivityWithTransition(context, intent);
	}

	/**
	 * Requests one topic by id with this device's IMEI, and a null topic sends nothing. The topic
	 * id is used as the tag so that onRequestFinished can match the reply to the topic whose
	 * cached reaction it may clear.
	 */
	private void fetchTopic(Topic topic) {
		if (topic != null) {
			TopicsByIdsRequest request = new TopicsByIdsRequest();
			request.setDeviceId(DeviceUtils.getIMEI(context));

			List<String> topicIds = new ArrayList<String>();
			topicIds.add(topic.getId());
			request.setTopicIds(topicIds);

			request.setTag(topic.getId());
			RequestSender.send(context, request, this);
		}
	}

	/**
	 * Sends the like for a topic that is already marked in FreshCache; the id tag is what lets a
	 * failed reply undo that mark.
	 */
	final void sendLike(Topic topic) {
		LikeTopicRequest likeRequest = new LikeTopicRequest();
		likeRequest.setTopicId(topic.getId());
		likeRequest.setTag(topic.getId());
		RequestSender.send(context, likeRequest, this);
	}
	
	public List getTopics() {
		return topics;
	}

	@Override
	public void onRequestFinished(BaseResponse response) {

		// The method dispatches on the response's class, and a response of none of the three
		// handled types is only logged.
		Logger.info(TAG, "onRequestFinished :: response = " + response);
		if (response instanceof LikeTopicResponse) {
			LikeTopicResponse likeResponse = (LikeTopicResponse) response;
			Topic topic = likeResponse.getTopic();
			// A failed like, or one returned without a topic, clears the local reaction stored
			// under the tag, so the row shows as not liked and can be liked again on its next
			// bind.
			if (response.getResultType() != ResultType.SUCCESS || topic == null) {
				FreshCache.clearTopicReaction(context, likeResponse.getTag());
			}
		} else if (response instanceof TopicResponse) {
			TopicResponse topicResponse = (TopicResponse) response;
			Topic topic = topicResponse.getTopic();
			if (response.getResultType() != ResultType.SUCCESS || topic == null) {
				FreshCache.clearTopicReaction(context, topicResponse.getTag());
			}
		}  else if (response != null && response instanceof TopicsFilterResponse) {
			if(response.getResultType() == ResultType.SUCCESS) {
				List topics = getTopics();
				String tag = response.getTag(); 
				// Iterator.remove avoids the ConcurrentModificationException that calling
				// list.remove inside this loop would throw; duplicates with the same id are all
				// removed.
				for (Iterator iterator = topics.iterator(); iterator.hasNext();) {
					Topic t = (Topic) iterator.next();
					if(tag.equals(t.getId())){
						iterator.remove();
					}
				}
				setTopics(topics);
				notifyDataSetChanged();
				Toast.makeText(context,R.string.friend_del_ok,Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context,R.string.friend_del_failed,Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Replaces the shown list by reference and redraws at once; a null list gives a count of 0.
	 */
	public void setTopics(List topics) {
		this.topics = topics;
		notifyDataSetChanged();
	}

	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}
	
	@Override
	public int getCount() {
		return topics==null ? 0 : topics.size();
	}

	@Override
	public Object getItem(int position) {
		return topics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ProductDetailHolder holder;
		View view = convertView;
		// A null convertView means a fresh row is inflated and its holder stored in the tag. A
		// recycled view brings its old holder, so each field set below has to be reset for every
		// topic.
		if (view == null) {
			LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = li.inflate(R.layout.row_layout_topic_no_toolbar, null);
			holder = new ProductDetailHolder(view);
			view.setTag(holder);
		}else{
	        holder = (ProductDetailHolder) view.getTag();
		}
		
		final Topic topic = (Topic)topics.get(position);
		
		Logger.info(TAG, "getView:: position = " + position + " topic = " + topic);
		
		//content
		holder.actionText.setMaxLines(5);
        holder.actionText.setEllipsize(TextUtils.TruncateAt.END);
		holder.actionText.setText(topic.getBody().trim());
		
		//nick
        String nick;
       
        // The name shown is the member's nickname, else the topic's own nickname, else the
        // anonymous string.
        if(topic.getMember() == null ||StringUtils.isEmpty(topic.getMember().getNickname())){
	        if(StringUtils.isEmpty(topic.getNickname())){
	        	nick = context.getString(R.string.anonymous);
	        }else{
	        	nick = topic.getNickname();
	        }
        }else{
        	nick = topic.getMember().getNickname();
        }
        holder.title.setText(nick);
		//stick
		holder.badge.setVisibility(topic.isTop() ? View.VISIBLE : View.GONE);
		
		//level icon
		if(topic.getMember() == null){
			holder.icon.setVisibility(View.VISIBLE);
			holder.icon.setImageResource(R.drawable.fresh_img_level_33);
		}else{
			holder.icon.setVisibility(View.VISIBLE);
			// Levels up to 13 load the drawable named fresh_img_level_ plus the level through
			// ResourceHelper; for example, level 7 gives fresh_img_level_7. Higher levels show the
			// generic icon with the number written in the subtitle.
			if(topic.getMember().getLevel() <= 13){
				holder.subtitle.setVisibility(View.GONE);
				long level = topic.getMember().getLevel()+0;
				int drawableId = ResourceHelper.getInstance(context).getDrawableId("fresh_img_"+"level_"+level);
				holder.icon.setImageResource(drawableId);
			}else{
				holder.subtitle.setVisibility(View.VISIBLE);
				holder.subtitle.setText(topic.getMember().getLevel()+"");
				holder.icon.setImageResource(R.drawable.fresh_level);
			}
		}
		
		//like count
		long liked = topic.getLiked_count();
		String s = liked+"";
		// Counts of 10000 and above read 1w+, counts from 1000 to 9999 read 1k+, and lower counts
		// show the plain number; 999 stays 999 and 1500 becomes 1k+. Dislikes and replies use the
		// same thresholds.
		if (liked >= 10000) {
			s = "1w+";
		} else if (liked >= 1000) {
			s = "1k+";
		}
		holder.text3.setText(s);
		// The liked look comes from the local FreshCache record, not from the server count.
		if(FreshCache.hasTopicReaction(context, topic.getId())){
			holder.imageLeft.setImageResource(R.drawable.fresh_img_like_actived);
			holder.text3.setTextColor(context.getResources().getColor(R.color.theme_view_red));
		}else{
			holder.imageLeft.setImageResource(R.drawable.fresh_img_like_normal);
			holder.text3.setTextColor(context.getResources().getColor(R.color.like_text_normal));
		}
		// text4 is the pop-up shown only during a like animation, so recycled rows start with it
		// hidden.
		holder.text4.setVisibility(View.INVISIBLE);
		
		//bind like function
		holder.sub_row1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// This follows the same flow as LikeTopicClickListener. A repeat tap only shows a
				// toast. A new tap records the like locally, plays the pop animation, switches the
				// icon after 1000 ms on the UI thread's Handler, and sends the request right away.
				if(FreshCache.hasTopicReaction(context, topic.getId())){
					Toast.makeText(context, R.string.already_like_topic, Toast.LENGTH_SHORT).show();
				}else{
					FreshCache.likeTopic(context, topic.getId());
					holder.text4.setVisibility(View.VISIBLE);
					Animation animation = AnimationUtils.loadAnimation(context, R.anim.like_pop);
					holder.text4.startAnimation(animation);
					
					Handler handler = new Handler();
	    		    handler.postDelayed(new Runnable() {
	    		           public void run() {
	    		        	   holder.text4.setVisibility(View.INVISIBLE);
	    		     	
	    		        	   holder.imageLeft.setImageResource(R.drawable.fresh_img_like_actived);
	    		       	    	holder.text3.setTextColor(context.getResources().getColor(R.color.theme_view_red));
	    		       	    	Toast.makeText(context, R.string.like_topic_ok, Toast.LENGTH_SHORT).show();
	    		           }
	    		    }, 1000);
	    		    
					sendLike(topic);
				}
			}
		});
		
		//bind share function
		holder.sub_row2.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context, CommuShareActivity.class);
				intent.putExtra("content", topic.getBody());
				if(topic.getImages() != null && topic.getImages().size()>0){
					intent.putExtra("imageUrl", ((TopicImage) topic.getImages().get(0)).getThumb());
				}
				ActivityNavigator.startActivityWithTransition(context, intent);
			}
		});
		
		long disliked = topic.getDisliked_count();
		String s2 = disliked+"";
		if (disliked >= 10000) {
			s2 = "1w+";
		} else if (disliked >= 1000) {
			s2 = "1k+";
		}
		holder.text5.setText(s2);
		
		//bind comment function
		holder.sub_row3.setOnClickListener(null);
		// The listener and the status icon are reset first because the row may be recycled; only
		// approved rows or rows under the checking filter get a new click target.
		holder.statusIcon.setVisibility(View.GONE);
		// Branch order matters here. A deleted topic shows 0 and the hide icon even if it is
		// approved. An approved topic shows its reply count and opens TopicDetailActivity with
		// reply set to false. Otherwise the filter decides what is shown.
		if(topic.isDeleted()){
			holder.textContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			holder.textContent.setText("0");
			holder.statusIcon.setVisibility(View.VISIBLE);
			holder.statusIcon.setImageResource(R.drawable.fresh_img_hide);
		}else if(topic.isApproved()){
			long replies = topic.getReplies_count();
			String s3 = replies+"";
			if (replies >= 10000) {
				s3 = "1w+";
			} else if (replies >= 1000) {
				s3 = "1k+";
			}
			holder.textContent.setText(s3);
			holder.sub_row3.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, TopicDetailActivity.class);
					intent.putExtra("topic", (Topic)topic);
					intent.putExtra("reply", false);
					ActivityNavigator.startActivityWithTransition(context, intent);
				}
			});
		}else if(filter.equals("mine")){
			holder.textContent.setText("0");
			holder.statusIcon.setVisibility(View.VISIBLE);
		}else if(filter.equals("checking")){
			// With the checking filter, the column shows the report_now string and opens
			// ReportActivity for this topic.
			holder.textContent.setText(R.string.report_now);
			holder.sub_row3.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(context, ReportActivity.class);
					intent.putExtra("topic", (Topic)topic);
					ActivityNavigator.startActivityWithTransition(context, intent);
				}
			});
		}
		//location
		String province = topic.getProvince();
		// A province that StringUtils.isEmpty reports as empty becomes an empty label text.
		if(StringUtils.isEmpty(province)){
			province = "";
		}
		holder.label.setText(province);
		
		// The checking filter turns the name and body red; the constant-first equals here also
		// accepts a null filter.
		if ("checking".equals(filter)) {
			holder.title.setTextColor(context.getResources().getColor(R.color.theme_text_red));
			holder.actionText
					.setTextColor(context.getResources().getColor(R.color.theme_text_red));
		} else {
			holder.title.setTextColor(context.getResources().getColor(R.color.theme_text_com));
			holder.actionText
					.setTextColor(context.getResources().getColor(R.color.theme_text_com_content));
		}
		
		//images
		@SuppressWarnings("unchecked")
		final List<TopicImage> images = topic.getImages();
		// The image row appears only when there is at least one image, and the first thumbnail
		// loads with the diskOnlyRgb565Options display options. The more-images link shows only
		// for two or more images and opens ImageAllActivity.
		if (images != null && images.size() > 0) {
			holder.myPointRow.setVisibility(View.VISIBLE);
			if(images.size()>1){
				holder.text1.setVisibility(View.VISIBLE);
				holder.text1.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View view) {
						openImages(topic);
					}
				});
			}else{
				holder.text1.setVisibility(View.GONE);
			}
			ImageDisplayUtils.displayWithListeners(holder.iconRight, 
					images.get(0).getThumb(), 
					DisplayOptionsFactory.diskOnlyRgb565Options(0), 
					new TopicImageLoadingListener(this, images), 
					new ImageProgressListener(this));
		}else{
			holder.myPointRow.setVisibility(View.GONE);
		}
		
		//ad view
		AdController.getInstance(context).showAdView(position, holder.imageLeft4);
		// Only a deletable adapter shows the right icon, wired to a TopicClickListener that holds
		// this holder and topic.
		if(deletable){
			holder.rightIcon.setVisibility(View.VISIBLE);
			holder.rightIcon.setOnClickListener(new TopicClickListener(this, holder, topic));
		}
		
		return view;
	}
}
