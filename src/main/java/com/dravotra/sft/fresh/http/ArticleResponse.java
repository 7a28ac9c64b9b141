/*
 * Treats the whole JSON body as one Article and exposes it through getArticle.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.Article;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleResponse extends BaseResponse {
  
  private static final String TAG = ArticleResponse.class.getSimpleName();
  
  private Article article;


  @Override
  public void parseResponseBody() {
    // An empty body or a JSONException leaves article null, so getArticle can return null. The
    // exception is only logged.
    if (StringUtils.isEmpty(getBody())) {
      Logger.warn(TAG, "parseResponseBody :: body is empty");
    } else {
      try {
        JSONObject jsonArticle = new JSONObject(getBody());
        // The top-level object is the article itself, not a field inside a wrapper.
        article = new Article(jsonArticle);
      } catch (JSONException e) {
        e.printStackTrace();
        Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
      }
    }
  }
  
  
  public Article getArticle() {
    return article;
  }
}
