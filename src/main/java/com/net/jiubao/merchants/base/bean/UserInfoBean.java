/*
 * Holds one account's profile as a flat set of private fields, read and written through plain
 * getters and setters that store and return the value with no conversion, validation or copying.
 * Besides the profile data it carries two client flags, login state and notice closing, which
 * start as false; the other int fields start at 0 and the String fields at null until set. No
 * method depends on another being called first, and the class extends BaseLitePalBean and
 * implements Serializable so a whole instance can be handed on as one object.
 */
package com.net.jiubao.merchants.base.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives the stream version id from the class shape.
 * Adding, removing or retyping a field, or changing a non-private method, changes that id, and a
 * copy serialized before the change then fails to read back with InvalidClassException. No field
 * here is static or transient, so the serialized form includes passWord, bankCardNo and idCard
 * exactly as stored.
 */
public class UserInfoBean extends BaseLitePalBean implements Serializable {

    /**
     * Initialised to false, so a freshly built instance reports not logged in until setLogin(true)
     * is called. The accessors are isLogin() and setLogin(boolean), which follow the boolean
     * property name "login" rather than the field name.
     */
    private boolean isLogin = false;
    /**
     * Also starts false. Its setter is setCloseNotice, without the "is" prefix, so code that
     * builds accessor names from the field name must allow for that.
     */
    private boolean isCloseNotice = false;

    private String shopName;

    /**
     * Returns null until setShopName has been called, not an empty string, so display code must
     * check for null. The same holds for every String getter in this class.
     */
    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public boolean isCloseNotice() {
        return isCloseNotice;
    }

    public void setCloseNotice(boolean closeNotice) {
        isCloseNotice = closeNotice;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    /**
     * Package-private rather than private, so classes in the same package can read or write it
     * directly and bypass setId. It is 0 until assigned.
     */
    long id;

    /**
     * Stored as a String. Its accessors are getuId and setuId, with a lower-case u, because they
     * copy the field name exactly.
     */
    private String uId;
    private String phoneNo;
    private String passWord;
    /**
     * Like the other int status fields here, such as authentState, ifVip, ifAdmin, isdeleted and
     * ifCheckEmail, this is 0 when nothing has set it. A stored 0 therefore cannot be told apart
     * from a value that was never filled in.
     */
    private int customerState;
    private String nickName;
    private int sex;
    /**
     * Strings such as email, phoneNo and idCard are kept as given; no format or length check
     * happens in their setters.
     */
    private String email;
    private String trades;
    private int authentState;
    private int ifVip;
    private int ifAdmin;
    private String realName;
    private String bankCardNo;
    private int isdeleted;
    private int staStep;
    private String imgVali;
    private String imgKey;
    private String photoUrl;
    private int ifCheckEmail;
    private int ifCheckPhoneNo;
    private String idCard;
    private String shopUid;
    private String reserve1;
    private String reserve2;
    private int vipLevel;
    private String thirdIden;
    private String thirdword;
    private int ifInputPassWord;
    private String thirdCode;
    private String acctoken;
    private String tokenId;
    private String roomid;
    private int ifCheckBankCard;
    private String blacklist;
    /**
     * lastLoginTime, authentDateOne, authentDateTwo, updateTime and createTime are all Strings, so
     * no date parsing happens here. Callers that need a date must parse the text themselves and
     * handle null.
     */
    private String lastLoginTime;
    private String ipAddress;
    private String authentDateOne;
    private String authentDateTwo;
    private String refereePhone;
    private String updateTime;
    private String createTime;
    private String headImgUrl;
    private String openId;
    private String accid;
    /**
     * Unlike the int flags above such as ifCheckEmail, ifActivate is a String, so it starts as
     * null and has to be compared as text, not as a number.
     */
    private String ifActivate;
    private String phoneVali;
    private int phoneValiType;
    private String emVali;
    private int bindType;
    private String archivePath;
    private String userAccess;
    // 是否是商家也是buy
    private int byType;

    public String getArUid() {
        return arUid;
    }

    public void setArUid(String arUid) {
        this.arUid = arUid;
    }

    private String arUid;

    /**
     * Returns 0 both for a profile that reports 0 and for one whose value was never set, since an
     * int field defaults to 0.
     */
    public int getIsUpdateName() {
        return isUpdateName;
    }

    public void setIsUpdateName(int isUpdateName) {
        this.isUpdateName = isUpdateName;
    }

    // 是否有修改昵称的次数 0:没有修改过 1:修改过
    private int isUpdateName;

    // 用户注册来源
    private int customerType;
    /**
     * packageChannel, parentUid and inviteCode are plain Strings that default to null. Their
     * setters accept any value, including null and empty text.
     */
    private String packageChannel;
    private String parentUid;
    private String inviteCode;
    private int isPromoter; //直播客优播商推广员 0：否 1：是

    private String birthday;
    /**
     * The trailing note lists 0 and 1, but role is a String, so callers compare it with "0" or "1"
     * as text. A null role matches neither value, and an int comparison would not compile.
     */
    private String role; // 角色，0：直播者；1：观众

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getInvitemsg() {
        return invitemsg;
    }

    public void setInvitemsg(String invitemsg) {
        this.invitemsg = invitemsg;
    }

    public String getCoupons() {
        return coupons;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    public String getRedpacket() {
        return redpacket;
    }

    public void setRedpacket(String redpacket) {
        this.redpacket = redpacket;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * count, gold, redpacket and coupons are Strings, so a caller that needs a number must parse
     * them. For example, Integer.parseInt("12") gives 12, while parseInt(null) or parseInt("")
     * throws NumberFormatException.
     */
    private String count;
    private String gold;
    private String redpacket;
    private String coupons;
    private String invitemsg;


    /**
     * Another String that defaults to null. It is stored and returned unchanged, with no link to
     * the other fields.
     */
    private String nodata;

    public String getNodata() {
        return nodata;
    }

    public void setNodata(String nodata) {
        this.nodata = nodata;
    }

    public int getIsPromoter() {
        return isPromoter;
    }

    public void setIsPromoter(int isPromoter) {
        this.isPromoter = isPromoter;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getParentUid() {
        return parentUid;
    }

    public void setParentUid(String parentUid) {
        this.parentUid = parentUid;
    }

    public String getPackageChannel() {
        return packageChannel;
    }

    public void setPackageChannel(String packageChannel) {
        this.packageChannel = packageChannel;
    }

    public int getCustomerType() {
        return customerType;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public String getEmVali() {
        return emVali;
    }

    public void setEmVali(String emVali) {
        this.emVali = emVali;
    }

    public int getPhoneValiType() {
        return phoneValiType;
    }

    public void setPhoneValiType(int phoneValiType) {
        this.phoneValiType = phoneValiType;
    }

    public String getPhoneVali() {
        return phoneVali;
    }

    public void setPhoneVali(String phoneVali) {
        this.phoneVali = phoneVali;
    }

    public String getIfActivate() {
        return ifActivate;
    }

    public void setIfActivate(String ifActivate) {
        this.ifActivate = ifActivate;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getAcctoken() {
        return acctoken;
    }

    public void setAcctoken(String acctoken) {
        this.acctoken = acctoken;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public int getIfInputPassWord() {
        return ifInputPassWord;
    }

    public void setIfInputPassWord(int ifInputPassWord) {
        this.ifInputPassWord = ifInputPassWord;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public int getIfCheckEmail() {
        return ifCheckEmail;
    }

    public void setIfCheckEmail(int ifCheckEmail) {
        this.ifCheckEmail = ifCheckEmail;
    }

    public int getIfCheckPhoneNo() {
        return ifCheckPhoneNo;
    }

    public void setIfCheckPhoneNo(int ifCheckPhoneNo) {
        this.ifCheckPhoneNo = ifCheckPhoneNo;
    }

    public String getImgVali() {
        return imgVali;
    }

    public void setImgVali(String imgVali) {
        this.imgVali = imgVali;
    }

    public String getImgKey() {
        return imgKey;
    }

    public void setImgKey(String imgKey) {
        this.imgKey = imgKey;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getAuthentDateOne() {
        return authentDateOne;
    }

    public void setAuthentDateOne(String authentDateOne) {
        this.authentDateOne = authentDateOne;
    }

    public String getThirdIden() {
        return thirdIden;
    }

    public void setThirdIden(String thirdIden) {
        this.thirdIden = thirdIden;
    }

    public String getThirdword() {
        return thirdword;
    }

    public void setThirdword(String thirdword) {
        this.thirdword = thirdword;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(String blacklist) {
        this.blacklist = blacklist;
    }

    public int getIfCheckBankCard() {
        return ifCheckBankCard;
    }

    public void setIfCheckBankCard(int ifCheckBankCard) {
        this.ifCheckBankCard = ifCheckBankCard;
    }

    public String getAuthentDateTwo() {
        return authentDateTwo;
    }

    public void setAuthentDateTwo(String authentDateTwo) {
        this.authentDateTwo = authentDateTwo;
    }

    public String getRefereePhone() {
        return refereePhone;
    }

    public void setRefereePhone(String refereePhone) {
        this.refereePhone = refereePhone;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getReserve2() {
        return reserve2;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getShopUid() {
        return shopUid;
    }

    public void setShopUid(String shopUid) {
        this.shopUid = shopUid;
    }

    public int getStaStep() {
        return staStep;
    }

    public void setStaStep(int staStep) {
        this.staStep = staStep;
    }

    /**
     * Returns the raw field, which is 0 for an instance whose id was never set.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPassWord() {
        return passWord;
    }

    /**
     * Stores the given text as is, with no hashing or trimming here. Whatever is set is what
     * getPassWord returns and what serialization writes.
     */
    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public int getCustomerState() {
        return customerState;
    }

    public void setCustomerState(int customerState) {
        this.customerState = customerState;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTrades() {
        return trades;
    }

    public void setTrades(String trades) {
        this.trades = trades;
    }

    public int getAuthentState() {
        return authentState;
    }

    public void setAuthentState(int authentState) {
        this.authentState = authentState;
    }

    public int getIfVip() {
        return ifVip;
    }

    public void setIfVip(int ifVip) {
        this.ifVip = ifVip;
    }

    public int getIfAdmin() {
        return ifAdmin;
    }

    public void setIfAdmin(int ifAdmin) {
        this.ifAdmin = ifAdmin;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    /**
     * Like setPassWord, this keeps the exact string passed in, null included.
     */
    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public int getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }

    public String getArchivePath() {
        return archivePath;
    }

    public void setArchivePath(String archivePath) {
        this.archivePath = archivePath;
    }

    public String getUserAccess() {
        return userAccess;
    }

    public void setUserAccess(String userAccess) {
        this.userAccess = userAccess;
    }

    /**
     * Returns 0 when byType was never set, the same value a profile that explicitly reports 0
     * would give.
     */
    public int getByType() {
        return byType;
    }

    public void setByType(int byType) {
        this.byType = byType;
    }

    /**
     * birthday is free text here, and no date check is applied. A value such as "abc" is stored
     * and returned unchanged.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
