/*
 * Static helpers that read device, network, package and telephony facts from Android services.
 * getIMEI caches its identifier in the same "asconf" preferences file that PreferenceUtils uses,
 * and getMetaData lets two preference values take the place of manifest meta-data. getDeviceInfo
 * gathers build, display and telephony values into one JSONObject and calls getIMEI for its device
 * id.
 */
package com.dravotra.sft.fresh.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

import org.json.JSONObject;

public class DeviceUtils {

    private static final String TAG = DeviceUtils.class.getSimpleName();

    public static String getSdkVersion() {
        return Integer.valueOf(android.os.Build.VERSION.SDK_INT).toString();
    }

    /**
     * Checks the two preference keys first and then the manifest. Returns null when context or key
     * is null, when no meta-data bundle exists, or when the package lookup throws.
     */
    public static String getMetaData(Context context, String key) {
        String metaData = null;

        // Keys stored in preferences take precedence over the manifest meta-data
        if ("aihuo_api_key".equals(key)) {
            String stored = PreferenceUtils.getString(context, "aihuo_api_key", "");
            if (!TextUtils.isEmpty(stored))
                return stored;
        }

        if ("aihuo_secret_key".equals(key)) {
            String stored = PreferenceUtils.getString(context, "aihuo_secret_key", "");
            if (!TextUtils.isEmpty(stored))
                return stored;
        }

        if (context == null || key == null)
            return metaData;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo != null ? appInfo.metaData : null;
            if (bundle != null) {
                metaData = bundle.getString(key);
                // getString returns null for numeric meta-data, so those values come back through
                // getInt. A key absent from the bundle also reaches this point and becomes "0"
                // rather than null.
                if (metaData == null) {
                    metaData = String.valueOf(bundle.getInt(key));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (Exception e) {
        }
        return metaData;
    }

    /**
     * Determin if the network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {

        // Any active network counts, whether or not it is connected; the result is false only when
        // the system reports no active network.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null) {
            return true;
        } else {
            return false;
        }

    }
    
    /**
     * 判断是否为小米设备
     */
    public static boolean isXiaomi() {
    	String brand = Build.BRAND;
    	// Lower-cases with a fixed locale so the match does not depend on the device language, and
    	// accepts either the Latin or the Chinese brand name anywhere in Build.BRAND.
    	if(!TextUtils.isEmpty(brand) && (brand.toLowerCase(Locale.CHINA).contains("xiaomi") || brand.toLowerCase(Locale.CHINA).contains("小米"))) {
    		return true;
    	}
    	return false;
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkConnected(Context paramContext) {
        boolean result = false;
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. Every reported network is
        // scanned, and the first one in the CONNECTED state returns true.
        ConnectivityManager localConnectivityManager = ((ConnectivityManager) paramContext.getSystemService("connectivity"));

        if (localConnectivityManager != null) {
            NetworkInfo[] arrayOfNetworkInfo = localConnectivityManager.getAllNetworkInfo();
            result = false;
            if (arrayOfNetworkInfo != null) {
                for (int i = 0; i < arrayOfNetworkInfo.length; i++) {
                    if (arrayOfNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        result = true;
                        return result;
                    }
                }
            }
        }
        return result;
    }

    /**
     * 判断Wifi网络是否存在
     */
    public static boolean isWifiConnected(Context paramContext) {
        // Only the type of the active network is compared; its connection state is not checked,
        // and having no active network gives false.
        NetworkInfo localNetworkInfo = ((ConnectivityManager) paramContext.getSystemService("connectivity")).getActiveNetworkInfo();
        boolean isWifi = false;
        if (localNetworkInfo != null) {
            if (localNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                isWifi = true;
            }
        }
        return isWifi;
    }

    /**
     * Gets the IMEI number of this device, cached in preferences. When it
     * cannot be read, a generated id is used instead.
     */
    public static String getIMEI(final Context context) {
        String id = "";
        // A null context yields a "0000"-prefixed timestamp that is neither cached nor given the
        // "_rc" suffix.
        if (context == null) {
            Logger.warn(TAG, "getIMEI :: context is null");
            id = "0000" + System.currentTimeMillis();
        } else {

            SharedPreferences deviceInfo = context.getSharedPreferences("asconf", Context.MODE_PRIVATE);
            // A cached value already ends in "_rc" and is returned unchanged. StringUtils.isEmpty
            // also treats a stored "null" text as missing, which forces a new id.
            id = deviceInfo.getString("android.os.SystemProperties.DeviceId", "");

            if (StringUtils.isEmpty(id)) {
                // Emulator builds get a timestamp-based id without querying telephony.
                if (android.os.Build.MODEL.equals("sdk") || android.os.Build.MODEL.equals("google_sdk")) {
                    id = "Simulator_" + System.currentTimeMillis();
                    SharedPreferences.Editor editor = deviceInfo.edit();
                    editor.putString("android.os.SystemProperties.DeviceId", id + "_rc");
                    editor.commit();
                    return id + "_rc";
                }

                try {
                    final TelephonyManager tm = (TelephonyManager)
                            context.getSystemService(Context.TELEPHONY_SERVICE);
                    // A failing query, such as a SecurityException when phone-state permission is
                    // absent, is only logged, and id keeps its previous value.
                    id = tm.getDeviceId();
                    Logger.debug(TAG, "getIMEI :: deviceId = " + id);
                } catch (Exception e) {
                    Logger.error(TAG, "getIMEI :: Error = " + e.getMessage());
                    e.printStackTrace();
                }

                try {
                    // An all-zero id such as "000000000000000" parses to 0 and is replaced by a
                    // timestamp. Non-numeric or null ids make parseLong throw, which is only
                    // logged, so they pass on unchanged.
                    if (Long.parseLong(id) == 0) {
                        id = "0000" + System.currentTimeMillis();
                    }
                } catch (Exception e) {
                    Logger.error(TAG, "getIMEI :: Error = " + e.getMessage());
                    e.printStackTrace();
                }

                // Catches null, empty or "null" ids left over from the steps above. The chosen id
                // is stored with "_rc" appended, e.g. "0000<millis>" is saved and returned as
                // "0000<millis>_rc", so later calls take the cached branch.
                if (StringUtils.isEmpty(id) || id.equals("null")) {
                    id = "0000" + System.currentTimeMillis();
                }
                SharedPreferences.Editor editor = deviceInfo.edit();
                editor.putString("android.os.SystemProperties.DeviceId", id + "_rc");
                editor.commit();
                return id + "_rc";
            }
        }

        return id;
    }

    /**
     * 获取VersionName
     */
    public static String getVersionName(Context context) {
        // Stays empty if the package manager cannot find this app's own package.
        String version = "";
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取VersionCode
     */
    public static int getVersionCode(Context context) {
        // Stays 0 if the package lookup fails.
        int versionCode = 0;
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取手机设置信息
     */
    @SuppressLint("NewApi")
    @TargetApi(9)
    public static JSONObject getDeviceInfo(Context context) {
        // All keys are filled inside one try block. The first exception stops filling, and the
        // object is returned with only the keys added before that point.
        JSONObject obj = new JSONObject();
        try {
            obj.put("build.board", Build.BOARD);
            obj.put("build.bootloader", Build.BOOTLOADER);
            obj.put("build.brand", Build.BRAND);
            obj.put("build.cpu_abi", Build.CPU_ABI);
            obj.put("build.cpu_abi2", Build.CPU_ABI2);
            obj.put("build.device", Build.DEVICE);
            obj.put("build.display", Build.DISPLAY);
            obj.put("build.fingerprint", Build.FINGERPRINT);
            obj.put("build.hardware", Build.HARDWARE);
            obj.put("build.host", Build.HOST);
            obj.put("build.id", Build.ID);
            obj.put("build.manufacturer", Build.MANUFACTURER);
            obj.put("build.model", Build.MODEL);
            obj.put("build.product", Build.PRODUCT);
            // API 14 and later use getRadioVersion(); API 8 to 13 record "unknown"; older releases
            // read the Build.RADIO field.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                obj.put("build.radio", Build.getRadioVersion());
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
                obj.put("build.radio", "unknown");
            } else {
                obj.put("build.radio", Build.RADIO);
            }
            // Build.SERIAL is read only above API 8, which matches the @TargetApi(9) level; older
            // releases record "unknown".
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO) {
                obj.put("build.serial", Build.SERIAL);
            } else {
                obj.put("build.serial", "unknown");
            }
            obj.put("build.tags", Build.TAGS);
            obj.put("build.time", Build.TIME);
            obj.put("build.type", Build.TYPE);
            obj.put("build.user", Build.USER);
            obj.put("build.version.codename", Build.VERSION.CODENAME);
            obj.put("build.version.incremental", Build.VERSION.INCREMENTAL);
            obj.put("build.version.release", Build.VERSION.RELEASE);
            // Both sdk keys hold the same integer.
            obj.put("build.version.sdk", Build.VERSION.SDK_INT);
            obj.put("build.version.sdk_int", Build.VERSION.SDK_INT);
            
            // The context must be an Activity. Otherwise the cast below throws ClassCastException,
            // and the lcd and phone keys are left out.
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            obj.put("lcd.density", metrics.densityDpi);
            // Width comes before height, e.g. "1080X1920".
            obj.put("lcd.resolution", metrics.widthPixels+"X"+metrics.heightPixels);
            
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The id comes from getIMEI, so it ends in "_rc" and may be a generated value.
            obj.put("phone.deviceid", getIMEI(context));
            obj.put("phone_devicesoftwareversion", tm.getDeviceSoftwareVersion());
            // Always stored as an empty string; getPhoneNumber reads the real value separately.
            obj.put("phone.line1number", "");
            obj.put("phone.networkcountryiso", tm.getNetworkCountryIso());
            obj.put("phone.networkoperator", tm.getNetworkOperator());
            obj.put("phone.networkoperatorname", tm.getNetworkOperatorName());
            obj.put("phone.networktype", tm.getNetworkType());
            obj.put("phone.type", tm.getPhoneType());
            obj.put("phone.simcountryiso", tm.getSimCountryIso());
            obj.put("phone.simoperator", tm.getSimOperator());
            obj.put("phone.simoperatorname", tm.getSimOperatorName());
            obj.put("phone.simserialnumber", tm.getSimSerialNumber());
            obj.put("phone.simstate", tm.getSimState());
            obj.put("phone.subscriberid", tm.getSubscriberId());
            
        } catch (Exception e) {
            Logger.error(TAG, "exception:" + e.getMessage());
            e.printStackTrace();
        }
        
        Logger.debug(TAG, "device_extra_info:" + obj.toString());
        return obj;
    }
    
    public static String getPhoneNumber(Context context) {
    	String phoneNumber = "";
    	// Returns "" when telephony reports no line-1 number.
    	TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    	String num = tm.getLine1Number();
    	if(num != null) {
    		phoneNumber = num;
    	}
    	return phoneNumber;
    }
    
}
