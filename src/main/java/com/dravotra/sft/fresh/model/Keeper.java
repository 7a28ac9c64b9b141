/*
 * Serializable holder of qq and wechat contact strings plus an RcUser. It is not a FreshObject and
 * parses no JSON, so only its setters fill it.
 */
package com.dravotra.sft.fresh.model;

import java.io.Serializable;

public class Keeper implements Serializable{

	private static final long serialVersionUID = 1L;
	private String qq, wechat;
	private RcUser rc_user;

	public String getQq() {
		return qq;
	}

	public RcUser getRc_user() {
		return rc_user;
	}

	public String getWechat() {
		return wechat;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setRc_user(RcUser rc_user) {
		this.rc_user = rc_user;
	}

	public void setWechat(String wechat) {
		this.wechat = wechat;
	}

	@Override
	public String toString() {
		return "Keeper [qq=" + qq + ", wechat=" + wechat + ", rc_user="
				+ rc_user + "]";
	}

}
