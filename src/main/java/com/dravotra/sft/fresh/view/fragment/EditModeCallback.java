/*
 * Callbacks a host activity implements so a list fragment can set its all-checked, edit and delete
 * controls.
 */
package com.dravotra.sft.fresh.view.fragment;

public interface EditModeCallback {

	public abstract void setAllChecked(int i, boolean flag);

	public abstract void setEditEnabled(int i, boolean flag);

	public abstract void setDeleteEnabled(int i, boolean flag);

}
