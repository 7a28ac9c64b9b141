/*
 * Supplies list rows for articles. getView reuses or inflates a row, keeps a MarqueeItemHolder in
 * the view's tag and hands it to bindArticle. bindArticle fills the image, title, reading count,
 * relative time and today marker, then attaches an ArticleClickListener that reads this adapter's
 * context. After setScreenWidth is given a positive width, getView also stretches the image to
 * full width with a height that keeps a 720:315 ratio.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.dravotra.sft.fresh.MarqueeItemHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.Article;
import com.dravotra.sft.fresh.model.FreshObject;
import com.dravotra.sft.fresh.utils.TimeUtils;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.Date;
import java.util.List;

public class ArticleListAdapter extends BaseAdapter {

    private List articles;
    /**
     * Package-visible so ArticleClickListener can start activities and log events with it.
     */
    Context context;

    /**
     * -1 means unknown; only positive values trigger the image resize in getView.
     */
    private int screenWidth = -1;

    public ArticleListAdapter(Context context, List articles) {
        this.context = context;
        this.articles = articles;
    }

    private void bindArticle(Article article, MarqueeItemHolder viewHolder) {
        DisplayImageOptions cacheOptions = DisplayOptionsFactory.memoryCacheOptions(R.drawable.default_image_480x315);
        ImageDisplayUtils.display(viewHolder.icon, article.getImg_url(), cacheOptions);

        viewHolder.titleMarquee.setText(article.getTitle());
        viewHolder.text5.setText(article.getReading_count() + "");

        // Quoted parts of the pattern are literal text, so only timestamps ending exactly in
        // "+08:00" fit it. The same date feeds both the relative time and the today check.
        Date date = TimeUtils.parseDate(article.getCreated_at(), "yyyy-MM-dd'T'HH:mm:ss'+'08:00");
        viewHolder.price.setText(TimeUtils.formatRelativeTime(date));

        // Set in both directions because a recycled row would otherwise keep the previous
        // article's marker.
        viewHolder.name.setVisibility(TimeUtils.isToday(date) ? View.VISIBLE : View.GONE);

        // A new listener is attached on every bind so that a recycled row opens the article it now
        // shows.
        viewHolder.image4.setOnClickListener(new ArticleClickListener(this, article));
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    @Override
    public int getCount() {
        return articles != null ? articles.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item is later cast to Article in bindArticle, so the list must hold only articles.
        FreshObject item = (FreshObject) articles.get(position);

        View view2 = convertView;
        MarqueeItemHolder viewHolder = null;
        if (null == view2) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view2 = inflater.inflate(R.layout.layout_photo_title_text_list2_item_view, null);

            viewHolder = new MarqueeItemHolder(view2);
            view2.setTag(viewHolder);
        } else
            viewHolder = (MarqueeItemHolder) view2.getTag();

        bindArticle((Article) item, viewHolder);

        if (screenWidth > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.icon.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // Integer arithmetic: a width of 1080 px gives 1080 * 315 = 340200, and 340200 / 720 =
            // 472 px, with the .5 dropped.
            layoutParams.height = screenWidth * 315 / 720;

            viewHolder.icon.setLayoutParams(layoutParams);
            viewHolder.icon.invalidate();
            viewHolder.root.invalidate();
        }

        return view2;
    }

}
