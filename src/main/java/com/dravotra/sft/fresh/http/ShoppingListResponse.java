/*
 * Parses a body that is a single JSON object into one ShoppingList, which getShoppingList returns.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.model.ShoppingList;

import org.json.JSONException;
import org.json.JSONObject;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

public class ShoppingListResponse extends BaseResponse {

    private static final String TAG = ShoppingListResponse.class.getSimpleName();

    /**
     * Null until a non-empty, valid JSON body has been parsed. An empty or malformed body leaves
     * it unset.
     */
    private ShoppingList shoppingList;

    @Override
    public void parseResponseBody() {
        if(StringUtils.isEmpty(getBody())){
            Logger.warn(TAG, "parseResponseBody :: body is empty");
            return;
        }else{
            try{
                JSONObject json = new JSONObject(getBody());
                shoppingList = new ShoppingList(json);
            }catch(JSONException e){
                // JSON errors are logged and not rethrown, so a null result from getShoppingList
                // is how a caller detects failure.
                e.printStackTrace();
                Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
            }
        }

    }

    public ShoppingList getShoppingList() {
        return shoppingList;
    }

}
