/*
 * Requests the topics under one group, putting the group's id into the path.
 */
package com.dravotra.sft.fresh.http;

import com.dravotra.sft.fresh.model.Group;

import com.dravotra.sft.fresh.http.volley.ApiRequest;

public class GroupTopicsRequest extends ApiRequest {

    private Group group;

    /**
     * The group must be non-null, because getPath calls getId on it. A group with id 7 yields
     * /nodes/7/topics.
     */
    public GroupTopicsRequest(Group group){
        super();
        this.group = group;
    }

    @Override
    public String getPath() {
        return String.format("/nodes/%1$s/topics", group.getId());
    }

    @Override
    public Class getResponseClass() {
        return GroupTopicsResponse.class;
    }

}
