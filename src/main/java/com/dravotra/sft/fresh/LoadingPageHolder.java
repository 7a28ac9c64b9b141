/*
 * Turns an activity into a loading-dialog screen and keeps its overlay, icon, text container,
 * message text and progress spinner.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LoadingPageHolder {
	
	public RelativeLayout rootLayout;
	public ImageView iconImage;
    public LinearLayout textContainer;
    public TextView messageText;
    public ProgressBar spinner;
    
	public LoadingPageHolder(Activity activity) {
		// This is set first because the lookups below search this layout, and any earlier content
		// of the activity is replaced.
		activity.setContentView(R.layout.view_loading_dialog);
		rootLayout = (RelativeLayout) activity.findViewById(R.id.dialog_overlay);
		iconImage = (ImageView) activity.findViewById(R.id.dialog_icon);
		textContainer = (LinearLayout) activity.findViewById(R.id.dialog_text_container);
		messageText = (TextView) activity.findViewById(R.id.dialog_message);
		spinner = (ProgressBar) activity.findViewById(R.id.dialog_progress);
	}
}
