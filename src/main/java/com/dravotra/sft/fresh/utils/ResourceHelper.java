/*
 * Looks up resource ids by name through reflection on the generated R inner classes of a fixed
 * base package. The first getInstance call runs the private constructor, which loads each R$ class
 * into a static field; later calls reuse that instance and those fields. The public getters pass
 * the matching class and a field name to getResourceId, or read a styleable int array directly.
 * Failed lookups are logged.
 */
package com.dravotra.sft.fresh.utils;

import android.content.Context;

public class ResourceHelper {
	private static final String TAG = ResourceHelper.class.getName();

	private static ResourceHelper instance = null;

	private static String basePackage = "com.dravotra.sft.fresh";

	/**
	 * Each stays null if the constructor cannot load its R$ class; lookups against a null class
	 * then throw IllegalArgumentException.
	 */
	private static Class animClass = null;
	private static Class arrayClass = null;
	private static Class attrClass = null;
	private static Class colorClass = null;
	private static Class dimenClass = null;
	private static Class drawableClass = null;
	private static Class idClass = null;
	private static Class layoutClass = null;
	private static Class rawClass = null;
	private static Class stringClass = null;
	private static Class styleClass = null;
	private static Class styleableClass = null;

	/**
	 * Each class is loaded in its own try block, so one missing resource type only logs a message
	 * and does not stop the others from loading.
	 */
	private ResourceHelper(String apack) {
	    
		try {
			animClass = Class.forName(apack+".R$anim");
		}catch (ClassNotFoundException e) {
			Logger.debug(TAG, e.getMessage());
		}
		try {
			arrayClass = Class.forName(apack+".R$array");
		}catch (ClassNotFoundException e) {
			Logger.debug(TAG, e.getMessage());
		}
		try {
			attrClass = Class.forName(apack+".R$attr");
		}catch (ClassNotFoundException e) {
			Logger.debug(TAG, e.getMessage());
		}
		try {
			colorClass = Class.forName(apack+".R$color");
		}catch (ClassNotFoundException e) {
			Logger.debug(TAG, e.getMessage());
		}
		try {
			dimenClass = Class.forName(apack+".R$dimen");
		}catch (ClassNotFoundException e) {
			Logger.debug(TAG, e.getMessage());
		}
		try {
			drawableClass = Class.forName(apack+".R$drawable");
		}catch (ClassNotFoundException e) {
			Logger.debug(TAG, e.getMessage());
		}
		try {
			idClass = Class.forName(apack+".R$id");
		}catch (ClassNotFoundException e) {
			Logger.debug(TAG, e.getMessage());
		}
		try {
			layoutClass = Class.forName(apack+".R$layout");
		}catch (ClassNotFoundException e) {
			Logger.debug(TAG, e.getMessage());
		}
		try {
			rawClass = Class.forName(apack+".R$raw");
		}catch (ClassNotFoundException e) {
			Logger.debug(TAG, e.getMessage());
		}
		try {
			stringClass = Class.forName(apack+".R$string");
		}catch (ClassNotFoundException e) {
			Logger.debug(TAG, e.getMessage());
		}
		try {
			styleClass = Class.forName(apack+".R$style");
		}catch (ClassNotFoundException e) {
			Logger.debug(TAG, e.getMessage());
		}
		try {
			styleableClass = Class.forName(apack+".R$styleable");
		}catch (ClassNotFoundException e) {
			Logger.debug(TAG, e.getMessage());
		}
		}

	/**
	 * Throws when the class was never loaded, but returns -1 when the class exists and the field
	 * does not, so callers need to check for -1.
	 */
	private int getResourceId(Class resClass, String field) {
		if (resClass == null) {
			Logger.debug(TAG, "getRes(" + null + "," + field + ")");
			throw new IllegalArgumentException(
					"ResClass is not initialized. Please make sure you have added neccessary resources."
							+ " Also make sure you have " + basePackage
							+ ".R$* configured in obfuscation. field=" + field);
		}
		int id = -1;
		try {
			// R fields are static, so the object passed to getInt is ignored and the field's own
			// value is read.
			id = resClass.getField(field).getInt(field);
		} catch (Exception e) {
			Logger.debug(TAG, "getRes(" + resClass.getName() + ", " + field + ")");
			Logger.debug(TAG, "Error getting resource. Make sure you have copied all resources (res/) from SDK to your project. ");
			Logger.debug(TAG, e.getMessage());
		}
		return id;
	}

	/**
	 * Synchronized so that concurrent first calls build only one instance; the context is read
	 * only when basePackage is null.
	 */
	public static synchronized ResourceHelper getInstance(Context aContext) {
		if (instance == null) {
			// basePackage starts non-null, so the R classes come from "com.dravotra.sft.fresh" even
			// when the context's package differs.
			basePackage = basePackage != null ? basePackage : aContext.getPackageName();
			instance = new ResourceHelper(basePackage);
		}
		return instance;
	}

	
	public int getArrayId(String aArrayName) {
		return getResourceId(arrayClass, aArrayName);
	}


	public int getDrawableId(String aDrawableName) {
		return getResourceId(drawableClass, aDrawableName);
	}
	
	public int getStringId(String aStringId) {
		return getResourceId(stringClass, aStringId);
	}


	/**
	 * Same lookup for int-array fields: a missing styleable class throws, while a missing field is
	 * logged and gives null.
	 */
	public  int[] getStyleableIds(final String aFieldName) {
		Class resClass = styleableClass;
		if (resClass == null) {
			Logger.debug(TAG, "getRes(" + null + "," + aFieldName + ")");
			throw new IllegalArgumentException(
					"ResClass is not initialized. Please make sure you have added neccessary resources."
							+ " Also make sure you have " + basePackage
							+ ".R$* configured in obfuscation. field="
							+ aFieldName);
		}
		int[] ids = null;
		try {
			ids = (int[])(resClass.getField(aFieldName).get(aFieldName));
		} catch (Exception e) {
			Logger.debug(TAG, "getRes(" + resClass.getName() + ", " + aFieldName + ")");
			Logger.debug(TAG, "Error getting resource. Make sure you have copied all resources (res/) from SDK to your project. ");
			Logger.debug(TAG, e.getMessage());
		}
		return ids;
	}

	
}
