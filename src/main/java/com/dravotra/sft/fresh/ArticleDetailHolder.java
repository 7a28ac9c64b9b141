/*
 * Inflates the article screen into a given activity and keeps direct references to its header,
 * title, author avatar and name, follow button, footer and two footer icons, so callers can fill
 * and wire them without searching the view tree again.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ArticleDetailHolder {

	public RelativeLayout headerLayout;
	public TextView titleText;
	public ImageView avatarImage;
	public TextView nameText;
	public Button followButton;
	public RelativeLayout footerLayout;
	public ImageView leftIcon;
	public ImageView rightIcon;

	public ArticleDetailHolder(Activity activity) {
		// setContentView must run before every findViewById below, because those lookups search
		// only the content set here. It also replaces what the activity showed before, so a second
		// page holder built on the same activity would leave these fields pointing at detached
		// views.
		activity.setContentView(R.layout.activity_article);
		headerLayout = (RelativeLayout) activity
				.findViewById(R.id.module_header);
		titleText = (TextView) activity
				.findViewById(R.id.article_title);
		avatarImage = (ImageView) activity
				.findViewById(R.id.author_avatar);
		nameText = (TextView) activity
				.findViewById(R.id.author_name);
		followButton = (Button) activity
				.findViewById(R.id.follow_button);
		footerLayout = (RelativeLayout) activity
				.findViewById(R.id.module_footer);
		leftIcon = (ImageView) activity
				.findViewById(R.id.action_receipt);
		rightIcon = (ImageView) activity
				.findViewById(R.id.action_menu);
	}
}
