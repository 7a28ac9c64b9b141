/*
 * Fetches one article at "/articles/<id>" with method code 0. ArticleResponse turns the reply into
 * an Article.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class ArticleRequest extends ApiRequest {
  
  private String articleId;
  
  
  @Override
  public String getPath() {
    // An unset articleId formats as "/articles/null".
    String path = String.format("/articles/%1$s", this.articleId);
    return path;
  }
  
  
  public void setArticleId(String articleId) {
    this.articleId = articleId;
  }
  
  
  @Override
  public int getMethod() {
    return 0;
  }
  
  
  @Override
  public Class getResponseClass() {
    return ArticleResponse.class;
  }
}
