/*
 * Drives an expandable list for one topic's detail screen. Group 0 is the topic itself, with its
 * images as children. Group 1 is a single action row (like, dislike and reply counts, plus a sort
 * toggle) with no children. Each later group is one GroupReply from groupReplies at index
 * groupPosition - 2, and its children are that reply's nested replies plus a footer row once there
 * are more than three. getGroupCount, getChildrenCount, getGroup and getChild share this offset of
 * 2, and getGroupView and getChildView branch on it to choose layouts and holders. Clicks go to
 * small listener classes that read this adapter's package fields and call TopicDetailActivity.
 * Like requests go out through RequestSender and come back to onRequestFinished.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dravotra.sft.fresh.ProductDetailHolder;
import com.dravotra.sft.fresh.ProductViewHolder;
import com.dravotra.sft.fresh.CartRowHolder;
import com.dravotra.sft.fresh.DividerHolder;
import com.dravotra.sft.fresh.ImageHolder;
import com.dravotra.sft.fresh.OrderItemHolder;
import com.dravotra.sft.fresh.PriceRowHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.TabCommunityActivity;
import com.dravotra.sft.fresh.TopicDetailActivity;
import com.dravotra.sft.fresh.callback.BooleanCallback;
import com.dravotra.sft.fresh.http.LikeTopicRequest;
import com.dravotra.sft.fresh.http.LikeTopicResponse;
import com.dravotra.sft.fresh.http.TopicResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.http.volley.VoListener.ResultType;
import com.dravotra.sft.fresh.model.Group;
import com.dravotra.sft.fresh.model.GroupReply;
import com.dravotra.sft.fresh.model.Topic;
import com.dravotra.sft.fresh.model.TopicImage;
import com.dravotra.sft.fresh.model.TopicReply;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.ResourceHelper;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.utils.TimeUtils;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the VoListener for the like requests it sends, so their results arrive in
 * onRequestFinished.
 */
public class TopicDetailAdapter extends BaseExpandableListAdapter
        implements VoListener {
    /**
     * Shared by this package's listener classes, such as FocusLogListener, so their log lines
     * carry the same tag.
     */
    static final String TAG = TopicDetailAdapter.class.getSimpleName();

    /**
     * Raw list of GroupReply, where list index i is shown as group i + 2. It can be set to null
     * through the constructor or setReplies; getGroupCount and getChildrenCount then treat it as
     * empty.
     */
    private List groupReplies = new ArrayList();
    Context context;
    Topic topic;
    /**
     * Holder of the most recently bound topic row; it is reassigned on every bind of group 0.
     */
    private ProductViewHolder topicHolder = null;
    /**
     * The same object as context, cast in the constructor, so construction throws
     * ClassCastException unless the context is a TopicDetailActivity.
     */
    TopicDetailActivity activity;
    BooleanCallback listener;
    /**
     * Position of the reply group whose action panel is open. -1 means none, because no group has
     * that position.
     */
    int selectedGroup = -1;
    /**
     * Chooses the sort label in the action row and how reply groups are numbered in getGroupView.
     */
    boolean newestFirst = true;
    /**
     * Chooses the like or unlike image on the topic row; it is set through setLiked.
     */
    boolean liked = false;

    public TopicDetailAdapter(Context context, Topic topic,
            List groupReplies) {
        this.context = context;
        this.activity = (TopicDetailActivity) context;
        this.topic = topic;
        this.groupReplies = groupReplies;
    }

    /**
     * Opens TabCommunityActivity with the topic's group as an extra. A null topic, or a topic
     * without a group, shows the same short toast and does not navigate.
     */
    void openGroup(Topic topic) {
        if (topic == null) {
            Toast.makeText(context, "该小组不存在", Toast.LENGTH_SHORT).show();
        } else {
            Group group = topic.getGroup();
            if (group == null) {
                Toast.makeText(context, "该小组不存在", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(context, TabCommunityActivity.class);
                intent.putExtra("group", group);
                ActivityNavigator.startActivityWithTransition(context, intent);
            }
        }
    }

    /**
     * The topic id is also the request tag, so onRequestFinished can clear the cached reaction for
     * exactly this topic. The topic must not be null.
     */
    void likeTopic(Topic topic) {
        LikeTopicRequest request = new LikeTopicRequest();
        request.setTopicId(topic.getId());
        request.setTag(topic.getId());
        RequestSender.send(context, request, this);
    }

    /**
     * Forwards to the activity, which owns the follow state.
     */
    void setFollowed(boolean followed) {
        activity.setFollowed(followed);
    }

    public void setListener(BooleanCallback listener) {
        this.listener = listener;
    }

    /**
     * Treats LikeTopicResponse and TopicResponse the same way. A successful result that carries a
     * topic changes nothing here. A failure, or a result with no topic, removes the cached
     * reaction keyed by the request tag, so the action row shows the topic as not liked the next
     * time it binds.
     */
    @Override
    public void onRequestFinished(BaseResponse response) {
        Logger.info(TAG, "onRequestFinished :: response = " + response);
        if (response instanceof LikeTopicResponse) {
            LikeTopicResponse r = (LikeTopicResponse) response;
            Topic topic = r.getTopic();
            if (response.getResultType() == ResultType.SUCCESS && topic != null) {
            } else {
                FreshCache.clearTopicReaction(this.context, r.getTag());
            }
        } else if (response instanceof TopicResponse) {
            TopicResponse r = (TopicResponse) response;
            Topic topic = r.getTopic();
            if (response.getResultType() == ResultType.SUCCESS && topic != null) {
            } else {
                FreshCache.clearTopicReaction(this.context, r.getTag());
            }
        }
    }

    /**
     * Valid only for reply groups (position 2 and up), because it indexes groupReplies with the
     * offset of 2. Children of group 0 are images and are read from the topic directly in
     * getChildView.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        GroupReply reply = (GroupReply) groupReplies.get(groupPosition - 2);
        return reply.getChildReplies().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Builds one child row in one of three shapes: a topic image under group 0, a nested reply
     * row, or the footer row that ends a reply group with more than three nested replies.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        Logger.info(TAG, "getChildView :: groupPosition = " + groupPosition
                + " childPosition = " + childPosition + " isLastChild = "
                + isLastChild + " convertView = " + convertView + " parent = "
                + parent);
        // groupReply stays null for groups 0 and 1. Group 1 has no children and group 0 always
        // takes the image branch, so only reply groups reach the branches that use it.
        GroupReply groupReply = null;
        if (groupPosition > 1) {
            groupReply = (GroupReply) getGroup(groupPosition);
        }
        // These flags choose the row kind. With fewer than 4 children, every child is a reply.
        // With exactly 4 (a collapsed group), children 0 to 2 are replies and child 3 is the
        // footer. With more than 4 (an expanded group), only the last child is the footer.
        // Example: 6 nested replies expanded give 7 children, so rows 0 to 5 are replies and row 6
        // is the footer.
        boolean lessFourChild = getChildrenCount(groupPosition) < 4;
        boolean equalsFourChildren = getChildrenCount(groupPosition) == 4;
        boolean moreFourChildren = getChildrenCount(groupPosition) > 4;

        if (groupPosition == 0) {
            // topic image
            ImageHolder holder;
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.layout_image,
                        null);
                holder = new ImageHolder(convertView);
            } else {
                Object tag = convertView.getTag();
                if (tag != null && tag instanceof ImageHolder) {
                    holder = (ImageHolder) tag;
                } else {
                    LayoutInflater infalInflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = infalInflater.inflate(R.layout.layout_image,
                            null);
                    holder = new ImageHolder(convertView);
                    convertView.setTag(holder);
                }
            }
            // Each child of group 0 is one topic image. It is loaded with the no-cache RGB 565
            // options, and the image is passed to its loading listener.
            TopicImage img = (TopicImage) topic.getImages().get(childPosition);
            Logger.info(TAG, "getChildView :: item=" + holder + " img =" + img);
            ImageDisplayUtils.displayWithListeners(
                    holder.image,
                    img.getFile(),
                    DisplayOptionsFactory.noCacheRgb565Options(0),
                    new ScaledImageLoadingListener(this, img),
                    new EmptyImageProgressListener(this)
            );
        } else if (lessFourChild || equalsFourChildren && childPosition < 3
                || moreFourChildren && childPosition < getChildrenCount(groupPosition) - 1) {
            // Reply rows use PriceRowHolder; a recycled view is kept only when its tag already
            // holds that type.
            PriceRowHolder holder;
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.layout_price_row,
                        null);
                holder = new PriceRowHolder(convertView);
                convertView.setTag(holder);
            } else {
                Object tag = convertView.getTag();
                if (tag != null && tag instanceof PriceRowHolder) {
                    holder = (PriceRowHolder) tag;
                } else {
                    LayoutInflater infalInflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = infalInflater.inflate(
                            R.layout.layout_price_row, null);
                    holder = new PriceRowHolder(convertView);
                    convertView.setTag(holder);
                }
            }
            TopicReply reply = (TopicReply) getChild(groupPosition, childPosition);
            // The display name is the member's nickname, falling back to the default format
            // string. nickn applies the same fallback to the parent reply's member.
            String nick = (reply.getMember() != null && !StringUtils.isEmpty(reply
                    .getMember().getNickname())) ? (reply.getMember()
                    .getNickname()) : context
                    .getString(R.string.format_default);
            String nickn = (groupReply.getMember() != null && !StringUtils
                    .isEmpty(groupReply.getMember().getNickname())) ? (groupReply
                    .getMember().getNickname()) : context
                    .getString(R.string.format_default);
            String body = reply.getBody().trim();
            if (reply.getMember() == null) {
                holder.icon.setImageResource(R.drawable.fresh_level);
            } else {
                // Levels up to 13 each have their own drawable, looked up by name: level 7
                // resolves "fresh_img_level_7". Higher levels show the number as text next to the
                // shared lv14 icon.
                if (reply.getMember().getLevel() <= 13L) {
                    holder.levelText.setVisibility(View.GONE);
                    final ResourceHelper h = ResourceHelper.getInstance(context);
                    String r = "fresh_img_level_" + (reply.getMember().getLevel() + 0L);
                    int id = h.getDrawableId(r);
                    holder.icon.setImageResource(id);
                } else {
                    holder.levelText.setVisibility(View.VISIBLE);
                    holder.levelText.setText("" + reply.getMember().getLevel());
                    holder.icon.setImageResource(R.drawable.tab_user_lv14_hlp);
                }
            }
            // Tapping the subtitle hands this nested reply to ReportReplyClickListener.
            holder.subtitle.setOnClickListener(new ReportReplyClickListener(this, reply)
            );
            holder.label.setText(nick);
            holder.caption.setText(body);

            // The bottom dividers close off the group. With no footer (fewer than 4 children) they
            // show only under the last reply; when a footer follows, reply rows never show them.
            // Both branches set both views because the row may be recycled.
            if (lessFourChild) {
                if (childPosition == getChildrenCount(groupPosition) - 1) {
                    holder.bottomDivider.setVisibility(View.VISIBLE);
                    holder.divider2.setVisibility(View.VISIBLE);
                } else {
                    holder.bottomDivider.setVisibility(View.GONE);
                    holder.divider2.setVisibility(View.GONE);
                }
            } else {
                holder.bottomDivider.setVisibility(View.GONE);
                holder.divider2.setVisibility(View.GONE);
            }

            // The first nested reply shows the badge and top divider and gets a 9 dp top margin.
            // Every reply row is inset 58 dp on the left and 18 dp on the right. Margins are dp
            // times screen density, truncated: at density 2.0 the first row gets 116 px left, 18
            // px top and 36 px right. New params are made on each bind, so a recycled first row
            // loses its top margin.
            if (childPosition == 0) {
                holder.badge.setVisibility(View.VISIBLE);
                holder.divider1.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                float density = this.context.getResources().getDisplayMetrics().density;
                int left = (int) (58 * density);
                int right = (int) (18 * density);
                int top = (int) (9 * density);
                param.setMargins(left, top, right, 0);
                holder.row.setLayoutParams(param);
            } else {
                holder.badge.setVisibility(View.GONE);
                holder.divider1.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                float density = this.context.getResources().getDisplayMetrics().density;
                int left = (int) (58 * density);
                int right = (int) (18 * density);
                int top = 0;
                param.setMargins(left, top, right, 0);
                holder.row.setLayoutParams(param);
            }
        } else {
            // Footer row, reached only by the last child of a group with 4 or more children.
            DividerHolder holder;
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(
                        R.layout.layout_divider_logistics, null);
                holder = new DividerHolder(convertView);
                convertView.setTag(holder);
            } else {
                Object tag = convertView.getTag();
                if (tag != null && tag instanceof DividerHolder) {
                    holder = (DividerHolder) tag;
                } else {
                    LayoutInflater infalInflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = infalInflater.inflate(
                            R.layout.layout_divider_logistics, null);
                    holder = new DividerHolder(convertView);
                    convertView.setTag(holder);
                }
            }
            // A count of 4 means a collapsed group and shows topic_detail_logistics_oneMore. A
            // count above 4 means an expanded group and shows topic_detail_logistics_more. The
            // count is never below 4 in this branch.
            if (equalsFourChildren) {
                holder.text.setText(context.getString(R.string.topic_detail_logistics_oneMore));
            } else if (moreFourChildren) {
                holder.text.setText(context.getString(R.string.topic_detail_logistics_more));
            }
            // A new listener that carries the current group reply is set on every bind, so a
            // recycled footer acts on the group it now shows.
            convertView.setOnClickListener(new ToggleExpandClickListener(this, groupReply));
        }
        return convertView;
    }

    /**
     * Group 0 counts the topic images (0 when the topic or its image list is null), and group 1
     * has none. A reply with up to three nested replies shows them all. With more than three,
     * collapsed shows 4 rows (three replies and the footer) and expanded shows every reply plus
     * the footer. Example: 5 nested replies give 4 rows collapsed and 6 expanded; 3 give 3 either
     * way.
     */
    @Override
    public int getChildrenCount(int groupPosition) {//计算一共多少个数据
        int total = 0;
        if (groupPosition == 0) {
            total = (topic == null ? 0 : (topic.getImages() == null ? 0
                    : topic.getImages().size()));
        } else if (1 == groupPosition) {
            return 0;
        } else if (groupReplies == null || groupReplies.size() == 0) {
            return 0;
        } else {
            GroupReply reply = (GroupReply) groupReplies.get(groupPosition - 2);
            List c = reply.getChildReplies();
            int size = c == null ? 0 : c.size();
            if (size > 3) {
                // The expanded state lives on the GroupReply itself (isExpland), so it stays with
                // the reply rather than with the row position.
                total = reply.isExpland() ? size + 1 : 4;
            } else {
                total = size;
            }
        }
        return total;
    }

    /**
     * Groups 0 and 1 both return the topic; later groups return the reply at groupPosition - 2.
     */
    @Override
    public Object getGroup(int groupPosition) {
        if (groupPosition <= 1) {
            return topic;
        } else {
            return groupReplies.get(groupPosition - 2);
        }
    }

    /**
     * The two fixed groups always exist, even with no replies, so the topic and the action row
     * still show.
     */
    @Override
    public int getGroupCount() {
        return groupReplies == null ? 2 : (groupReplies.size() + 2);
    }

    /**
     * Positions double as ids, which is why hasStableIds returns false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * This setter and the three below only store values. Nothing here calls notifyDataSetChanged,
     * so the list shows the change only after the caller triggers a refresh.
     */
    public void setTopic(Topic mTopic) {
        this.topic = mTopic;
    }

    public void setReplies(List replies) {
        this.groupReplies = replies;
    }

    public void setNewestFirst(boolean newest) {
        this.newestFirst = newest;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    /**
     * Builds the topic header (group 0), the action row (group 1) or one reply row (each later
     * group). Every branch ends by sharing the same whole-row click listener.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        Logger.info(TAG, "getGroupView :: groupPosition = " + groupPosition
                + " isExpanded = " + isExpanded + " convertView = "
                + convertView + " parent = " + parent);

        //话题详情row
        if (groupPosition == 0) {
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.layout_product,
                        null);
                topicHolder = new ProductViewHolder(convertView);
                convertView.setTag(topicHolder);
            } else {
                Object tag = convertView.getTag();
                if (tag != null && tag instanceof ProductDetailHolder) {
                    topicHolder = (ProductViewHolder) tag;
                } else {
                    LayoutInflater infalInflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = infalInflater.inflate(
                            R.layout.layout_product, null);
                    topicHolder = new ProductViewHolder(convertView);
                    convertView.setTag(topicHolder);
                }
            }
            Logger.debug(TAG, "getGroupView :: topic = " + topic);
            topicHolder.left_button.setText(topic.getBody().trim());
            // The avatar is loaded only when it is non-empty and not the literal "default";
            // otherwise the tab_user placeholder is shown. Tapping it starts a private message to
            // the topic's author.
            if (topic.getMember() != null && !StringUtils.isEmpty(topic.getMember().getAvatar()) && !"default".equals(topic.getMember().getAvatar())) {
                ImageDisplayUtils.display(topicHolder.statusIcon, topic.getMember().getAvatar(), DisplayOptionsFactory.memoryAndDiskOptions(R.drawable.tab_user));
            } else {
                topicHolder.statusIcon.setImageResource(R.drawable.tab_user);
            }
            topicHolder.statusIcon.setOnClickListener(new SendPmClickListener(this));
            // The name falls back from the member's nickname, to the topic's own nickname, to the
            // default format string.
            String nick = topic.getMember() != null && !StringUtils.isEmpty(topic.getMember().getNickname()) ? topic.getMember().getNickname()
                    : !StringUtils.isEmpty(topic.getNickname()) ? topic.getNickname() : context
                            .getString(R.string.format_default);
            topicHolder.info_title.setText(nick);
            // A topic without a member hides the level icon. Otherwise levels up to 13 use the
            // drawable named after the level, and higher levels show the number with the lv14
            // icon.
            if (topic.getMember() == null) {
                topicHolder.arrow.setVisibility(View.GONE);
            } else {
                topicHolder.arrow.setVisibility(View.VISIBLE);
                if (topic.getMember().getLevel() <= 13L) {
                    topicHolder.tagTitle.setVisibility(View.GONE);
                    final ResourceHelper h = ResourceHelper.getInstance(context);
                    String r = "fresh_img_level_" + topic.getMember().getLevel();
                    int id = h.getDrawableId(r);
                    topicHolder.arrow.setImageResource(id);
                } else {
                    topicHolder.tagTitle.setVisibility(View.VISIBLE);
                    topicHolder.tagTitle.setText("" + topic.getMember().getLevel());
                    topicHolder.arrow.setImageResource(R.drawable.tab_user_lv14_hlp);
                }
            }
            String loc = topic.getProvince();
            // A missing province is shown as empty text, so a recycled row does not keep an old
            // location.
            loc = StringUtils.isEmpty(loc) ? "" : loc;
            topicHolder.stock.setText(loc);
            topicHolder.purchased_quantity.setText(TimeUtils.formatTimeline(context,
                    topic.getCreated_at()));
            topicHolder.bottomDivider.setVisibility(View.GONE);
            topicHolder.priceRow.setBackgroundResource(R.color.fresh_color_white);
            if (liked) {
                topicHolder.thumbnail.setImageResource(R.drawable.mania_share_like);
            } else {
                topicHolder.thumbnail.setImageResource(R.drawable.mania_share_unlike);
            }
            topicHolder.thumbnail.setOnClickListener(new LikeToggleClickListener(this));
            Group group = topic.getGroup();
            if (group != null) {
                // The group name is filled into the format_open_group string; the container click
                // below is handled by TopicActionClickListener.
                String textOpen = context.getResources().getString(R.string.format_open_group);
                topicHolder.title.setText(String.format(textOpen, group.getName()));
            }
            topicHolder.container.setOnClickListener(new TopicActionClickListener(this));
        } else if (1 == groupPosition) {
            CartRowHolder holder;
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(
                        R.layout.layout_cart_row, null);
                holder = new CartRowHolder(convertView);
                convertView.setTag(holder);
            } else {
                Object tag = convertView.getTag();
                if (tag != null && tag instanceof ProductDetailHolder) {
                    holder = (CartRowHolder) tag;
                } else {
                    LayoutInflater infalInflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = infalInflater.inflate(
                            R.layout.layout_cart_row, null);
                    holder = new CartRowHolder(convertView);
                    convertView.setTag(holder);
                }
            }
            // Counts of 1000 or more are abbreviated: 2500 shows "1k+" and 12000 shows "1w+",
            // while 999 shows in full. The dislike count below follows the same rule.
            long posts = topic.getLiked_count();
            String postscount = "" + posts;
            if (posts >= 10000) {
                postscount = "1w+";
            } else if (posts >= 1000) {
                postscount = "1k+";
            }
            // The like highlight comes from FreshCache's cached reaction for this topic id, not
            // from the liked field. onRequestFinished clears that cache entry when a like request
            // fails.
            if (FreshCache.hasTopicReaction(context, topic.getId())) {
                holder.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mania_private_message_like, 0, 0, 0);
                holder.title.setTextColor(context.getResources().getColor(R.color.theme_color));
            } else {
                holder.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mania_private_message_unlike, 0, 0, 0);
                holder.title.setTextColor(context.getResources().getColor(R.color.dark));
            }
            // setCompoundDrawablePadding takes pixels, so this gap does not scale with screen
            // density.
            holder.title.setCompoundDrawablePadding(8);
            holder.title.setText(postscount);
            holder.subtitle.setVisibility(View.INVISIBLE);
            holder.title.setOnClickListener(new LikeTopicClickListener(this, holder));
            long disLikeCount = topic.getDisliked_count();
            String shares = "" + disLikeCount;
            if (disLikeCount >= 10000) {
                shares = "1w+";
            } else if (disLikeCount >= 1000) {
                shares = "1k+";
            }
            holder.price.setText(shares);
            holder.price.setOnClickListener(new ShareClickListener(this));
            // The reply count is shown unabbreviated, and tapping it goes to
            // ReplyToTopicClickListener.
            holder.stock.setText("" + topic.getReplies_count());
            holder.stock.setOnClickListener(new ReplyToTopicClickListener(this));
            // When newestFirst is set, the row shows the R.string.oldest label with the
            // newest_message icon; otherwise it shows R.string.newest with oldest_message. Taps
            // are handled by SortToggleClickListener.
            if (newestFirst) {
                holder.tagText.setText(context.getString(R.string.oldest));
                holder.tagIcon.setImageResource(R.drawable.newest_message);
            } else {
                holder.tagText.setText(context.getString(R.string.newest));
                holder.tagIcon.setImageResource(R.drawable.oldest_message);
            }
            holder.tags.setOnClickListener(new SortToggleClickListener(this));
        } else {
            OrderItemHolder holder;

            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(
                        R.layout.layout_order_item, null);
                holder = new OrderItemHolder(convertView);
                convertView.setTag(holder);
            } else {
                Object tag = convertView.getTag();
                if (tag != null && tag instanceof OrderItemHolder) {
                    holder = (OrderItemHolder) tag;
                } else {
                    LayoutInflater infalInflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = infalInflater.inflate(
                            R.layout.layout_order_item, null);
                    holder = new OrderItemHolder(convertView);
                    convertView.setTag(holder);
                }
            }
            GroupReply groupReply = (GroupReply) getGroup(groupPosition);
            Logger.debug(TAG, "getGroupView :: groupReply = " + groupReply);
            //小图头像
            if (groupReply.getMember() != null && !StringUtils.isEmpty(groupReply.getMember().getAvatar()) && !"default".equals(groupReply.getMember().getAvatar())) {
                ImageDisplayUtils.display(holder.avatar, groupReply.getMember().getAvatar(), DisplayOptionsFactory.memoryAndDiskOptions(R.drawable.tab_user));
            } else {
                holder.avatar.setImageResource(R.drawable.tab_user);
            }
            holder.avatar.setOnClickListener(new SendPmClickListener(this, groupReply));
            //小名字
            String nick = groupReply.getMember() != null && !StringUtils.isEmpty(groupReply.getMember().getNickname()) ? groupReply.getMember().getNickname()
                    : !StringUtils.isEmpty(groupReply.getNickname()) ? groupReply.getNickname() : context
                            .getString(R.string.format_default);
            holder.nickname.setText(nick);
            if (groupReply.getMember() == null) {
                holder.levelIcon.setVisibility(View.GONE);
            } else {
                holder.levelIcon.setVisibility(View.VISIBLE);
                if (groupReply.getMember().getLevel() <= 13L) {
                    holder.levelText.setVisibility(View.GONE);
                    final ResourceHelper h = ResourceHelper.getInstance(context);
                    String r = "fresh_img_level_" + groupReply.getMember().getLevel();
                    int id = h.getDrawableId(r);
                    holder.levelIcon.setImageResource(id);
                } else {
                    holder.levelText.setVisibility(View.VISIBLE);
                    holder.levelText.setText("" + groupReply.getMember().getLevel());
                    holder.levelIcon.setImageResource(R.drawable.tab_user_lv14_hlp);
                }
            }
            Logger.debug(TAG, "getGroupView :: groupReply = " + groupReply);
            holder.status.setText(TimeUtils.formatTimeline(context,
                    groupReply.getCreated_at()));
            // The arrow hands this group's position to GroupSelectClickListener. The action panel
            // shows only on the group equal to selectedGroup and is hidden on every other bind,
            // because rows are recycled.
            holder.arrow.setOnClickListener(new GroupSelectClickListener(this, groupPosition));
            if (selectedGroup == groupPosition) {
                holder.actions.setVisibility(View.VISIBLE);
            } else {
                holder.actions.setVisibility(View.GONE);
            }
            holder.arrow.setOnFocusChangeListener(new FocusLogListener(this));
            // Each button gets a new listener bound to this reply and holder, so actions on a
            // recycled row apply to the reply it now shows.
            holder.buttonLeft.setOnClickListener(new ReplyOpenListener(this, groupReply, holder));
            holder.buttonRight.setOnClickListener(new ReplyCloseListener(this, groupReply, holder));
            holder.statusIcon.setOnClickListener(new ReplyMenuClickListener(this, groupReply));
            holder.amount.setText(groupReply.getBody().trim());
            // With newestFirst, groups are numbered upward from 1 at group 2, so group 5 shows 4.
            // Otherwise numbers count down from the topic's reply count: with 10 replies, group 2
            // shows 10 - 1 + 1 = 10 and group 3 shows 9.
            if (newestFirst) {
                holder.orderNo
                        .setText(String
                                .format(context.getResources().getString(
                                        R.string.topic_detail_group_lv1),
                                        groupPosition - 1));
            } else {
                holder.orderNo
                        .setText(String
                                .format(context.getResources().getString(
                                        R.string.topic_detail_group_lv1),
                                        topic.getReplies_count()
                                        - (groupPosition - 1) + 1L));
            }

            // The divider under a reply shows when the group has no children or is collapsed. When
            // expanded, child rows follow and the divider turns invisible but keeps its space.
            if (getChildrenCount(groupPosition) == 0 || !isExpanded) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.INVISIBLE);
            }
        }
        // Every group row, of any kind, gets ClearSelectionClickListener on its whole view.
        convertView.setOnClickListener(new ClearSelectionClickListener(this));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
