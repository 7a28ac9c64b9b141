/*
 * Serializable holder for a shop's name, its API and secret keys, and its Keeper and Guest
 * objects. It is set only through setters and does no JSON parsing of its own. Each getter returns
 * the value last given to its setter, or null before then.
 */
package com.dravotra.sft.fresh.model;

import java.io.Serializable;

public class ShopOwnerDetail implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String shop_name;
	private String api_key;
	private String secret_key;
	private Keeper keeper;
	private Guest guest;
	
	public ShopOwnerDetail() {
		
	}
	
	public String getApi_key() {
		return api_key;
	}

	public Guest getGuest() {
		return guest;
	}

	public Keeper getKeeper() {
		return keeper;
	}

	public String getSecret_key() {
		return secret_key;
	}

	public String getShop_name() {
		return shop_name;
	}

	public void setApi_key(String api_key) {
		this.api_key = api_key;
	}

	public void setGuest(Guest guest) {
		this.guest = guest;
	}

	public void setKeeper(Keeper keeper) {
		this.keeper = keeper;
	}

	public void setSecret_key(String secret_key) {
		this.secret_key = secret_key;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	@Override
	public String toString() {
		// Fields are printed in a different order from their declaration, with api_key first and
		// shop_name fourth.
		return "ShopOwnerDetail [api_key=" + api_key + ", secret_key="
				+ secret_key + ", keeper=" + keeper + ", shop_name="
				+ shop_name + ", guest=" + guest + "]";
	}
	
	

}
