/*
 * Holds a merchant certification record in two groups of fields: one for an individual applicant
 * (person…) and one for a company (company…), plus review results and category names. It contains
 * no logic. Each getter returns the field as stored and each setter assigns it. Strings and the
 * list therefore stay null, ints 0 and booleans false until set. Eight image fields (three person
 * id-card images, the shop logo and four company images) each have a boolean twin ending in Net.
 * Callers set and read each twin separately; the bean never links it to its string.
 */
package com.net.jiubao.merchants.store.bean;

import java.util.List;

public class CompanyCertificationBean {
    /**
     * id and uid are separate opaque strings; nothing here checks them or relates them to each
     * other.
     */
    private String id;
    private String uid;

    /**
     * The individual's id number and three id-card image references are plain strings with no
     * format check.
     */
    private String personIdcardno;
    private String personIdcardHand;
    private String personIdcardHeads;
    private String personIdcardTails;
    /**
     * The list form of the certification pictures is held apart from the joined picturesdecor
     * string, so setting one never updates the other.
     */
    private List<String> picturesdecorArray;

    /**
     * Each Net flag starts false, and changing the matching image string does not reset it.
     */
    private boolean personIdcardHandNet = false;
    private boolean personIdcardHeadsNet = false;
    private boolean personIdcardTailsNet = false;

    /**
     * The individual's shop profile: description, shop name, logo, real name, phone, and a
     * category id with its display name.
     */
    private String personAboutStore;
    private String personShopname;
    private String personShoplogo;
    private String personRealname;
    private String personPhone;
    private String personCategory;
    /**
     * Neither name is derived from personCategory here; callers must keep the id and its names
     * consistent.
     */
    private String personCategoryName;
    private boolean personShoplogoNet = false;

    /**
     * Company applicant data: company name, legal representative's name and id number, and image
     * references for the business licence and the representative's id heads and tails.
     */
    private String companyName;
    private String companyLegalpersonName;
    private String companyLegalpersonIdcardno;
    private String companyBusinessLicense;
    private String companyLegalpersonIdheads;
    private String companyLegalpersonIdtails;

    private String companyFoodLicense;//公司食品经营许可证图片
    /**
     * Kept apart from personCategory; the bean holds both and chooses neither.
     */
    private String wareTypeId;//品类

    private boolean companyBusinessLicenseNet = false;
    private boolean companyLegalpersonIdheadsNet = false;
    private boolean companyLegalpersonIdtailsNet = false;
    private boolean companyFoodLicenseNet = false;

    /**
     * No values are defined in the bean for these states. When unset they read 0, which cannot be
     * told apart from an explicit 0.
     */
    private int personState;//个人初次提交状态
    private int companyState;//法人初次提交状态
    private int checkStatus;//审核结果
    /**
     * Stored beside checkStatus but independent of it; setting a new checkStatus leaves an old
     * failure text in place.
     */
    private String causeFailure;//审核失败原因
    private String picturesdecor;//认证图片拼接
    private String typename;//邀的分类名称
    private String parentName;//邀确认父分类名称
    private String personParentCategoryName;


    /**
     * Returns 0 until setCheckStatus is called.
     */
    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getPersonCategory() {
        return personCategory;
    }

    public void setPersonCategory(String personCategory) {
        this.personCategory = personCategory;
    }

    public String getPersonParentCategoryName() {
        return personParentCategoryName;
    }

    public void setPersonParentCategoryName(String personParentCategoryName) {
        this.personParentCategoryName = personParentCategoryName;
    }

    public String getPersonCategoryName() {
        return personCategoryName;
    }

    public void setPersonCategoryName(String personCategoryName) {
        this.personCategoryName = personCategoryName;
    }

    /**
     * Pairs with getPersonShoplogo; callers must update both when the logo changes.
     */
    public boolean isPersonShoplogoNet() {
        return personShoplogoNet;
    }

    public void setPersonShoplogoNet(boolean personShoplogoNet) {
        this.personShoplogoNet = personShoplogoNet;
    }

    public String getWareTypeId() {
        return wareTypeId;
    }

    public void setWareTypeId(String wareTypeId) {
        this.wareTypeId = wareTypeId;
    }


    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public boolean isPersonIdcardHandNet() {
        return personIdcardHandNet;
    }

    public void setPersonIdcardHandNet(boolean personIdcardHandNet) {
        this.personIdcardHandNet = personIdcardHandNet;
    }

    public boolean isPersonIdcardHeadsNet() {
        return personIdcardHeadsNet;
    }

    public void setPersonIdcardHeadsNet(boolean personIdcardHeadsNet) {
        this.personIdcardHeadsNet = personIdcardHeadsNet;
    }

    public boolean isPersonIdcardTailsNet() {
        return personIdcardTailsNet;
    }

    public void setPersonIdcardTailsNet(boolean personIdcardTailsNet) {
        this.personIdcardTailsNet = personIdcardTailsNet;
    }

    /**
     * The four company Net flags follow the same rule as the person flags: set apart from the
     * image strings and never derived from them.
     */
    public boolean isCompanyBusinessLicenseNet() {
        return companyBusinessLicenseNet;
    }

    public void setCompanyBusinessLicenseNet(boolean companyBusinessLicenseNet) {
        this.companyBusinessLicenseNet = companyBusinessLicenseNet;
    }

    public boolean isCompanyLegalpersonIdheadsNet() {
        return companyLegalpersonIdheadsNet;
    }

    public void setCompanyLegalpersonIdheadsNet(boolean companyLegalpersonIdheadsNet) {
        this.companyLegalpersonIdheadsNet = companyLegalpersonIdheadsNet;
    }

    public boolean isCompanyLegalpersonIdtailsNet() {
        return companyLegalpersonIdtailsNet;
    }

    public void setCompanyLegalpersonIdtailsNet(boolean companyLegalpersonIdtailsNet) {
        this.companyLegalpersonIdtailsNet = companyLegalpersonIdtailsNet;
    }

    public boolean isCompanyFoodLicenseNet() {
        return companyFoodLicenseNet;
    }

    public void setCompanyFoodLicenseNet(boolean companyFoodLicenseNet) {
        this.companyFoodLicenseNet = companyFoodLicenseNet;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getPersonState() {
        return personState;
    }

    public void setPersonState(int personState) {
        this.personState = personState;
    }

    /**
     * Returns null until set; no trimming or validation is applied.
     */
    public String getPersonIdcardno() {
        return personIdcardno;
    }

    public void setPersonIdcardno(String personIdcardno) {
        this.personIdcardno = personIdcardno;
    }

    public String getPersonIdcardHand() {
        return personIdcardHand;
    }

    public void setPersonIdcardHand(String personIdcardHand) {
        this.personIdcardHand = personIdcardHand;
    }

    public String getPersonIdcardHeads() {
        return personIdcardHeads;
    }

    public void setPersonIdcardHeads(String personIdcardHeads) {
        this.personIdcardHeads = personIdcardHeads;
    }

    public String getPersonIdcardTails() {
        return personIdcardTails;
    }

    public void setPersonIdcardTails(String personIdcardTails) {
        this.personIdcardTails = personIdcardTails;
    }

    public String getPersonAboutStore() {
        return personAboutStore;
    }

    public void setPersonAboutStore(String personAboutStore) {
        this.personAboutStore = personAboutStore;
    }

    public String getPersonShopname() {
        return personShopname;
    }

    public void setPersonShopname(String personShopname) {
        this.personShopname = personShopname;
    }

    public String getPersonShoplogo() {
        return personShoplogo;
    }

    public void setPersonShoplogo(String personShoplogo) {
        this.personShoplogo = personShoplogo;
    }

    public String getPersonRealname() {
        return personRealname;
    }

    public void setPersonRealname(String personRealname) {
        this.personRealname = personRealname;
    }

    public String getPersonPhone() {
        return personPhone;
    }

    public void setPersonPhone(String personPhone) {
        this.personPhone = personPhone;
    }

    public int getCompanyState() {
        return companyState;
    }

    public void setCompanyState(int companyState) {
        this.companyState = companyState;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLegalpersonName() {
        return companyLegalpersonName;
    }

    public void setCompanyLegalpersonName(String companyLegalpersonName) {
        this.companyLegalpersonName = companyLegalpersonName;
    }

    public String getCompanyLegalpersonIdcardno() {
        return companyLegalpersonIdcardno;
    }

    public void setCompanyLegalpersonIdcardno(String companyLegalpersonIdcardno) {
        this.companyLegalpersonIdcardno = companyLegalpersonIdcardno;
    }

    public String getCompanyBusinessLicense() {
        return companyBusinessLicense;
    }

    public void setCompanyBusinessLicense(String companyBusinessLicense) {
        this.companyBusinessLicense = companyBusinessLicense;
    }

    public String getCompanyLegalpersonIdheads() {
        return companyLegalpersonIdheads;
    }

    public void setCompanyLegalpersonIdheads(String companyLegalpersonIdheads) {
        this.companyLegalpersonIdheads = companyLegalpersonIdheads;
    }

    public String getCompanyLegalpersonIdtails() {
        return companyLegalpersonIdtails;
    }

    public void setCompanyLegalpersonIdtails(String companyLegalpersonIdtails) {
        this.companyLegalpersonIdtails = companyLegalpersonIdtails;
    }

    public String getCompanyFoodLicense() {
        return companyFoodLicense;
    }

    public void setCompanyFoodLicense(String companyFoodLicense) {
        this.companyFoodLicense = companyFoodLicense;
    }

    /**
     * Returns null until set, even when checkStatus has been filled in.
     */
    public String getCauseFailure() {
        return causeFailure;
    }

    public void setCauseFailure(String causeFailure) {
        this.causeFailure = causeFailure;
    }

    public String getPicturesdecor() {
        return picturesdecor;
    }

    public void setPicturesdecor(String picturesdecor) {
        this.picturesdecor = picturesdecor;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * bean.
     */
    public List<String> getPicturesdecorArray() {
        return picturesdecorArray;
    }

    /**
     * Keeps the caller's list reference as given; a null argument is stored as null.
     */
    public void setPicturesdecorArray(List<String> picturesdecorArray) {
        this.picturesdecorArray = picturesdecorArray;
    }
}
