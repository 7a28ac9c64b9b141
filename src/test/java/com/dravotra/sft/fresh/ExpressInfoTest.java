/*
 * Places a cash order on the stub server, marks it shipped there, then reads it back with an order
 * message request so the Order handed to ExpressInfoActivity carries the shipping data. The
 * activity runs its own tracking query, and the test checks the two steps, newest first, and the
 * carrier name and tracking number in the title bar.
 */
package com.dravotra.sft.fresh;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dravotra.sft.fresh.http.OrderCreateRequest.PayType;
import com.dravotra.sft.fresh.http.OrderMessageRequest;
import com.dravotra.sft.fresh.http.OrderMessageResponse;
import com.dravotra.sft.fresh.model.ExpressData;
import com.dravotra.sft.fresh.model.Order;
import com.dravotra.sft.fresh.utils.DeviceUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Parcel tracking of a shipped order, as the order detail's tracking row opens it: the express
 * query (through fresh.server) lists the steps newest first under the carrier's name.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressInfoTest {

	@Rule
	public StubServerRule net = new StubServerRule();

	@Test
	public void listsTheParcelsStepsNewestFirst() throws Exception {
		Order placed = Orders.place(net, PayType.HDFK);
		// The store records the carrier and tracking number on the stored order; the Order
		// returned by place was made before this, which is why it is fetched again below.
		net.server.store.ship(placed.getId(), "圆通快递", "YT1001");
		OrderMessageRequest get = new OrderMessageRequest();
		get.setOrderId(placed.getId());
		get.setDeviceId(DeviceUtils.getIMEI(AppRun.app()));
		Order shipped = ((OrderMessageResponse) net.send(get)).getOrder();

		Intent intent = new Intent(AppRun.app(), ExpressInfoActivity.class);
		intent.putExtra("order", shipped);
		ExpressInfoActivity activity = Robolectric.buildActivity(ExpressInfoActivity.class, intent).setup().get();
		ListView steps = (ListView) activity.findViewById(R.id.list_title_list);
		// The list fills only after the tracking query answers, so counting right after setup
		// would see zero rows.
		StubServerRule.waitFor(() -> steps.getAdapter().getCount() > 0);
		assertEquals(2, steps.getAdapter().getCount());
		assertEquals("圆通快递 已揽收", ((ExpressData) steps.getAdapter().getItem(0)).getContent());
		assertEquals("圆通快递", ((TextView) activity.findViewById(R.id.list_title_text)).getText().toString());
		assertEquals("YT1001", ((TextView) activity.findViewById(R.id.list_title_count)).getText().toString());
	}
}
