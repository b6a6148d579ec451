/*
 * Holds one user's profile and session data: identity fields, contact details and address,
 * experience and grade values, role and auth codes, a token, a work type, a personal code and the
 * invOpen value. Each field has a plain getter and setter, and there is no toString or validation,
 * so values are stored exactly as passed. The accessors for myCode and invOpen are declared after
 * all the others.
 */
package com.galravia.app.data.entity;

public class UserInfoEntity extends BaseEntity {

    private String address;
    private int auth;
    /**
     * birthday and sex are Strings, so their format is whatever the setter received.
     */
    private String birthday;
    private String descriptions;
    /**
     * difExperience, experience, grade and nextGrade are independent ints; nothing here derives
     * one from another, so setting experience to 120 leaves difExperience and nextGrade unchanged.
     */
    private int difExperience;
    private int experience;
    private int grade;
    private String headImg;
    private String id;
    private String idCard;
    private int nextGrade;
    private String nickName;
    private String phone;
    private String realName;
    /**
     * role and auth are int codes with no range check, and both read 0 until set.
     */
    private int role;
    private String sex;
    /**
     * Stored as given and returned unchanged by getToken; it is null until setToken is called.
     */
    private String token;
    private String workType;
    private String myCode;
    //是否是邀请用户
    private int invOpen;

    public String getAddress() {
        return address;
    }

    public int getAuth() {
        return auth;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public int getDifExperience() {
        return difExperience;
    }

    public int getExperience() {
        return experience;
    }

    public int getGrade() {
        return grade;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public int getNextGrade() {
        return nextGrade;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public int getRole() {
        return role;
    }

    public String getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public String getWorkType() {
        return workType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setDifExperience(int difExperience) {
        this.difExperience = difExperience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setNextGrade(int nextGrade) {
        this.nextGrade = nextGrade;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getMyCode() {
        return myCode;
    }

    public void setMyCode(String myCode) {
        this.myCode = myCode;
    }

    public int getInvOpen() {
        return invOpen;
    }

    public void setInvOpen(int invOpen) {
        this.invOpen = invOpen;
    }
}
