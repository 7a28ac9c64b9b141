/*
 * Parses the "articles" array of a JSON body into Article objects. Each parse replaces the
 * contents of one list, and getArticles hands that same list out.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.Article;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticlesResponse extends BaseResponse {
  
  private static final String TAG = ArticlesResponse.class.getSimpleName();
  
  /**
   * The list is created once and only cleared afterwards, so a reference held by a caller sees
   * each new parse.
   */
  private List<Article> articles = new ArrayList<Article>();


  @Override
  public void parseResponseBody() {
    if (StringUtils.isEmpty(getBody())) {
      Logger.warn(TAG, "parseResponseBody :: body is empty");
    } else {
      try {
        JSONObject body = new JSONObject(getBody());
        // Clearing happens only after the body parses, so malformed JSON keeps the previous
        // articles. A missing "articles" key leaves the list empty.
        this.articles.clear();
        JSONArray jsonArticles = body.optJSONArray("articles");
        if (jsonArticles != null) {
          for (int i = 0; i < jsonArticles.length(); i++) {
            // A non-object element yields null, which is passed to the Article constructor as is.
            JSONObject jasonArticle = jsonArticles.optJSONObject(i);
            Article article = new Article(jasonArticle);
            this.articles.add(article);
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
        Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
      }
    }
  }
  
  
  public List<Article> getArticles() {
    return articles;
  }
}
