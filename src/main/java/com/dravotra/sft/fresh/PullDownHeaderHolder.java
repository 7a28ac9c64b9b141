/*
 * Caches a pull-down list found inside a given view, a progress spinner, and two status panels
 * with icon and text, taken from the error and retry ids.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.view.PullDownView;

public class PullDownHeaderHolder {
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
     * This uses pull_down_list and pulldown_progress. Its panel ids match those of
     * PullDownFooterHolder and PullDownRefreshHolder, so all three expect the same error and retry
     * views in their layouts.
     */
    public PullDownHeaderHolder(View convertView){
        pullDownView = (PullDownView)convertView.findViewById(R.id.pull_down_list);
        headerSpinner = (ProgressBar)convertView.findViewById(R.id.pulldown_progress);
        headerLayout = (RelativeLayout)convertView.findViewById(R.id.view_error_layout);
        headerIcon = (ImageView)convertView.findViewById(R.id.view_error_icon);
        headerText = (TextView)convertView.findViewById(R.id.view_error_text);
        footerLayout = (RelativeLayout)convertView.findViewById(R.id.view_retry_layout);
        footerIcon = (ImageView)convertView.findViewById(R.id.view_retry_icon);
        footerText = (TextView)convertView.findViewById(R.id.view_retry_text);
    }
}
