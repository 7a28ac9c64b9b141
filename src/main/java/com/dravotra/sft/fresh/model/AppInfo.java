/*
 * Holds one installed application's name, package name, version, first-install time and a
 * user-installed flag. The JSON constructor hands the object to the inherited initWithJson, and
 * initParamWithJsonAndKey fills one field for each key it recognizes. toJsonObject writes the
 * fields back out as a new JSONObject. isUserApp has no JSON key, so only setUserApp changes it.
 */
package com.dravotra.sft.fresh.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @Description: 存储应用（用户安装的）信息
 */
public class AppInfo extends FreshObject {

	private static final long serialVersionUID = 1L;
	private String appName;// 应用名称
	private String appVersion;// 应用版本号
	private long firstInstallTime;// 首次安装的时间
	private String packageName;// 应用包名
	/**
	 * Defaults to false; no JSON key sets it and toJsonObject does not write it.
	 */
	private boolean isUserApp;// 是否是用户安装的应用 true 用户安装的 否则，android 系统默认

	public AppInfo() {

	}

	public AppInfo(JSONObject jsonObject) {
		super.initWithJson(jsonObject);
	}

	public String getAppName() {
		return appName;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public long getFirstInstallTime() {
		return firstInstallTime;
	}

	public String getPackageName() {
		return packageName;
	}

	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key) throws JSONException {

		// Keys other than these four are ignored. getString and getLong throw JSONException when
		// the value cannot be converted, and that exception goes to the caller.
		if ("name".equals(key)) {
			setAppName(jsonObject.getString(key));
		} else if ("pkgname".equals(key)) {
			setPackageName(jsonObject.getString(key));
		} else if ("version".equals(key)) {
			setAppVersion(jsonObject.getString(key));
		} else if ("first_install_time".equals(key)) {
			setFirstInstallTime(jsonObject.getLong(key));
		}

	}

	public boolean isUserApp() {
		return isUserApp;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setFirstInstallTime(long firstInstallTime) {
		this.firstInstallTime = firstInstallTime;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setUserApp(boolean isUserApp) {
		this.isUserApp = isUserApp;
	}

	public JSONObject toJsonObject() {

		JSONObject jsonObj = new JSONObject();

		try {
			jsonObj.put("name", getAppName());
			jsonObj.put("pkgname", getPackageName());
			jsonObj.put("version", getAppVersion());
			// Written under "time", while initParamWithJsonAndKey reads "first_install_time".
			jsonObj.put("time", getFirstInstallTime());
		} catch (Exception e) {
			// A failing put is printed, and the partly filled object is still returned.
			e.printStackTrace();
		}

		return jsonObj;
	}

	@Override
	public String toString() {
		return "AppInfo [appName=" + appName + ", packageName=" + packageName + ", isUserApp=" + isUserApp
				+ ", firstInstallTime=" + firstInstallTime + " ]\n";
	}

}
