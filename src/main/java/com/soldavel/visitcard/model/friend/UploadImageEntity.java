/*
 * Describes one attached resource by two URL strings and a type, each tied by fastjson's
 * @JSONField to a JSON key of the same name, so parsing and serializing use exactly those keys.
 */
package com.soldavel.visitcard.model.friend;

import com.alibaba.fastjson.annotation.JSONField;

public class UploadImageEntity {
    @JSONField(name = "ResourceUrlStr")
    private String ResourceUrlStr;

    public String getResourceUrlStr() {
        return ResourceUrlStr;
    }
    /**
     * getResourceUrl and getResourceUrlStr read separate fields, and setting one leaves the other
     * unchanged.
     */
    public String getResourceUrl(){
        return  ResourceUrl;
    }

    public void setResourceUrlStr(String resourceUrlStr) {
        ResourceUrlStr = resourceUrlStr;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
    public void setResourceUrl(String resourceUrl){
        ResourceUrl=resourceUrl;
    }

    @JSONField(name = "ResourceUrl")
    private String ResourceUrl;

    @JSONField(name = "Type")
    private String Type;
}
