package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.model.Banner;
import com.dravotra.sft.fresh.model.Category;
import com.dravotra.sft.fresh.model.HomeBrand;
import com.dravotra.sft.fresh.model.HomeMenu;
import com.dravotra.sft.fresh.model.HomeSection;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeResponse extends BaseResponse {
	private static final String TAG = HomeResponse.class.getSimpleName();

	private List<Category> categories;
	private List<Banner> banners;
	private List<HomeMenu> menus;
	private List<HomeSection> sections;
	private List<HomeBrand> brands;

	/**
	 * The lists are created here and never reassigned, so the getters never return null.
	 */
	public HomeResponse() {
		categories = new ArrayList<Category>();
		menus = new ArrayList<HomeMenu>();
		banners = new ArrayList<Banner>();
		sections = new ArrayList<HomeSection>();
		brands = new ArrayList<HomeBrand>();
	}

	@Override
	public void parseResponseBody() {
		if (StringUtils.isEmpty(getBody())) {
			Logger.warn(TAG, "parseResponseBody :: body is empty");
		} else {
			try {
				JSONObject jsonObject = new JSONObject(getBody());
				// Lists are cleared only once the body parses as JSON; an empty or invalid body
				// keeps what an earlier parse left.
				categories.clear();
				banners.clear();
				menus.clear();
				sections.clear();
				brands.clear();

				// A missing array leaves its list empty.
				JSONArray banner_array = jsonObject.optJSONArray("banners");
				if (banner_array != null) {
					for (int i = 0; i < banner_array.length(); i++) {
						// optJSONObject returns null for an entry that is not an object, and that
						// null goes to the constructor.
						JSONObject banner_object = banner_array.optJSONObject(i);
						Banner banner = new Banner(banner_object);
						banners.add(banner);
					}
				}
				JSONArray catetory_array = jsonObject.optJSONArray("categories");
				if (catetory_array != null) {
					for (int i = 0; i < catetory_array.length(); i++) {
						JSONObject category_object = catetory_array.optJSONObject(i);
						Category category = new Category(category_object);
						categories.add(category);
					}
				}

				// Menus come from the "submenus" key.
				JSONArray menu_array = jsonObject.optJSONArray("submenus");
				if (menu_array != null) {
					for (int i = 0; i < menu_array.length(); i++) {
						JSONObject menu_object = menu_array.optJSONObject(i);
						HomeMenu menu = new HomeMenu(menu_object);
						menus.add(menu);
					}
				}

				JSONArray section_array = jsonObject.optJSONArray("sections");
				if (section_array != null) {
					for (int i = 0; i < section_array.length(); i++) {
						JSONObject menu_object = section_array.optJSONObject(i);
						HomeSection section = new HomeSection(menu_object);
						sections.add(section);
					}
				}

				JSONArray brand_array = jsonObject.optJSONArray("brands");
				if (brand_array != null) {
					Logger.info(TAG, "brand size:"+brand_array.length());
					for (int i = 0; i < brand_array.length(); i++) {
						JSONObject menu_object = brand_array.optJSONObject(i);
						HomeBrand brand = new HomeBrand(menu_object);
						brands.add(brand);
					}
				}

			} catch (JSONException e) {
				// If this is thrown after clearing, lists read so far keep their items and the
				// later ones stay empty.
				e.printStackTrace();
				Logger.error(TAG, "parseResponseBody :: JSONException Error => " + e.getMessage());
			}
		}
	}

	public List<Category> getCategories() {
		return categories;
	}

	public List<Banner> getBanners() {
		return banners;
	}

	public List<HomeSection> getSections() {
		return sections;
	}

	public List<HomeMenu> getMenus() {
		return menus;
	}

	public List<HomeBrand> getBrands() {
		return brands;
	}
}
