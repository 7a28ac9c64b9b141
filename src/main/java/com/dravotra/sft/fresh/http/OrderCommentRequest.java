package com.dravotra.sft.fresh.http;

import android.content.Context;

import com.dravotra.sft.fresh.http.volley.ApiRequest;
import com.dravotra.sft.fresh.http.volley.RequestSigner;
import com.dravotra.sft.fresh.model.Order;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 订单评论的Request
 */
public class OrderCommentRequest extends ApiRequest {

	public enum Comment_Type {
		EXPRESS, PRODUCT
	}

	private String deviceId;

	private String lineItemId;

	private Comment_Type type;

	private float score;

	private String content;

	private Order order;

	private String apiKey;

	private Context context;

	/**
	 * type picks the endpoint; PRODUCT also needs lineItemId, and both types need setOrder before
	 * getPath.
	 */
	public OrderCommentRequest(Context context, Comment_Type type) {
		this.context = context;
		this.type = type;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setLineItemId(String lineItemId) {
		this.lineItemId = lineItemId;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getLineItemId() {
		return lineItemId;
	}

	public Comment_Type getCommentType() {
		return type;
	}

	@Override
	public String getPath() {
		// Without an order, getPath throws for either type; a null type gives an empty path.
		if (Comment_Type.PRODUCT == type) {
			return String.format("/orders/%1$s/line_items/%2$s/comments",
					order.getId(), lineItemId);
		} else if (Comment_Type.EXPRESS == type) {
			return String.format("/orders/%1$s/comments", order.getId());
		} else {
			return "";
		}
	}

	@Override
	public int getMethod() {
		return 1; // POST
	}

	@Override
	public Class<?> getResponseClass() {
		return OrderSubmitResponse.class;
	}

	@Override
	public String getCacheKey() {
		// Returns "" if building fails, for instance when no order was set.
		String args = "";
		try {
			List<String> paramString = new ArrayList<String>();
			JSONObject jsonObject = new JSONObject();
			JSONObject moveObject = new JSONObject();
			moveObject.put("score", score);
			// Empty content is left out of both the body and the signed list, so the two stay
			// alike.
			if (!StringUtils.isEmpty(content)) {
				moveObject.put("content", content);
			}

			jsonObject.put("device_id", deviceId);
			jsonObject.put("comment", moveObject);
			jsonObject.put("api_key", apiKey);
			paramString.add("api_key=" + apiKey);
			paramString.add("device_id=" + deviceId);
			// The score is signed as an int: 4.0 is signed as "score=4", while the body keeps the
			// float.
			paramString.add("score=" + (int) score);
			// The order id and line item id are signed, but they travel only in the path, not the
			// body.
			paramString.add("id=" + order.getId());
			if (!StringUtils.isEmpty(lineItemId)) {
				paramString.add("line_item_id=" + lineItemId);
			}
			if (!StringUtils.isEmpty(content)) {
				paramString.add("content=" + content);
			}
			jsonObject.put("sign", RequestSigner.sign(context, "POST", getPath(),paramString));
			args = jsonObject.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return args;
	}
}
