/*
 * Caches a pull-down view found inside a given view, along with a spinner and two status panels
 * that each have an icon and text. The panels come from the error and retry ids, which the field
 * comments label header and footer.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.view.PullDownView;

public class PullDownFooterHolder {
    public PullDownView pullDownView;
    //header
    public ProgressBar headerSpinner;
    public RelativeLayout headerLayout;
    public ImageView headerIcon;
    public TextView headerText;
    //footer
    public RelativeLayout footerLayout;
    public ImageView footerIcon;
    public TextView footerText;
  
    /**
     * This differs from PullDownHeaderHolder only in the ids for the pull-down view and the
     * spinner (pull_down_content and buffering_bar). Pick whichever holder's ids match the layout
     * in use.
     */
    public PullDownFooterHolder(View convertView){
        pullDownView = (PullDownView)convertView.findViewById(R.id.pull_down_content);
        headerSpinner = (ProgressBar)convertView.findViewById(R.id.buffering_bar);
        headerLayout = (RelativeLayout)convertView.findViewById(R.id.view_error_layout);
        headerIcon = (ImageView)convertView.findViewById(R.id.view_error_icon);
        headerText = (TextView)convertView.findViewById(R.id.view_error_text);
        footerLayout = (RelativeLayout)convertView.findViewById(R.id.view_retry_layout);
        footerIcon = (ImageView)convertView.findViewById(R.id.view_retry_icon);
        footerText = (TextView)convertView.findViewById(R.id.view_retry_text);
    }
}
