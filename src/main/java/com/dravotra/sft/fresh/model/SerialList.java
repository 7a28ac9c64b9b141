package com.dravotra.sft.fresh.model;

import java.io.Serializable;
import java.util.List;

/**
 * Carries a list as one Serializable intent extra ("listobject"), e.g. the category tags handed to
 * MenuListActivity.
 */
public class SerialList implements Serializable {

	private static final long serialVersionUID = 1L;
	private List list;

	public SerialList(List list) {
		this.list = list;
	}

	public List getList() {
		return list;
	}
}
