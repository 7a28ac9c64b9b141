/*
 * Parses a JSON body holding a shopping_lists array into a list of ShoppingList objects, one per
 * array entry, kept in array order.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.model.ShoppingList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

public class ShoppingListsResponse extends BaseResponse {

    private static final String TAG = ShoppingListsResponse.class.getSimpleName();

    /**
     * Starts empty and stays empty when the body is empty, cannot be parsed, or has no
     * shopping_lists array.
     */
    private List shoppingLists = new ArrayList();

    @Override
    public void parseResponseBody() {
        if(StringUtils.isEmpty(getBody())){
            Logger.warn(TAG, "parseResponseBody :: body is empty");
            return;
        }else{
            try{
                JSONObject json = new JSONObject(getBody());
                // The list is cleared only after the body parses. A malformed body keeps the lists
                // from an earlier parse of this object, while a valid body replaces them.
                shoppingLists.clear();

                JSONArray jsonArray = json.optJSONArray("shopping_lists");
                if(jsonArray != null){
                    for(int i = 0; i < jsonArray.length(); i++){
                        // optJSONObject gives null for an entry that is not an object, and that
                        // null is passed to the ShoppingList constructor.
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        ShoppingList shoppingList = new ShoppingList(jsonObject);
                        shoppingLists.add(shoppingList);
                    }
                }

            }catch(JSONException e){
                e.printStackTrace();
                Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
            }
        }

    }

    /**
     * Returns the list held here, not a copy.
     */
    public List getShoppingLists() {
        return shoppingLists;
    }

}
