/*
 * Plain serializable holder for a user's id, token, display name and portrait URI, filled only
 * through setters; unlike the FreshObject models it does no JSON parsing. Each getter returns the
 * value last given to its setter, or null before that.
 */
package com.dravotra.sft.fresh.model;

import java.io.Serializable;

public class RcUser implements Serializable {
	private static final long serialVersionUID = 1L;
	private String user_id;
    private String token;
    private String name;
    private String portrait_uri;
    
    public String getName() {
		return name;
	}
    public String getPortrait_uri() {
		return portrait_uri;
	}
    public String getToken() {
		return token;
	}
    public String getUser_id() {
		return user_id;
	}
    
    public void setName(String name) {
		this.name = name;
	}
    public void setPortrait_uri(String portrait_uri) {
		this.portrait_uri = portrait_uri;
	}
    public void setToken(String token) {
		this.token = token;
	}
    public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
    @Override
    public String toString() {
    	return "RcUser [user_id=" + user_id + ", token=" + token + ", name="
    			+ name + ", portrait_uri=" + portrait_uri + "]";
    }
    
}
