/*
 * Carries a public raw list of nodes. Its JSON hook ignores every key, so callers must fill the
 * list.
 */
package com.dravotra.sft.fresh.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Nodes extends FreshObject {
	private static final long serialVersionUID = 1L;
	public List nodes = new ArrayList();

	@Override
	public void initParamWithJsonAndKey(JSONObject jsonObject, String key) {
	}
}
