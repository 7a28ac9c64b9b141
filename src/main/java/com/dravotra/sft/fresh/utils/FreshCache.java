/*
 * Persists app data in two stores. The first is a private SharedPreferences file named
 * "fresh_cache", which holds raw strings, topic reactions and JSON arrays. The second is a SQLite
 * table `cache` from DatabaseHelper, which holds one Base64-encoded JSON object per key name along
 * with a write time. saveFreshObject, getFreshObjectByKey and queryFreshObjects form the table
 * layer, and the cart, wish-list and cached-product methods build prefixed key names on top of it,
 * merging quantities before writing. Each table method fetches its own database handle and closes
 * it in finally, so these methods run one after another rather than sharing a handle. Most errors
 * are caught and printed, and callers see a default, false or null instead of an exception.
 */
package com.dravotra.sft.fresh.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.dravotra.sft.fresh.address.DatabaseHelper;
import com.dravotra.sft.fresh.model.FreshObject;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.model.ProductProp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FreshCache {

	private static final String TAG = FreshCache.class.getSimpleName();	
	/**
	 * Writes data under key with commit, which blocks until the file is written; a failure is
	 * logged and swallowed, so callers get no signal.
	 */
	public static void saveCache(Context ctx,String key,String data){
		Logger.debug(TAG, "saveCache:"+key+","+data);
		SharedPreferences sp = ctx.getSharedPreferences("fresh_cache", Context.MODE_PRIVATE);
		try{
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(key, data);
			editor.commit();
		}catch (Exception e) {
			Logger.error(TAG, "saveCache "+e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns defaultValue when the key is absent or reading fails; for example, a non-string
	 * value stored under key makes getString throw, and the catch keeps defaultValue.
	 */
	public static String getCache(Context ctx,String key,String defaultValue){
		SharedPreferences sp = ctx.getSharedPreferences("fresh_cache", Context.MODE_PRIVATE);
		String value = defaultValue;
		try{
			Logger.debug(TAG, "getCache:"+key+","+sp.getString(key,defaultValue));
			value = sp.getString(key,defaultValue);
		}catch (Exception e) {
			Logger.error(TAG, "getCache "+e.getMessage());
			e.printStackTrace();
		}
		return value;
	}
	
	 /**
	  * Removes the table row whose keyname equals key exactly; it returns true whenever execSQL
	  * does not throw, even if no row matched.
	  */
	 public static boolean deleteCache(Context ctx, String key) {
	        boolean flag=false;
	        SQLiteDatabase db = DatabaseHelper.getInstance(ctx).getReadableDatabase();
	        try {
	            String sql = "delete from `cache` where `keyname`=?";
	            db.execSQL(sql, new Object[]{String.valueOf(key)});
	            flag=true;
	        } catch (Exception e) {
	            e.printStackTrace();
	            flag=false;
	        } finally {
	            if (null != db) {
	                db.close();
	            }
	        }
	        return flag;
	    }
	 
	 /**
	  * 清理某一前缀规则的keyname
	  */
	 public static void deleteCacheByPrefix(Context ctx, String keyNamePrefix) {
	        // Deletes every row whose keyname starts with the prefix. In LIKE an underscore
	        // matches any single character, so "13_CARTS" also matches key names such as
	        // "13XCARTS...".
	        SQLiteDatabase db = DatabaseHelper.getInstance(ctx).getReadableDatabase();
	        try {
	            String sql = "delete from `cache` where `keyname` like ?";
	            db.execSQL(sql, new Object[]{keyNamePrefix + "%"});
	        } catch (Exception e) {
	            e.printStackTrace();
	        } finally {
	            if (null != db) {
	                db.close();
	            }
	        }
	 }
	    /**
	     * 是否已经点赞的缓存key规则  
	     * 		点赞过:4_TOPIC_LIKE_DISLIKE_topic_id => like
	     *      踩过:4_TOPIC_LIKE_DISLIKE_topic_id => dislike
	     */
		public static void likeTopic(Context ctx,String topicId){
			// Stores "like" under the topic's reaction key and replaces any earlier value, so a
			// topic holds at most one reaction at a time.
			Logger.debug(TAG, "likeTopic:"+topicId);
			SharedPreferences sp = ctx.getSharedPreferences("fresh_cache", Context.MODE_PRIVATE);
			try{
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("4_TOPIC_LIKE_DISLIKE_"+topicId, "like");
				editor.commit();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		/**
		 * True only when the reaction key holds exactly "like"; a missing key reads as "" and
		 * gives false.
		 */
		public static boolean isTopicLiked(Context ctx,String topicId){
			boolean liked =false;
			SharedPreferences sp = ctx.getSharedPreferences("fresh_cache", Context.MODE_PRIVATE);
			try{
				String cache =sp.getString("4_TOPIC_LIKE_DISLIKE_"+topicId, "");
				if("like".equals(cache)){
					liked=true;
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			return liked;
		}
		/**
		 * Mirrors isTopicLiked but tests for "dislike" under the same key.
		 */
		public static boolean isTopicDisliked(Context ctx,String topicId){
			boolean disliked =false;
			SharedPreferences sp = ctx.getSharedPreferences("fresh_cache", Context.MODE_PRIVATE);
			try{
				String cache =sp.getString("4_TOPIC_LIKE_DISLIKE_"+topicId, "");
				if("dislike".equals(cache)){
					disliked=true;
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			return disliked;
		}
		/**
		 * Makes two separate preference reads and is true when either reaction is stored.
		 */
		public static boolean hasTopicReaction(Context ctx,String topicId){
			return isTopicDisliked(ctx, topicId) || isTopicLiked(ctx, topicId);
		}
		/**
		 * Removes the reaction key, so both isTopicLiked and isTopicDisliked return false
		 * afterwards; unlike the methods above it, this one has no catch.
		 */
		public static void clearTopicReaction(Context ctx,String topicId){
			SharedPreferences sp = ctx.getSharedPreferences("fresh_cache", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.remove("4_TOPIC_LIKE_DISLIKE_"+topicId);
			editor.commit();
		}
	    /**
	     * 保存FreshObject列表
	     */
	    public static void saveFreshObjectList(Context ctx,String key,List values){
	        // Serialises each element's json string into a JSON array and stores the array as one
	        // preference string. An element whose json fails to parse is skipped. A
	        // non-FreshObject element throws ClassCastException at the loop's cast, which reaches
	        // the outer catch, so nothing is saved.
	        SharedPreferences sp = ctx.getSharedPreferences("fresh_cache", Context.MODE_PRIVATE);
	        try{
	            JSONArray jsonArray = new JSONArray();
	            for(FreshObject itemFreshObject : (List<FreshObject>)values){
	                try{
	                    JSONObject jobject = new JSONObject(itemFreshObject.json);
	                    jsonArray.put(jobject);
	                }catch (Exception e) {
	                    e.printStackTrace();
	                }
	            }
	            
	            SharedPreferences.Editor editor = sp.edit();
	            editor.putString(key, jsonArray.toString());
	            editor.commit();
	            
	        }catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	    /**
	     * Rebuilds objects by instantiating clazz and calling initWithJson on each array element;
	     * clazz must be a FreshObject subclass with a public no-argument constructor. It returns
	     * null for a missing or empty key and for any failure, so one bad element discards the
	     * whole list; a stored "[]" gives an empty list.
	     */
	    public static List getFreshObjects(Context ctx,String key,Class clazz){
	        List freshObjects = null;
	        SharedPreferences sp = ctx.getSharedPreferences("fresh_cache", Context.MODE_PRIVATE);
	        try{
	            freshObjects = new ArrayList();
	            String skey=sp.getString(key, "");
	            Logger.debug(TAG,"getFreshObjects:"+skey);
	            if(StringUtils.isEmpty(skey)){
	                return null;
	            }else{
	                JSONArray rootJsonArray = new JSONArray(skey);
	                for(int i = 0 ; i < rootJsonArray.length();i++){
	                    FreshObject freshObject = (FreshObject)clazz.newInstance();
	                    freshObject.initWithJson(rootJsonArray.getJSONObject(i));
	                    freshObjects.add(freshObject);
	                }
	                return freshObjects;
	            }
	        }catch (Exception e) {
	            e.printStackTrace();
	        }
	        return null;

	    }
	    /**
	     * 查询缓存
	     * @param startMax 起始偏移
	     * @param pageSize 每页条数
	     */
	    public static List queryFreshObjects(Context ctx,String keyNamePrefix,Class clazz,int startMax,int pageSize){
	        // Pages through rows whose keyname starts with keyNamePrefix, newest update_time
	        // first. startMax and pageSize become SQLite's "limit offset,count", so 20,10 returns
	        // rows 21 to 30. Each keyvalue is Base64-decoded to UTF-8 JSON and loaded into a new
	        // clazz instance. A row that fails is skipped, while a failing query returns null.
	        ArrayList<FreshObject> freshObjects = null;
	        SQLiteDatabase db = DatabaseHelper.getInstance(ctx).getReadableDatabase();
	        try {
	            String sql = "select * from `cache` where `keyname` like ? order by `update_time` desc limit "+startMax+","+pageSize;
	            Cursor cursor = db.rawQuery(sql, new String[]{keyNamePrefix + "%"});
	            freshObjects = new ArrayList<FreshObject>();
	            while (cursor.moveToNext()) {
	                try{
	                    String keyValue = cursor.getString(cursor.getColumnIndex("keyvalue"));
	                    String keyValueString = new String(Base64.decode(keyValue.getBytes(), Base64.DEFAULT),"utf-8");
	                    JSONObject jsonObject = new JSONObject(keyValueString);
	                    FreshObject currentValue = (FreshObject)clazz.newInstance();
	                    currentValue.initWithJson(jsonObject);
	                    freshObjects.add(currentValue);
	                }catch (Exception e) {
	                    e.printStackTrace();
	                }
	            }
	            cursor.close();
	            return freshObjects;
	        } catch (Exception e) {
	            e.printStackTrace();
	            return null;
	        } finally {
	            if (null != db) {
	                db.close();
	            }
	        }
	    }
	    /**
	     * 保存单个freshObject
	     */
	    public static boolean saveFreshObject(Context ctx,String key,FreshObject freshObject){

	        // Upserts one object. The json string is Base64-encoded and either inserted with the
	        // current millis as its time or written over the existing row's keyvalue. An update
	        // leaves update_time unchanged, so queryFreshObjects orders entries by when they were
	        // first saved.
	        SQLiteDatabase db = DatabaseHelper.getInstance(ctx).getReadableDatabase();
	        boolean flag=false;
	        try {
	            String data = Base64.encodeToString(freshObject.json
	                    .getBytes(), Base64.DEFAULT);
	            Logger.info(TAG,
	                    "saveFreshObject,"+key+",keyValue:" + freshObject.json);
	            String sql1 = "select * from `cache` where `keyname`=?";
	            Cursor cursor = db.rawQuery(sql1, new String[]{String.valueOf(key)});
	            String sql = "";
	            Object[] bindArgs = null;
	            try {
	                // The insert binds key, encoded data and time positionally, so they must match
	                // the table's column order. A failed write is caught here, so the method still
	                // returns true once the lookup has run.
	                if (!cursor.moveToNext()) {
	                    sql = "insert into `cache` values(?,?,?) ";
	                    bindArgs = new Object[]{String.valueOf(key), data, String.valueOf(System.currentTimeMillis())};
	                } else {
	                    sql = "update `cache` set `keyvalue`=? where `keyname`=?";
	                    bindArgs = new Object[]{data, String.valueOf(key)};
	                }
	                db.execSQL(sql, bindArgs);
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	            cursor.close();
	            flag=true;
	        } catch (Exception e) {
	            e.printStackTrace();
	            flag=false;
	        } finally {
	            if (null != db) {
	                db.close();
	            }
	        }
	        return flag;
	    
	    }
	    /**
	     * 单个查询
	     */
	    public static FreshObject getFreshObjectByKey(Context ctx,String key,Class clazz){
	        // Reads the first row for key and decodes it the same way queryFreshObjects does. With
	        // no row, value stays empty, the JSON parse fails and the catch returns null, so null
	        // means the entry is missing or unreadable.
	        SQLiteDatabase db = DatabaseHelper.getInstance(ctx).getReadableDatabase();
	        FreshObject freshObject = null;
	        try {
	            String sql = "select * from `cache` where `keyname`=?";
	            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(key)});
	            String value = "";
	            if (cursor.moveToNext()) {
	                value = cursor.getString(cursor.getColumnIndex("keyvalue"));
	            }
	            
	            Logger.info(TAG, "getFreshObjectByKey :: value ="+value);
	            String keyValueString = new String(Base64.decode(value.getBytes(),
	                    Base64.DEFAULT), "utf-8");
	            Logger.info(TAG,
	                    "getFreshObjectByKey,"+key+",keyValue:" + keyValueString );
	            JSONObject jsonObj = new JSONObject(keyValueString);
	            freshObject = (FreshObject)clazz.newInstance();
	            freshObject.initWithJson(jsonObj);
	            cursor.close();
	            return freshObject;
	        } catch (Exception e) {
	            e.printStackTrace();
	            return null;
	        } finally {
	            if (null != db) {
	                db.close();
	            }
	        }
	    
	    }
	    /**
	     * 加入到心愿单
	     * 缓存key规则 14_PRODUCT_WANTTO_BUY_product_id_skuid => freshobject
	     */
	    public static void addProductsToWantToBuy(Context ctx,List products){
	        // Replaces the whole wish list: every row under the wish-list prefix is deleted first,
	        // then each product is stored under the prefix plus its id and SKU id. A product whose
	        // key is already stored gets its SKU quantity added to the incoming one, so a product
	        // appearing twice in the list with 2 and 3 is stored once with 5. A null list leaves
	        // the store untouched.
	        Logger.debug(TAG, "addProductsToWantToBuy:"+products);
	    	if(products !=null){
	    		deleteCacheByPrefix(ctx, "14_PRODUCT_WANTTO_BUY");
	            for(Product product : (List<Product>)products){
	                // Failures are caught per product, so one bad product does not stop the rest
	                // from being saved.
	                try{
	                    Product cache = (Product)getFreshObjectByKey(ctx,"14_PRODUCT_WANTTO_BUY"+product.getId()+product.getSku().getId(),Product.class);
	                    JSONObject productJsonObj = new JSONObject(product.json);
	                    JSONObject skuJsonObj = new JSONObject(product.getSku().json);
	                    if(cache !=null){
	                        int count = product.getSku().getQuantity();
	                        skuJsonObj.put("quantity", cache.getSku().getQuantity()+count);
	                    }
	                    productJsonObj.put("sku", skuJsonObj);
	                    Product wantToBuyProduct = new Product(productJsonObj);
	                    Logger.info(TAG, "addProductToWantToBuy:"+wantToBuyProduct.getSku().getQuantity());
	                    saveFreshObject(ctx,"14_PRODUCT_WANTTO_BUY"+product.getId()+product.getSku().getId(), wantToBuyProduct);
	                }catch (Exception e) {
	                    e.printStackTrace();
	                }
	            }
	    	}
	    }
	    /**
	     * 加入到心愿单
	     * 缓存key 14_PRODUCT_WANTTO_BUY_onlyone => freshobject
	     */
	    public static void addProductToWantToBuy(Context ctx,Product product){
	        // Keeps a single wish-list entry under the "_onlyone" key; the prefix delete runs
	        // first and removes the earlier wish-list rows before the new product is written.
	        Logger.debug(TAG, "addProductToWantToBuy:"+product.getSku().getQuantity());
	        deleteCacheByPrefix(ctx, "14_PRODUCT_WANTTO_BUY");
	        try{
	            Product cache = (Product)getFreshObjectByKey(ctx,"14_PRODUCT_WANTTO_BUY_onlyone",Product.class);
	            JSONObject productJsonObj = new JSONObject(product.json);
	            JSONObject skuJsonObj = new JSONObject(product.getSku().json);
	            if(cache !=null){
	                int count = product.getSku().getQuantity();
	                skuJsonObj.put("quantity", cache.getSku().getQuantity()+count);
	            }
	            productJsonObj.put("sku", skuJsonObj);
	            // Reassigning the parameter means the saved object is a new Product built from the
	            // merged JSON, not the caller's instance.
	            product = new Product(productJsonObj);
	            Logger.info(TAG, "addProductToWantToBuy:"+product.getSku().getQuantity());
	            saveFreshObject(ctx,"14_PRODUCT_WANTTO_BUY_onlyone", product);
	        }catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	    /**
	     * 获取心愿单
	     */
	    public static List getWantToBuyProducts(Context ctx){
	        // Loads all wish-list rows, with the page size 9999999 acting as no limit. It
	        // reattaches to each product a ProductProp built from its stored "sku" object, which
	        // carries the quantity written by the add methods. A failed query yields null, and a
	        // row whose rebuild fails is kept as loaded.
	        List<Product> wantToBuyProducts = queryFreshObjects(ctx, "14_PRODUCT_WANTTO_BUY", Product.class, 0, 9999999);
	        if(wantToBuyProducts !=null && wantToBuyProducts.size() > 0){
	            for(int i =0;i<wantToBuyProducts.size();i++){
	                try {
	                    Product itemProduct = wantToBuyProducts.get(i);
	                    JSONObject itemProductJson = new JSONObject(itemProduct.json);

	                    ProductProp sku=new ProductProp(itemProductJson.optJSONObject("sku"));
	                    itemProduct.setSku(sku);
	                    wantToBuyProducts.set(i, itemProduct);
	                } catch (Exception e) {
	                    e.printStackTrace();
	                }
	            }
	            
	        }
	        return wantToBuyProducts;
	    }
	    /**
	     * 加入到购物车
	     * 缓存key规则 13_CARTS_product_id_skuid => freshobject
	     */
	    public static void addOrUpdateProductToCart(Context ctx,Product product){
	    	// Adds to the cart under "13_CARTS" plus product id plus SKU id, summing with any
	    	// stored quantity; for example, 1 already in the cart plus 2 added stores 3.
	    	Logger.debug(TAG, "addOrUpdateProductToCart:"+product.getSku().getQuantity());
	    	//修改缓存数量的关键操作
	    	try{
                Product cache = (Product)getFreshObjectByKey(ctx,"13_CARTS"+product.getId()+product.getSku().getId(),Product.class);
                JSONObject productJsonObj = new JSONObject(product.json);
                JSONObject skuJsonObj = new JSONObject(product.getSku().json);
                if(cache !=null){
                    int count = product.getSku().getQuantity();
                    skuJsonObj.put("quantity", cache.getSku().getQuantity()+count);
                }
                productJsonObj.put("sku", skuJsonObj);
                product = new Product(productJsonObj);
                Logger.info(TAG, "addOrUpdateProductToCart:"+product.getSku().getQuantity());
                saveFreshObject(ctx,"13_CARTS"+product.getId()+product.getSku().getId(), product);
            }catch (Exception e) {
                e.printStackTrace();
            }	        
	        // The broadcast sits in its own try, so listeners are told of a change even when the
	        // save above failed.
	        try{
	            ctx.sendBroadcast(new Intent("ACTION_CART_PROUCTS_CHANGED"));
	        }catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	    
		/**
		 * 更新购物车中某产品的数量
		 */
		public static void updateProductInCart(Context ctx,Product product){
	    	// Sets the stored quantity to the product's own value instead of adding to it. It then
	    	// deletes the row when that quantity is zero or below, so a quantity of 0 is first
	    	// written and then removed. Listeners are notified in either case.
	    	Logger.debug(TAG, "updateProductFromCart:"+product.getSku().getQuantity());
	    	try{
	    		JSONObject productJsonObj = new JSONObject(product.json);
	    		JSONObject skuJsonObj = new JSONObject(product.getSku().json); 
	    		productJsonObj.put("sku", skuJsonObj);
	    		Product updatedProduct = new Product(productJsonObj);
	    		Logger.info(TAG, "updateProductFromCart:"+updatedProduct.getSku().getQuantity());
	    		saveFreshObject(ctx,"13_CARTS"+updatedProduct.getId()+updatedProduct.getSku().getId(), updatedProduct);
	    	}catch (Exception e) {
	    		e.printStackTrace();
	    	}
	    	if(product.getSku().getQuantity()<=0){
	    		//count<=0,直接清掉
	    		deleteCache(ctx, "13_CARTS"+product.getId()+product.getSku().getId());
	    	}
	        try{
	            ctx.sendBroadcast(new Intent("ACTION_CART_PROUCTS_CHANGED"));
	        }catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
		/**
		 * Uses the same loading and SKU reattachment as getWantToBuyProducts, but for the cart
		 * prefix.
		 */
		public static List getCartProducts(Context ctx){
	        List<Product> cartProducts = queryFreshObjects(ctx, "13_CARTS", Product.class, 0, 9999999);
	        if(cartProducts !=null && cartProducts.size() > 0){
	            for(int i =0;i<cartProducts.size();i++){
	                try {
	                    Product itemProduct = cartProducts.get(i);
	                    JSONObject itemProductJson = new JSONObject(itemProduct.json);

	                    ProductProp sku=new ProductProp(itemProductJson.optJSONObject("sku"));
	                    itemProduct.setSku(sku);
	                    cartProducts.set(i, itemProduct);
	                } catch (Exception e) {
	                    e.printStackTrace();
	                }
	            }    
	        }
			return cartProducts;
		}
		
		/**
		 * Totals SKU quantities over all cart rows; rows holding 2 and 3 give 5. It returns 0 when
		 * the cart is empty or the query fails, and a row whose SKU cannot be rebuilt adds
		 * nothing.
		 */
		public static int getCartQuantity(Context ctx){
	        int sum =0;
	        List<Product> cartProducts = queryFreshObjects(ctx, "13_CARTS", Product.class, 0, 9999999);
	        if(cartProducts !=null && cartProducts.size() > 0){
	            for(int i =0;i<cartProducts.size();i++){
	                try {
	                    Product itemProduct = cartProducts.get(i);
	                    JSONObject itemProductJson = new JSONObject(itemProduct.json);

	                    ProductProp sku=new ProductProp(itemProductJson.optJSONObject("sku"));
	                    itemProduct.setSku(sku);
	                    cartProducts.set(i, itemProduct);
	                    sum+=itemProduct.getSku().getQuantity();
	                } catch (Exception e) {
	                    e.printStackTrace();
	                }
	            }
	            
	        }
	        return sum;
	    }
		/**
		 * 获取有缓存的Product
		 */
		public static Product getCachedProduct(Context ctx,String productId){
			// Looks up the row keyed "9_PRODUCT_" plus productId. When none exists, itemProduct is
			// null, the dereference below throws and is caught, and null is returned.
			Product itemProduct =(Product)getFreshObjectByKey(ctx, "9_PRODUCT_"+productId, Product.class);
			try{
                JSONObject itemProductJson = new JSONObject(itemProduct.json);
                ProductProp sku=new ProductProp(itemProductJson.optJSONObject("sku"));
                itemProduct.setSku(sku);
			}catch (Exception ex) {
				ex.printStackTrace();
			}
			return itemProduct;
		}
}
