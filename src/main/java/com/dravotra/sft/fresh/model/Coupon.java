/*
 * Coupon models a discount coupon parsed from JSON through FreshObject.initWithJson, which keeps
 * the raw text and calls initParamWithJsonAndKey once per key. Numeric codes for category and
 * condition become the nested enums through their lookup methods, and isEnabled combines both with
 * the stored flag. minusMoney and ok2Use are never read from JSON; callers set them after parsing.
 */
package com.dravotra.sft.fresh.model;

import com.dravotra.sft.fresh.http.OrderCreateRequest.PayType;

import org.json.JSONObject;

public class Coupon extends FreshObject {

	private static final long serialVersionUID = 1L;

	private String id;
	private String title;
	private CouponCategory category;
	private float money;
	/**
	 * Starts as the HDFK code from OrderCreateRequest.PayType and keeps it unless the JSON carries
	 * a pay_type key.
	 */
	private int pay_type = PayType.HDFK.value;

	private int additional_condition;
	private CouponCondition condition;
	private String start_time;
	private String end_time;

	private boolean enabled;
	/**
	 * Starts true and changes only through setOk2Use.
	 */
	private boolean ok2Use = true;

	/**
	 * 减免的金额
	 */
	private float minusMoney;

	private boolean separate;

	public Coupon() {
		super();
	}

	public Coupon(JSONObject obj) {
		super();
		this.initWithJson(obj);
	}

	public int getAdditional_condition() {
		return additional_condition;
	}

	public CouponCategory getCategory() {
		return category;
	}

	public CouponCondition getCondition() {
		return condition;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getId() {
		return id;
	}

	public float getMinusMoney() {
		return minusMoney;
	}

	public float getMoney() {
		return money;
	}

	public int getPay_type() {
		return pay_type;
	}

	public String getStart_time() {
		return start_time;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Each key is first read as string, int, boolean and float, and the matching branch takes the
	 * form it needs. The ifs are not chained, but the key strings differ, so at most one assigns.
	 * optInt yields 0 for a non-numeric value, so a category of "x" becomes getCategory(0), which
	 * is null.
	 */
	@Override
	public void initParamWithJsonAndKey(JSONObject obj, String key) {
		String str = obj.optString(key);
		int i = obj.optInt(key);
		boolean b = obj.optBoolean(key);
		float f = (float) obj.optDouble(key);

		if ("id".equals(key)) {
			this.id = str;
		}
		if ("title".equals(key)) {
			this.title = str;
		}
		if ("category".equals(key)) {
			this.category = CouponCategory.getCategory(i);
		}
		if ("enabled".equals(key)) {
			this.enabled = b;
		}
		if ("separate".equals(key)) {
			this.separate = b;
		}
		if ("money".equals(key)) {
			this.money = f;
		}
		if ("pay_type".equals(key)) {
			this.pay_type = i;
		}
		if ("condition".equals(key)) {
			this.condition = CouponCondition.getCondition(i);
		}
		if ("additional_condition".equals(key)) {
			this.additional_condition = i;
		}
		if ("start_time".equals(key)) {
			this.start_time = str;
		}
		if ("end_time".equals(key)) {
			this.end_time = str;
		}
	}

	/**
	 * Returns the stored flag only when the category is YUNFEI, TOTAL_JIANMIAN or TOTAL_ZHEKOU and
	 * the condition is EXCEED. Any other pair, or a null category or condition, gives false
	 * whatever enabled holds. Example: category 9 with condition 4 and enabled true gives true,
	 * while category 2 with the same values gives false.
	 */
	public boolean isEnabled() {
		if ((category == CouponCategory.YUNFEI || category == CouponCategory.TOTAL_JIANMIAN || category == CouponCategory.TOTAL_ZHEKOU)
				&& condition == CouponCondition.EXCEED) {
			return enabled;
		}
		return false;
	}

	public boolean isOk2Use() {
		return ok2Use;
	}

	public boolean isSeparate() {
		return separate;
	}

	public void setAdditional_condition(int additional_condition) {
		this.additional_condition = additional_condition;
	}

	public void setCategory(CouponCategory category) {
		this.category = category;
	}

	public void setCondition(CouponCondition condition) {
		this.condition = condition;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMinusMoney(float minusMoney) {
		this.minusMoney = minusMoney;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public void setOk2Use(boolean ok2Use) {
		this.ok2Use = ok2Use;
	}

	public void setPay_type(int pay_type) {
		this.pay_type = pay_type;
	}

	public void setSeparate(boolean separate) {
		this.separate = separate;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Each constant pairs the numeric code used in the JSON with a desc pattern whose %1$s takes
	 * one positional argument, as String.format expects.
	 */
	public enum CouponCategory {
		YUNFEI(1, "运费减%1$s元"), DANPIN_ZHEKOU(2, "单品%1$s折"), DANPIN_JIANMIAN(3, "单品减%1$s元"), TAOCAN_ZHEKOU(4,
				"套餐%1$s折"), TAOCAN_JIANMIAN(5, "套餐减%1$s元"), DANKUAN_ZHEKOU(6, "单款%1$s折"), DANKUAN_JIANMIAN(7,
				"单款减%1$s元"), TOTAL_ZHEKOU(8, "总价%1$s折"), TOTAL_JIANMIAN(9, "总价减%1$s元");

		public final int value;
		public final String desc;

		private CouponCategory(int value, String desc) {
			this.value = value;
			this.desc = desc;
		}

		/**
		 * Maps codes 1 to 9 onto the constants in declaration order. Any other code returns null
		 * rather than throwing, so callers must allow for a null category.
		 */
		static CouponCategory getCategory(int value) {
			CouponCategory ret = null;
			switch (value) {
			case 1:
				ret = YUNFEI;
				break;

			case 2:
				ret = DANPIN_ZHEKOU;
				break;

			case 3:
				ret = DANPIN_JIANMIAN;
				break;

			case 4:
				ret = TAOCAN_ZHEKOU;
				break;

			case 5:
				ret = TAOCAN_JIANMIAN;
				break;

			case 6:
				ret = DANKUAN_ZHEKOU;
				break;

			case 7:
				ret = DANKUAN_JIANMIAN;
				break;

			case 8:
				ret = TOTAL_ZHEKOU;
				break;

			case 9:
				ret = TOTAL_JIANMIAN;
				break;
			}
			return ret;
		}
	}

	/**
	 * Uses the same code-to-constant scheme as CouponCategory.
	 */
	public enum CouponCondition {
		ONLY(1, ""), EXCEPT(2, ""), INCLUDE(3, ""), EXCEED(4, "商品总价满%1$s元");

		public final int value;
		public final String desc;

		private CouponCondition(int value, String desc) {
			this.value = value;
			this.desc = desc;
		}

		/**
		 * Maps codes 1 to 4 to the constants. Anything else returns null, and isEnabled then
		 * treats the coupon as not enabled.
		 */
		static CouponCondition getCondition(int value) {
			CouponCondition ret = null;
			switch (value) {
			case 1:
				ret = ONLY;
				break;

			case 2:
				ret = EXCEPT;
				break;

			case 3:
				ret = INCLUDE;
				break;

			case 4:
				ret = EXCEED;
				break;
			}
			return ret;
		}
	}
}
