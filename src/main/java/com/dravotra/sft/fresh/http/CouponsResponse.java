/*
 * Parses the "coupons" array of a JSON body into Coupon objects. Each parse refills one list,
 * which getCoupons returns directly.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.Coupon;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponsResponse extends BaseResponse {
  
  private static final String TAG = CouponsResponse.class.getSimpleName();
  
  /**
   * Raw list holding Coupon. It is created once and cleared per parse, so the reference callers
   * keep stays current.
   */
  private List coupons = new ArrayList();


  @Override
  public void parseResponseBody() {
    if (StringUtils.isEmpty(getBody())) {
      Logger.warn(TAG, "parseResponseBody :: body is empty");
    } else {
      try {
        JSONObject body = new JSONObject(getBody());
        // Cleared only after the body parses, so malformed JSON keeps the earlier coupons. A
        // missing "coupons" key leaves the list empty.
        this.coupons.clear();
        JSONArray jsonCoupons = body.optJSONArray("coupons");
        if (jsonCoupons != null) {
          for (int i = 0; i < jsonCoupons.length(); i++) {
            // A non-object element yields null, which is passed to the Coupon constructor
            // unchanged.
            JSONObject jsonCoupon = jsonCoupons.optJSONObject(i);
            Coupon coupon = new Coupon(jsonCoupon);
            this.coupons.add(coupon);
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
        Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
      }
    }
  }
  
  
  public List getCoupons() {
    return this.coupons;
  }
}
