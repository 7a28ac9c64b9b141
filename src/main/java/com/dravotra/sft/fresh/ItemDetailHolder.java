/*
 * Builds the item detail screen on an activity and stores the views the screen code needs as
 * public fields. These are a top bar with back and menu controls, a list, a header with an icon, a
 * title and two buttons, a price row with a buy button, and a selectable option row. Every lookup
 * happens once in the constructor, right after the layout is set, so callers read the fields
 * instead of calling findViewById again. Building it replaces whatever content the activity showed
 * before.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class ItemDetailHolder {

    public RelativeLayout topBar;

    public ImageButton backButton;
    public MarqueeTextView titleMarquee;
    public ImageView titleIcon;

    public ImageButton menuButton;
    public ImageView menuIcon;
    public TextView menuText;

    public ListView listView;

    public RelativeLayout headerContainer;
    public ImageView headerIcon;
    public MarqueeTextView headerTitle;

    public LinearLayout actionContainer;
    public Button primaryButton;
    public Button secondaryButton;

    public LinearLayout priceContainer;
    public TextView priceText;
    public TextView originalPriceText;
    public Button buyButton;
    public TextView stockText;

    public RelativeLayout optionContainer;
    public View divider;
    public LinearLayout selectContainer;
    public CheckBox selectCheckBox;
    public MarqueeTextView selectTitle;
    public TextView selectText;
    public TextView selectValueText;

    /**
     * Sets the content view first because findViewById searches only the activity's current view
     * tree, and before that call every lookup would return null. An id missing from
     * fragment_detail_list leaves its field null, and a view of another type under an id throws
     * ClassCastException at the cast.
     */
    public ItemDetailHolder(Activity activity) {
        activity.setContentView(R.layout.fragment_detail_list);

        topBar = (RelativeLayout) activity.findViewById(R.id.top_bar);

        backButton = (ImageButton) activity.findViewById(R.id.back_button);
        titleMarquee = (MarqueeTextView) activity.findViewById(R.id.title_marquee);
        titleIcon = (ImageView) activity.findViewById(R.id.title_icon);

        menuButton = (ImageButton) activity.findViewById(R.id.menu_button);
        menuIcon = (ImageView) activity.findViewById(R.id.menu_icon);
        menuText = (TextView) activity.findViewById(R.id.menu_text);

        // The list is looked up under search_hint_list_view, the same id SearchLayoutHolder uses
        // for its suggestion list, and each holder sees only the layout it set.
        listView = (ListView) activity.findViewById(R.id.search_hint_list_view);

        headerContainer = (RelativeLayout) activity.findViewById(R.id.head_container_item);
        headerIcon = (ImageView) activity.findViewById(R.id.head_container_item_icon);
        headerTitle = (MarqueeTextView) activity.findViewById(R.id.head_container_item_name);

        actionContainer = (LinearLayout) activity.findViewById(R.id.head_container_item_info);
        primaryButton = (Button) activity.findViewById(R.id.head_container_item_button);
        secondaryButton = (Button) activity.findViewById(R.id.head_container_item_button2);

        priceContainer = (LinearLayout) activity.findViewById(R.id.container_l);
        priceText = (TextView) activity.findViewById(R.id.price_l);
        originalPriceText = (TextView) activity.findViewById(R.id.price_origin_l);
        buyButton = (Button) activity.findViewById(R.id.button_g);
        stockText = (TextView) activity.findViewById(R.id.sales_leave);

        optionContainer = (RelativeLayout) activity.findViewById(R.id.gone_area);
        // Kept as a plain View, so any view type under break_line is accepted without a cast.
        divider = activity.findViewById(R.id.break_line);
        selectContainer = (LinearLayout) activity.findViewById(R.id.select_item);
        selectCheckBox = (CheckBox) activity.findViewById(R.id.select_item_icon);
        selectTitle = (MarqueeTextView) activity.findViewById(R.id.common_title);
        selectText = (TextView) activity.findViewById(R.id.seller_count);
        selectValueText = (TextView) activity.findViewById(R.id.select_info);
    }

}
