/*
 * Holds an organization member response: a result code, a picture list and the list of member
 * institutions, stored as passed in.
 */
package com.garnetix.wtcf.data.entity;

import java.util.List;

public class OrganMemberModel {
    private List<ImageAddrModel> picList;
    private List<SimpleOrganModel> institutionList;
    private String result_code;

    /**
     * Parameter order is result_code, picList, institutionList, which differs from the field
     * declaration order.
     */
    public OrganMemberModel(String result_code, List<ImageAddrModel> picList, List<SimpleOrganModel> institutionList) {
        this.result_code = result_code;
        this.picList = picList;
        this.institutionList = institutionList;
    }

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public List<ImageAddrModel> getPicList() {
        return picList;
    }

    public void setPicList(List<ImageAddrModel> picList) {
        this.picList = picList;
    }

    public List<SimpleOrganModel> getInstitutionList() {
        return institutionList;
    }

    public void setInstitutionList(List<SimpleOrganModel> institutionList) {
        this.institutionList = institutionList;
    }
}
