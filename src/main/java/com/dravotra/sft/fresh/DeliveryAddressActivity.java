/*
 * Edits the cached delivery address: area, detail, recipient name and phone. The area comes either
 * from three chained wheels (yearWheel, monthWheel, dayWheel, filled with province, city and
 * district lists from AddressDao) or from a screen returning request code 200 to onActivityResult.
 * onCreate builds the picker, fills the form from the address cached under 21_DELIVERY_ADDRESS,
 * and gives each field and button a listener holding this activity. selectedProvince, selectedCity
 * and selectedDistrict hold the chosen area parts that updateAreaText joins into the area field.
 * On a successful server reply, onRequestFinished stores the address in FreshCache under the
 * shared key and an order-specific key.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.address.AddressDao;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.http.EmptyBodyResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.http.volley.VoListener.ResultType;
import com.dravotra.sft.fresh.model.Address;
import com.dravotra.sft.fresh.model.DeliveryAddress;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.view.widget.wheel.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAddressActivity extends BaseActivity implements VoListener {

	protected static final String TAG8 = DeliveryAddressActivity.class.getSimpleName();
	FormWheelHolder binding;
	Context context;
	/**
	 * This is non-null once onCreate has run, either loaded from the cache or a new
	 * DeliveryAddress. onActivityResult writes into it and onRequestFinished saves it.
	 */
	DeliveryAddress address;
	/**
	 * onCreate replaces this with the order_id extra, which is null when the extra is absent.
	 */
	private String orderId = "";

	/**
	 * 省
	 */
	List provinces = new ArrayList();
	List cities = new ArrayList();
	/**
	 * 选中的省，市，县
	 */
	String selectedProvince = "";
	String selectedCity = "";
	String selectedDistrict = "";
	// 初始化时不应该显示键盘
	boolean firstResume = true;

	/**
	 * Clears the three selections, fills the province wheel, attaches the change listeners and
	 * starts at item 2. It then tries to restore the cached province, city and district by exact
	 * name match. Each level stops the restore when its name is not found or the next list is null
	 * or empty. For example, a cached city missing from its province's list leaves the province
	 * restored but the city and district wheels untouched here.
	 */
	private void initAddressPicker() {
		List list = AddressDao.getInstance(context).queryProvinces();
		selectedProvince = "";
		selectedCity = "";
		selectedDistrict = "";
		// With no province data, the wheels get no adapter or listeners at all.
		if (list == null) {
			return;
		}
		String[] displayNames = convertToDisplayNames(list, "province");
		// 设置可见条目数量
		binding.yearWheel.setVisibleItems(5);
		binding.monthWheel.setVisibleItems(5);
		binding.dayWheel.setVisibleItems(5);
		binding.yearWheel.setAdapter(new ArrayWheelAdapter(displayNames));
		binding.yearWheel.addChangingListener(new com.dravotra.sft.fresh.ProvinceChangedListener(this, list));
		// 市级变化
		binding.monthWheel.addChangingListener(new com.dravotra.sft.fresh.CityChangedListener(this));
		// 区县变化
		binding.dayWheel.addChangingListener(new com.dravotra.sft.fresh.DistrictChangedListener(this));
		// 设置初始值
		binding.yearWheel.setCurrentItem(2);

		// 根据历史选择,设置初始值
		DeliveryAddress deliveryAddress = (DeliveryAddress) FreshCache.getFreshObjectByKey(this, "21_DELIVERY_ADDRESS",
				DeliveryAddress.class);
		// All three cached names must be non-empty; a partly filled cached area leaves the wheels
		// at the default item.
		if (deliveryAddress != null && !StringUtils.isEmpty(deliveryAddress.getAreaProvince())
				&& !StringUtils.isEmpty(deliveryAddress.getAreaCity())
				&& !StringUtils.isEmpty(deliveryAddress.getAreaDistrict())) {
			Logger.debug(TAG8, " ");

			int provincePos = -1;
			for (int i = 0; i < list.size(); i++) {
				if (deliveryAddress.getAreaProvince().equals(((Address) list.get(i)).getName())) {
					provincePos = i;
					break;
				}
			}
			// 修改初始值
			if (provincePos < 0) {
				return;
			}
			binding.yearWheel.setCurrentItem(provincePos);

			// Cities are looked up by the id of the matched province, and districts below by the
			// id of the matched city.
			List citylist = AddressDao.getInstance(context).queryCities(((Address) list.get(provincePos)).getId());
			if (citylist == null || citylist.size() < 1) {
				return;
			}

			int cityPos = -1;
			for (int i = 0; i < citylist.size(); i++) {
				if (deliveryAddress.getAreaCity().equals(((Address) citylist.get(i)).getName())) {
					cityPos = i;
					break;
				}
			}

			// 修改初始值
			if (cityPos < 0) {
				return;
			}
			binding.monthWheel.setCurrentItem(cityPos);

			List wlist = AddressDao.getInstance(context).queryCounties(((Address) citylist.get(cityPos)).getId());
			if (wlist == null || wlist.size() < 1) {
				return;
			}

			int countyPos = -1;
			for (int i = 0; i < wlist.size(); i++) {
				if (deliveryAddress.getAreaDistrict().equals(((Address) wlist.get(i)).getName())) {
					countyPos = i;
					break;
				}
			}

			// 修改初始值
			if (countyPos >= 0) {
				binding.dayWheel.setCurrentItem(countyPos);
			}
		}
	}

	/**
	 * 显示输入法
	 */
	public static void showSoftKeyboard(Context context, View v) {
		Logger.info(TAG8, "showInputMethod ::");
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Focus is requested first because the input method is shown for the focused view.
		v.requestFocus();
		imm.showSoftInput(v, 0);
	}

	/**
	 * 地区输入框的校验
	 */
	boolean validateArea(boolean showTips) {

		// With showTips false nothing is checked and the result is true. Otherwise trimmed text
		// that is empty, or equal to the literal 所在地区, fails and shows a toast.
		boolean isAreaOk = true;

		if (showTips) {
			boolean isAreaEmpty = StringUtils.isEmpty(binding.addressEdit.getText().toString().trim())
					|| "所在地区".equals(binding.addressEdit.getText().toString().trim()) ? true : false;
			// 提示所在地区不能为空
			if (isAreaEmpty) {
				Toast.makeText(this, "所在地区不能为空，请选择", Toast.LENGTH_SHORT).show();
			}
			isAreaOk = isAreaEmpty ? false : true;
		}
		return isAreaOk;
	}

	/**
	 * 配送地址列表中的详细地址的校验
	 * @return
	 */
	final boolean validateDetailAddress() {
		// Every input passes this check.
		return true;
	}

	/**
	 * 收货人校验
	 * @return
	 */
	final boolean validateName() {
		boolean isNameOk = true;
		// The name fails, with a toast, when the text is empty; the length check fails in exactly
		// the same case.
		boolean isNameEmpty = StringUtils.isEmpty(binding.nameEdit.getText().toString());
		boolean isNameOk2 = binding.nameEdit.getText().toString().length() >= 1;

		if (isNameEmpty || !isNameOk2) {
			Toast.makeText(this, "收货人姓名不能为空", Toast.LENGTH_SHORT).show();
		}
		isNameOk = isNameEmpty || !isNameOk2 ? false : true;
		return isNameOk;
	}

	/**
	 * 联系电话校验
	 * @return
	 */
	final boolean validatePhone() {
		boolean isPhoneOk = false;
		String phone = binding.phoneEdit.getText().toString();
		// The digit rule lives in AppConfig.isElevenDigits; a failing number shows a toast and
		// returns false.
		boolean isPhoneOk2 = AppConfig.getInstance().isElevenDigits(phone);

		// 提示无效的手机号码
		if (!isPhoneOk2) {
			Toast.makeText(this, "无效的手机号码", Toast.LENGTH_SHORT).show();
		} else {
			isPhoneOk = true;
		}
		return isPhoneOk;
	}

	/**
	 * 转为可以显示的地址名称字符串
	 * 
	 * @param list
	 * @return
	 */
	String[] convertToDisplayNames(List list, String type) {
		// Province names are cut to two characters, or three when the name contains 内蒙古 or 黑龙江.
		// Other names longer than 5 characters become their first 4 plus "...", so a 7-character
		// name shows 4 characters and an ellipsis; null names stay null. Any exception, such as a
		// province name shorter than two characters, replaces the whole result with an empty
		// array.
		String[] displayNames = null;
		try {
			displayNames = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				if ("province".equals(type)) {
					displayNames[i] = ((Address) list.get(i)).getName().substring(0, 2);
					// 内蒙，黑龙江的显示3个字符
					if (((Address) list.get(i)).getName().contains("内蒙古")
							|| ((Address) list.get(i)).getName().contains("黑龙江")) {
						displayNames[i] = ((Address) list.get(i)).getName().substring(0, 3);
					}
				} else {
					displayNames[i] = ((Address) list.get(i)).getName() == null ? ((Address) list.get(i)).getName()
							: (((Address) list.get(i)).getName().length() > 5 ? ((Address) list.get(i)).getName()
									.substring(0, 4) + "..." : ((Address) list.get(i)).getName());
				}
			}
		} catch (Exception e) {
			Logger.error(TAG8, "convertAddressListToStringArray" + e.getMessage());
			e.printStackTrace();
			displayNames = new String[0];
		}
		return displayNames;
	}

	final void updateAreaText() {
		// 更新表单中的所在地区文本
		binding.addressEdit.setText("");
		// The three parts are joined with no separator, so empty selections simply drop out.
		binding.addressEdit.append(selectedProvince + selectedCity + selectedDistrict);
	}

	/**
	 * 显示键盘，滚动到底部
	 */
	final void showKeyboardDelayed() {
		// Handler() binds to the calling thread's looper, so this must be called on the main
		// thread; the task runs after 800 ms.
		new android.os.Handler().postDelayed(new com.dravotra.sft.fresh.ScrollToBottomRunnable(this), 800);
	}

	@Override
	public void onRequestFinished(BaseResponse response) {
		Logger.info(TAG8, "onResponse :: response = " + response);
		// Only EmptyBodyResponse replies are handled; anything else is dropped.
		if (response == null || !(response instanceof EmptyBodyResponse)) {
			return;
		}

		if (response.getResultType() == ResultType.SUCCESS) {
			// orderId is appended to the key, and when no order_id extra was passed, Java string
			// concatenation appends "null".
			FreshCache.saveFreshObject(this, "23_ORDER_DELIVERY_ADDRESS" + orderId, address);
			FreshCache.saveFreshObject(this, "21_DELIVERY_ADDRESS", address);
			Toast.makeText(this, "收货地址保存成功", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.info(TAG8, "onActivityResult :: requestCode = " + requestCode + " data = " + data);
		// Needs request code 200 and a non-null data intent. An exception while reading the extras
		// is printed and the remaining updates are skipped.
		if (requestCode == 200 && data != null) {
			try {
				address.setArea(data.getStringExtra("area"));
				address.setAreaProvince(data.getStringExtra("province"));
				address.setAreaCity(data.getStringExtra("city"));
				address.setAreaDistrict(data.getStringExtra("districta"));
				address.setDelivery(data.getBooleanExtra("cash_on_delivery", false));
				// Save reads the area from these, as it does after the wheels.
				selectedProvince = address.getAreaProvince();
				selectedCity = address.getAreaCity();
				selectedDistrict = address.getAreaDistrict();
				binding.addressEdit.setText("");
				binding.addressEdit.append(data.getStringExtra("area"));
				// Moves focus and the keyboard to zipEdit, which holds the detail address.
				showSoftKeyboard(this, binding.zipEdit);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = new FormWheelHolder(this);
		context = this;
		orderId = getIntent().getStringExtra("order_id");
		// The order-completion action changes the title and section labels.
		if ("action.finish.address.to.create.order".equals(getIntent().getAction())) {
			binding.titleText.setText("请完善收货信息");
			binding.rightText.setText("确定");

			binding.sectionTitle.setText("确  定");
		}
		binding.backButton.setVisibility(View.VISIBLE);
		binding.backButton.setOnClickListener(new com.dravotra.sft.fresh.DeliveryAddressBackListener(this));

		// The wheel panel starts hidden.
		binding.wheelLayout.setVisibility(View.GONE);
		// initAddressPicker reads the cache itself, so it does not depend on the address field
		// loaded below.
		initAddressPicker();
		address = (DeliveryAddress) FreshCache.getFreshObjectByKey(this, "21_DELIVERY_ADDRESS",
				DeliveryAddress.class);
		Logger.info(TAG8, "onClick address =" + address);
		// Falls back to an empty DeliveryAddress so the getters below and later writes never hit
		// null.
		address = address == null ? new DeliveryAddress() : address;
		String area = address.getArea();
		String areaDetail = address.getAreaDetail();
		String name = address.getUserName();
		String phone = address.getUserPhone();

		if (!StringUtils.isEmpty(area)) {
			// The text is cleared and then appended rather than set directly.
			binding.addressEdit.setText("");
			binding.addressEdit.append(area);
		} else {
			binding.addressEdit.setText("");
		}

		binding.zipEdit.setText("");
		binding.zipEdit.append(StringUtils.isEmpty(areaDetail) ? "" : areaDetail);

		binding.nameEdit.setText("");
		binding.nameEdit.append(StringUtils.isEmpty(name) ? "" : name);

		binding.phoneEdit.setText("");
		binding.phoneEdit.append(StringUtils.isEmpty(phone) ? "" : phone);

		// 点击时，修改地址
		binding.addressEdit.setOnClickListener(new com.dravotra.sft.fresh.AreaClickListener(this));

		// 获得焦点时，修改地址
		binding.addressEdit.setOnFocusChangeListener(new com.dravotra.sft.fresh.AddressFocusChangeListener(this));

		if (StringUtils.isEmpty(area)) {
		}

		binding.zipEdit.setOnFocusChangeListener(new com.dravotra.sft.fresh.PanelHideFocusListener(this));

		binding.zipEdit.setOnClickListener(new com.dravotra.sft.fresh.PanelHideClickListener(this));

		binding.nameEdit.setOnFocusChangeListener(new com.dravotra.sft.fresh.PanelHideFocusListener2(this));

		binding.nameEdit.setOnClickListener(new com.dravotra.sft.fresh.PanelHideClickListener2(this));

		binding.phoneEdit.setOnFocusChangeListener(new com.dravotra.sft.fresh.PanelHideFocusListener3(this));

		binding.areaButton.setOnClickListener(new com.dravotra.sft.fresh.ClearFocusClickListener(this));

		binding.sectionTitle.setOnClickListener(new com.dravotra.sft.fresh.SaveAddressClickListener(this));

		binding.rightButton.setOnClickListener(new com.dravotra.sft.fresh.OrderAreaOpenListener(this));

		binding.rightText.setVisibility(View.VISIBLE);
		binding.rightText.setText("保存");
		binding.rightText.setOnClickListener(new com.dravotra.sft.fresh.SubmitClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// The back key is routed through ActivityNavigator.finishActivity and consumed.
			ActivityNavigator.finishActivity(this);

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHolder.getService().onPause(this);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHolder.getService().onResume(this);
		// Skipped on the first resume. Later resumes post HideKeyboardRunnable after 100 ms.
		if (!firstResume) {
			new Handler().postDelayed(new com.dravotra.sft.fresh.HideKeyboardRunnable(this), 100);
		}
		firstResume = false;
	}

}
