/*
 * Sets the scrolling detail layout on an activity and stores its parts as public fields. These are
 * a top bar, name and price info, a vertical scroll view, a horizontal image row, spec, tag and
 * share views, a review section with a comment container, seller details and a bottom bar. The
 * constructor only looks views up. Filling texts, adding images to the row and adding comments to
 * their container are done by callers through the fields.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ScrollDetailHolder {
    public RelativeLayout topBar;

    public RelativeLayout infoContainer;
    public RelativeLayout priceContainer;

    public TextView nameText;
    public TextView priceText;
    public TextView detailText;

    public ScrollView scrollView;
    public LinearLayout contentContainer;
    public HorizontalScrollView horizontalScroll;
    public LinearLayout imageRow;
    public RelativeLayout imageContainer;

    public LinearLayout specContainer;
    public TextView specTitleText;

    public LinearLayout tagContainer;;
    public ImageView tagIcon;
    public TextView tagText;
    public ImageView shareIcon;

    public LinearLayout reviewContainer;
    public RelativeLayout reviewHeader;
    public TextView reviewTitleText;
    public LinearLayout commentContainer;

    public LinearLayout sellerContainer;
    public TextView sellerNameText;
    public TextView sellerInfoText;

    public LinearLayout bottomContainer;
    public TextView bottomText;
    public ImageView bottomIcon;

    /**
     * Calls setContentView before the lookups because findViewById searches only the activity's
     * current view tree. An id not in fragment_scroll leaves its field null.
     */
    public ScrollDetailHolder(Activity activity) {

        activity.setContentView(R.layout.fragment_scroll);

        topBar = (RelativeLayout) activity.findViewById(R.id.detail_top_bar);

        infoContainer = (RelativeLayout) activity.findViewById(R.id.info_container);
        priceContainer = (RelativeLayout) activity.findViewById(R.id.price_container);
        nameText = (TextView) activity.findViewById(R.id.name_marquee);
        priceText = (TextView) activity.findViewById(R.id.price);
        // detailText holds the view under price_origin, and its name does not follow that id.
        detailText = (TextView) activity.findViewById(R.id.price_origin);

        scrollView = (ScrollView) activity.findViewById(R.id.scroll_view);
        contentContainer = (LinearLayout) activity.findViewById(R.id.content_container);
        horizontalScroll = (HorizontalScrollView) activity.findViewById(R.id.horizontal_scroll);
        // imageRow is the LinearLayout under image_container, while imageContainer is the
        // RelativeLayout under bg_container, so the names do not follow the ids.
        imageRow = (LinearLayout) activity.findViewById(R.id.image_container);
        imageContainer = (RelativeLayout) activity.findViewById(R.id.bg_container);

        specContainer = (LinearLayout) activity.findViewById(R.id.spec_container);
        specTitleText = (TextView) activity.findViewById(R.id.spec_title);

        tagContainer = (LinearLayout) activity.findViewById(R.id.tags_container);
        tagIcon = (ImageView) activity.findViewById(R.id.tags_icon);
        tagText = (TextView) activity.findViewById(R.id.tags_text);
        shareIcon = (ImageView) activity.findViewById(R.id.share_icon);

        reviewContainer = (LinearLayout) activity.findViewById(R.id.review_container);
        // reviewHeader is a RelativeLayout looked up under review_icon.
        reviewHeader = (RelativeLayout) activity.findViewById(R.id.review_icon);
        reviewTitleText = (TextView) activity.findViewById(R.id.review_title);
        commentContainer = (LinearLayout) activity.findViewById(R.id.comment_container);

        sellerContainer = (LinearLayout) activity.findViewById(R.id.seller_container);
        sellerNameText = (TextView) activity.findViewById(R.id.seller_name);
        // seller_count is also the id behind ItemDetailHolder's selectText, and each holder
        // resolves it only in its own layout.
        sellerInfoText = (TextView) activity.findViewById(R.id.seller_count);

        bottomContainer = (LinearLayout) activity.findViewById(R.id.detail_bottom_container);
        bottomText = (TextView) activity.findViewById(R.id.bottom_text);
        bottomIcon = (ImageView) activity.findViewById(R.id.bottom_icon);
    }
}
