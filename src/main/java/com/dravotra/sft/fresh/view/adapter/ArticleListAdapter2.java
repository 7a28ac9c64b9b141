/*
 * List adapter that shows articles as cells with an image, title, reading count, relative time and
 * a today badge. getView reuses a row only when its tag is an ArticleViewHolder; otherwise it
 * inflates a new cell and tags it. bindArticle then fills the holder and attaches the listener
 * that opens the detail screen. When a screen width has been given through setScreenWidth, the
 * image height is recomputed to keep a 720:315 ratio.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.dravotra.sft.fresh.ArticleViewHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.Article;
import com.dravotra.sft.fresh.utils.TimeUtils;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.Date;
import java.util.List;

public class ArticleListAdapter2 extends BaseAdapter {
	
	Context context;
	/**
	 * Raw list expected to hold Article objects, since getView casts each item; a null list is
	 * reported as empty by getCount.
	 */
	private List articles;

    // 屏幕宽度
    private int screenWidth = 0;

	public ArticleListAdapter2(Context context, List articles) {
		this.context = context;
		this.articles = articles;
	}
	
	private void bindArticle(Article article, ArticleViewHolder holder) {
        ImageDisplayUtils.display(holder.avatarImage, article.getImg_url(), DisplayOptionsFactory.memoryCacheOptions(R.drawable.default_image_480x315));

        holder.titleMarquee.setText(article.getTitle());
        holder.bottomSubtext.setText("" + article.getReading_count());
        holder.rightText.setText("" + article.getReading_count());

        // The pattern matches timestamps ending in the literal text +08:00; the offset is matched
        // as fixed characters, not read as a time zone.
        Date articleDate = TimeUtils.parseDate(article.getCreated_at(), "yyyy-MM-dd'T'HH:mm:ss'+'08:00");
        holder.subtitleText.setText(TimeUtils.formatRelativeTime(articleDate));
        boolean isToday = TimeUtils.isToday(articleDate);
        // GONE rather than INVISIBLE, so the badge takes no space on articles from other days.
        holder.nameText.setVisibility(isToday ? View.VISIBLE : View.GONE);

        // Only the close icon view gets the listener that opens the detail screen.
        holder.closeIcon.setOnClickListener(new ArticleClickListener2(this, article));
	}
	
	public void setScreenWidth(int width){
        screenWidth = width;
	}
	
	/**
	 * Swaps the list reference without notifying; the caller must call notifyDataSetChanged for
	 * the change to show.
	 */
	public void setArticles(List articles) {
		this.articles = articles;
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
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleViewHolder holder;
		if (convertView != null
				&& convertView.getTag() != null
				&& convertView.getTag() instanceof ArticleViewHolder) {
						
			holder = (ArticleViewHolder) convertView.getTag();
			
		} else {

            convertView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.article_cell_2_fragment, null);
			
			holder = new ArticleViewHolder(convertView);
			convertView.setTag(holder);
		}
						
		bindArticle((Article)getItem(position), holder);

        // Zero means no width was set, and the image keeps the size from its layout.
        if (screenWidth > 0) {
            // keep the image at a 720x315 aspect ratio
            LinearLayout.LayoutParams iP = (LinearLayout.LayoutParams)holder.avatarImage.getLayoutParams();
            iP.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // Integer math, e.g. a width of 1080 gives 1080 * 315 / 720 = 472 (472.5 truncated).
            iP.height = screenWidth * 315 / 720;
            holder.avatarImage.setLayoutParams(iP);
            holder.avatarImage.invalidate();

            holder.rootLayout.invalidate();
        }

		return convertView;
	}


}
