/*
 * Requests one shopping list by id, with the id put into the path.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class ShoppingListRequest extends ApiRequest {

    private String shoppingListId;

    @Override
    public String getPath() {
        // Id 3 gives /shopping_lists/3. An unset id is inserted as the text null.
        return String.format("/shopping_lists/%1$s", shoppingListId);
    }

    public void setShoppingListId(String shoppingListId){
        this.shoppingListId = shoppingListId;
    }

    @Override
    public Class getResponseClass() {
        return ShoppingListResponse.class;
    }

}
