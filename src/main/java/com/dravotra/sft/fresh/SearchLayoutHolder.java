/*
 * Sets the search layout as the activity's content and keeps its top bar, search button, clear
 * button, autocomplete input and suggestion list.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

public class SearchLayoutHolder {
    public RelativeLayout topBar;

    public Button searchButton;
    public ImageButton clearButton;
    public AutoCompleteTextView searchInput;

    public ListView suggestionList;


    public SearchLayoutHolder(Activity activity) {
        activity.setContentView(R.layout.fragment_search);

        topBar = (RelativeLayout) activity.findViewById(R.id.top_bar);

        // These three reuse ids that other holders give other roles: btn_collect, back_button and
        // title_marquee back the search button, clear button and input here.
        searchButton = (Button) activity.findViewById(R.id.btn_collect);
        clearButton = (ImageButton) activity.findViewById(R.id.back_button);
        searchInput = (AutoCompleteTextView) activity.findViewById(R.id.title_marquee);

        suggestionList = (ListView) activity.findViewById(R.id.search_hint_list_view);
    }
}
