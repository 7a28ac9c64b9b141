/*
 * Plain mutable record of an address entry: an id, a name, an integer type, a parent id, a zip
 * code and a delivery flag, with accessors, and a toString that prints all six.
 */
package com.dravotra.sft.fresh.model;

public class Address

{

	private String id;

	private String name;
	private int type;
	private String parentId;
	private String zip;
	private boolean delivery;
	
	
	
	public String getId() {
		return id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	

	public String getZip() {
		return zip;
	}

	public boolean isDelivery() {
		return delivery;
	}

	@Override
	public String toString() {
		// Prints the parent id under the label parent_id, not under the field's own name.
		return "Address [id=" + id + ", name=" + name + ", parent_id="
				+ parentId + ", type=" + type + ", zip=" + zip + ", delivery="
				+ delivery + "]";
	}


	
	
}
