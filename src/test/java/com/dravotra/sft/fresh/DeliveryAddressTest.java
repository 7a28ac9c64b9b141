/*
 * Tests DeliveryAddressActivity as the order form opens it, with Robolectric and no server. Saved
 * addresses live in FreshCache under one key, so the @Before step clears it. The helper saved()
 * reads the same key back, returning null when nothing was stored. open() builds the form with the
 * order form's action and runs the main looper so posted setup finishes. Tests either drive the
 * area wheels or the OrderAreaActivity list and then tap the section title to save. They check the
 * stored DeliveryAddress, the toasts, and the result and finishing state.
 */
package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.dravotra.sft.fresh.model.DeliveryAddress;
import com.dravotra.sft.fresh.utils.FreshCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The delivery address form as the order form opens it: the area wheels read the bundled address
 * database, save checks name and phone and stores the address, and a stored address puts the
 * wheels back.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryAddressTest {

	@Before
	public void forgetTheStoredAddress() {
		// The cache database outlives a test, so an address saved by another test is dropped.
		FreshCache.deleteCache(AppRun.app(), "21_DELIVERY_ADDRESS");
	}

	/**
	 * The action marks the form as opened from order creation. Idling the main looper lets posted
	 * work, such as filling the wheels, finish before the test reads them.
	 */
	private DeliveryAddressActivity open() {
		Intent intent = new Intent(AppRun.app(), DeliveryAddressActivity.class);
		intent.setAction("action.finish.address.to.create.order");
		DeliveryAddressActivity activity = Robolectric.buildActivity(DeliveryAddressActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Reads the address stored under the cache key. It is null when nothing was saved, which the
	 * refusal test relies on.
	 */
	private static DeliveryAddress saved(Activity activity) {
		return (DeliveryAddress) FreshCache.getFreshObjectByKey(activity, "21_DELIVERY_ADDRESS", DeliveryAddress.class);
	}

	@Test
	public void savesTheAddressPickedOnTheWheels() {
		DeliveryAddressActivity activity = open();
		FormWheelHolder form = activity.binding;
		// The area button shows the wheel layout.
		form.areaButton.performClick();
		assertEquals(View.VISIBLE, form.wheelLayout.getVisibility());
		// The wheels start on the third province, 广东; its cities and their districts follow it.
		assertEquals("广东", activity.selectedProvince);
		// Index 1 on the second wheel and index 1 on the third give 广东's 深圳市 and its 南山区.
		// addressEdit shows province, city and district joined without separators.
		form.monthWheel.setCurrentItem(1);
		form.dayWheel.setCurrentItem(1);
		assertEquals("广东深圳市南山区", form.addressEdit.getText().toString());

		form.nameEdit.setText("张三");
		form.phoneEdit.setText("13800138000");
		// The text in zipEdit is saved as the detail address, as the getAreaDetail check shows.
		form.zipEdit.setText("科技园1号");
		// The section title acts as the save button. On success it stores the address, sets
		// RESULT_OK and finishes.
		form.sectionTitle.performClick();

		DeliveryAddress address = saved(activity);
		assertEquals("张三", address.getUserName());
		assertEquals("13800138000", address.getUserPhone());
		assertEquals("广东", address.getAreaProvince());
		assertEquals("深圳市", address.getAreaCity());
		assertEquals("南山区", address.getAreaDistrict());
		assertEquals("科技园1号", address.getAreaDetail());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void refusesAPhoneThatIsNotElevenDigitsAndAnEmptyName() {
		DeliveryAddressActivity activity = open();
		// The name is checked before the phone. A valid phone with an empty name still gets the
		// empty-name toast.
		activity.binding.phoneEdit.setText("13800138000");
		activity.binding.sectionTitle.performClick();
		assertEquals("收货人姓名不能为空", ShadowToast.getTextOfLatestToast());

		activity.binding.nameEdit.setText("张三");
		// This phone has ten digits and is refused. Nothing is cached, and the form stays open.
		activity.binding.phoneEdit.setText("1380013800");
		activity.binding.sectionTitle.performClick();
		assertEquals("无效的手机号码", ShadowToast.getTextOfLatestToast());
		assertNull(saved(activity));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void putsTheWheelsBackOnTheStoredAreaAndSurvivesAnUnknownOne() {
		DeliveryAddress address = new DeliveryAddress();
		address.setUserName("李四");
		address.setAreaProvince("浙江");
		address.setAreaCity("宁波市");
		address.setAreaDistrict("鄞州区");
		// A stored address is read when the form opens, so the wheels land on its province, city
		// and district and the name field is filled.
		FreshCache.saveFreshObject(AppRun.app(), "21_DELIVERY_ADDRESS", address);
		DeliveryAddressActivity activity = open();
		assertEquals("浙江宁波市鄞州区", activity.selectedProvince + activity.selectedCity + activity.selectedDistrict);
		assertEquals("李四", activity.binding.nameEdit.getText().toString());

		// A province not in the bundled database still lets the form open with the stored name.
		address.setAreaProvince("西藏");
		FreshCache.saveFreshObject(AppRun.app(), "21_DELIVERY_ADDRESS", address);
		assertEquals("李四", open().binding.nameEdit.getText().toString());
	}

	@Test
	public void picksTheAreaFromTheListScreen() {
		DeliveryAddressActivity form = open();
		// The right button starts OrderAreaActivity for a result, and the list is built from that
		// intent.
		form.binding.rightButton.performClick();
		Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
		OrderAreaActivity list = Robolectric.buildActivity(OrderAreaActivity.class, started).setup().get();

		// 广东 -> 广州市 lists districts; back goes up to the cities again.
		clickRow(list, 2);
		clickRow(list, 0);
		assertEquals("广东 广州市", header(list));
		// Back from the districts goes up to the cities without finishing the activity. A second
		// back returns to the provinces.
		list.onBackPressed();
		assertEquals("广东", header(list));
		assertFalse(list.isFinishing());
		list.onBackPressed();
		// 北京 -> 朝阳区 has no districts, so the city ends the choice.
		clickRow(list, 0);
		clickRow(list, 2);
		// Picking a city with no districts ends the choice, and the list finishes with its result.
		assertTrue(list.isFinishing());

		// The list's result is delivered to the form by hand. Saving then stores province 北京, city
		// 朝阳区 and an empty district.
		shadowOf(form).receiveResult(started, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		form.binding.nameEdit.setText("王五");
		form.binding.phoneEdit.setText("13900139000");
		form.binding.sectionTitle.performClick();
		DeliveryAddress address = saved(form);
		assertEquals("北京", address.getAreaProvince());
		assertEquals("朝阳区", address.getAreaCity());
		assertEquals("", address.getAreaDistrict());
		// getArea joins the three parts with a space after each, so an empty district leaves a
		// trailing space.
		assertEquals("北京 朝阳区 ", address.getArea());
	}

	/**
	 * The position is passed as the row id too.
	 */
	private static void clickRow(Activity list, int position) {
		ListView rows = (ListView) list.findViewById(R.id.list_with_title_list);
		rows.performItemClick(null, position, position);
	}

	private static String header(Activity list) {
		return AppRun.text(list, R.id.header_text);
	}
}
