package com.dravotra.sft.fresh;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.http.ArticleRequest;
import com.dravotra.sft.fresh.http.ArticleResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestQueueHolder;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.Article;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.CipherUtils;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;

import java.util.HashMap;

public class ArticleDetailActivity extends BaseActivity implements View.OnClickListener, VoListener {
	/**
	 * Used both as the log tag and as the request tag that onStop cancels by.
	 */
	static final String TAG3 = ArticleDetailActivity.class.getSimpleName();
	ArticleDetailViewHolder binding;
	Article article;
	Context context;
	/**
	 * The copy stored in FreshCache under the favorite key plus the article id. Non-null means the
	 * article is a favorite. onClick reads it again from storage on every menu tap.
	 */
	private Article favoriteArticle;

	private boolean fromNotification = false;
	/**
	 * True from the moment a request is sent until onRequestFinished runs. onRestart reads it.
	 */
	private boolean requestPending = false;

	/**
	 * When a cached favorite with a body exists, it is shown before any network reply, and the
	 * later response may overwrite it. Without a cached body, the empty text stays visible until
	 * the response arrives.
	 */
	void loadArticle(String article_id) {
		binding.menuButton.setVisibility(View.INVISIBLE);
		binding.contentWebView.setVisibility(View.VISIBLE);
		binding.loadingLayout.setVisibility(View.GONE);

		// load from local cache firstly
		if(favoriteArticle != null && !TextUtils.isEmpty(favoriteArticle.getBody())){
			article.setBody(favoriteArticle.getBody());
			article.setTitle(favoriteArticle.getTitle());
			binding.titleView.setText(favoriteArticle.getTitle());
			binding.menuButton.setVisibility(View.VISIBLE);
			binding.contentWebView.loadDataWithBaseURL(com.dravotra.sft.fresh.http.volley.VoServerConfig.resolve("http://api.store.example/v2"), favoriteArticle.getBody(), "text/html",
					"UTF-8", null);
			binding.emptyText.setVisibility(View.GONE);
		}else{
			binding.emptyText.setVisibility(View.VISIBLE);
		}


		ArticleRequest pr = new ArticleRequest();
		pr.setArticleId(article_id);
		pr.setTag(TAG3);
		pr.setCacheable(true);
		// This is set before sending, so a stop that cancels the request leaves it true.
		requestPending = true;
		RequestSender.send(context, pr, this);
	}

	private void initActionBar() {
		binding.backButton.setVisibility(View.VISIBLE);
		binding.backButton.setOnClickListener(this);
		binding.titleView.setText("\u5b9d\u5178\u8be6\u60c5");
		binding.menuButton.setOnClickListener(this);
		binding.menuButton.setVisibility(View.VISIBLE);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@TargetApi(11)
	private void initWebView() {
		binding.contentWebView.getSettings().setJavaScriptEnabled(true); // 设置js可用
		binding.contentWebView.setWebViewClient(new ArticleDetailWebClient(this));
		binding.contentWebView.setWebChromeClient(new ArticleDetailChromeClient(this));
		binding.contentWebView.setBackgroundColor(0);
		// Exposes this activity to page scripts under the name "adultshop". Only the
		// @JavascriptInterface method openProduct is reachable from the page.
		binding.contentWebView.addJavascriptInterface(this, "adultshop");

		// Parsing the SDK version string can throw. The error is only logged, and the WebView then
		// keeps its default layer type.
		try {

			// Android sdk-11 | 3.0
			if (Integer.parseInt(DeviceUtils.getSdkVersion()) >= 11) {
				Logger.debug(TAG3, " initWebView :: mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE....");
				binding.contentWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
		} catch (Exception e) {
			Logger.error(TAG3, "onCreate :: error to get sdk version....");
		}

		binding.contentWebView.setDownloadListener(new WebDownloadListener(this));
	}

	@Override
	public void onRequestFinished(BaseResponse resp) {
		// Cleared first, so that any delivered response, success or failure, is not sent again by
		// onRestart.
		requestPending = false;

		Logger.info(TAG3, "onResponse :: response = " + resp);
		binding.emptyText.setVisibility(View.GONE);
		binding.contentWebView.setVisibility(View.VISIBLE);
		binding.loadingLayout.setVisibility(View.GONE);
		// A successful response with a null article changes nothing beyond the visibility resets
		// above.
		if (resp != null && resp instanceof ArticleResponse && resp.getResultType() == ResultType.SUCCESS) {
			ArticleResponse response = (ArticleResponse) resp;
			if (response.getArticle() != null) {
				article = response.getArticle();
				binding.menuButton.setVisibility(View.VISIBLE);
				binding.titleView.setText(article.getTitle());
				binding.contentWebView.loadDataWithBaseURL(com.dravotra.sft.fresh.http.volley.VoServerConfig.resolve("http://api.store.example/v2"), response.getArticle().getBody(), "text/html",
						"UTF-8", null);
			}
		}else{

			// On failure, a cached favorite body is shown instead of an error, so saved articles
			// still open offline.
			if(favoriteArticle != null && !TextUtils.isEmpty(favoriteArticle.getBody())){
				article.setBody(favoriteArticle.getBody());
				article.setTitle(favoriteArticle.getTitle());
				binding.titleView.setText(favoriteArticle.getTitle());
				binding.contentWebView.loadDataWithBaseURL(com.dravotra.sft.fresh.http.volley.VoServerConfig.resolve("http://api.store.example/v2"), favoriteArticle.getBody(), "text/html",
						"UTF-8", null);
				binding.menuButton.setVisibility(View.VISIBLE);
			}else {
				binding.contentWebView.setVisibility(View.GONE);
				binding.loadingLayout.setVisibility(View.VISIBLE);

				Toast.makeText(context, R.string.failed_to_respond_no_network, Toast.LENGTH_SHORT).show();

				// NO_NETWORK gets the reconnect message. Every other failure, including a null
				// response, gets the generic failure message.
				if(resp != null && resp.getResultType() == ResultType.NO_NETWORK){
					binding.loadingIcon.setImageResource(R.drawable.no_network_bg);
					binding.loadingText.setText(R.string.toast_reconnect);
				}else{
					binding.loadingIcon.setImageResource(R.drawable.failed_to_response);
					binding.loadingText.setText(R.string.failed_to_respond_short);
				}
			}



		}
	}

	@Override
	public void finish() {
		// When the activity was opened from a notification, MainActivity is started with CLEAR_TOP
		// after finishing. Closing the article then lands on the main screen instead of leaving
		// the app.
		super.finish();
		if (fromNotification) {
			Intent intent = new Intent();
			intent.setClass(context, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ActivityNavigator.startActivityWithTransition(context, intent);
		}
	}

	@Override
	public void onClick(View v) {
		// Toggles the favorite. If a cached copy exists it is deleted and the icon becomes "add";
		// otherwise the current article is saved and the icon becomes "remove". Re-reading storage
		// on each tap keeps the icon in step with what is stored.
		if (v.getId() == binding.menuButton.getId()) {

			HashMap map = null;

			favoriteArticle = (Article) FreshCache.getFreshObjectByKey(this, "19_FAVORITE_ARTICLE_" + article.getId(), Article.class);

			if(favoriteArticle != null){

				FreshCache.deleteCache(this, "19_FAVORITE_ARTICLE_" + article.getId());
				binding.menuButton.setImageResource(R.drawable.icon_favorite_add);
			}else{

				// An article without a title is treated as not yet loaded, so it is neither
				// tracked nor saved.
				if(article == null || article.getTitle() == null) return;

				map = new HashMap<String, String>();
				map.put("article_id", article.getId());
				AnalyticsHolder.getService().trackEventWithParams(context, "from_articledetail_addfav", map);

				FreshCache.saveFreshObject(this, "19_FAVORITE_ARTICLE_" + article.getId(), article);

				binding.menuButton.setImageResource(R.drawable.icon_favorite_remove);
			}

		} else if (v.getId() == binding.backButton.getId()) {
			ActivityNavigator.finishActivity(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.debug(TAG3, "onCreate ::");
		super.onCreate(savedInstanceState);
		context = this;
		binding = new ArticleDetailViewHolder(this);

		Uri uri = getIntent().getData();
		Uri uriPattern = Uri.parse("view://article");

		if (uri != null) {

			// Only the scheme is compared, so any URI with the "view" scheme is accepted whatever
			// its host.
			if (uri.getScheme().equals(uriPattern.getScheme())) {

				String id = uri.getQueryParameter("id");

				article = new Article();
				article.setId(id);

				// ids that are not 32 characters long are decoded first
				if (id.length() != 32) {

					// A 32-character id is used unchanged. Any other length, for example 8
					// characters, is passed through CipherUtils, and the result replaces the id
					// and is reported to analytics.
					String decodeId = CipherUtils.cipherWithKeyOne(id);
					article.setId(decodeId);
					HashMap map = new HashMap();
					map.put("article_id", "" + article.getId());
					AnalyticsHolder.getService().trackEventWithParams(context, "from_im_to_articledetail", map);
				}
			}
		}

		// Used when there is no intent data or the scheme did not match.
		if (article == null) {
			article = (Article) getIntent().getSerializableExtra("article");
		}

		fromNotification = getIntent().getBooleanExtra("from_notification", false);

		initActionBar();
		initWebView();

		favoriteArticle = (Article) FreshCache.getFreshObjectByKey(this, "19_FAVORITE_ARTICLE_" + article.getId(), Article.class);

		// Icon states: a cached favorite gets the "remove" icon. Otherwise the "add" icon appears
		// only when article.json is non-null, and the button is hidden when it is null.
		if (favoriteArticle != null) {
			binding.menuButton.setVisibility(View.VISIBLE);
			binding.menuButton.setImageResource(R.drawable.icon_favorite_remove);
		} else {
			if(article.json != null){
				binding.menuButton.setVisibility(View.VISIBLE);
				binding.menuButton.setImageResource(R.drawable.icon_favorite_add);
			}else{
				binding.menuButton.setVisibility(View.GONE);
			}
		}

		if(article != null && article.getTitle() != null){
			binding.titleView.setText(article.getTitle());
		}
		loadArticle(article.getId());

		binding.loadingLayout.setOnClickListener(new ArticleFavoriteClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		com.umeng.a.b.c.b(this, DeviceUtils.getMetaData(this, "aihuo_api_key"),
				DeviceUtils.getMetaData(this, "UMENG_CHANNEL"));
		com.umeng.a.b.c.c(this, DeviceUtils.getMetaData(this, "aihuo_api_key"),
				DeviceUtils.getMetaData(this, "UMENG_CHANNEL"));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean back = false;
		// Back goes through ActivityNavigator.finishActivity instead of the default handling.
		// Returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActivityNavigator.finishActivity(this);
			back = true;
		} else {
			back = super.onKeyDown(keyCode, event);
		}
		return back;
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHolder.getService().onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHolder.getService().onResume(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// send again the request that onStop cancelled before it finished
		if (requestPending) {
			loadArticle(article.getId());
		}
	}

	@Override
	protected void onStop() {

		// This cancels any request still in flight under TAG3 before stopping, leaving
		// requestPending true for onRestart to act on.
		RequestQueueHolder.getRequestQueue().cancelAll(TAG3);
		super.onStop();
	}

	@JavascriptInterface
	public boolean openProduct(String product_id) {
		boolean ret = false;
		if (TextUtils.isEmpty(product_id)) {
			ret = true;
			Logger.warn(TAG3, " openProduct :: product_id is empty");
		} else {
			Logger.info(TAG3, "openProduct :: product_id= " + product_id);
			Product p = new Product();
			p.setId(product_id);

			Intent intent = new Intent(this, ProductDetailActivity.class);

			intent.putExtra("product", p);
			ActivityNavigator.startActivityWithTransition(context, intent);
		}

		return ret;
	}
}
