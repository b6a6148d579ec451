/*
 * Holds one bank card record, with its card number, card type, bank name, id and logo as strings
 * plus an isSelect flag. Plain getters and setters neither check nor convert values. It extends
 * BaseEntity, so instances are Serializable.
 */
package com.galravia.app.data.entity;

public class BankEntity extends BaseEntity {
    private String bankCardNo;
    private String bankCardType;
    private String bankName;
    private String id;
    private String logo;
    /**
     * Starts false on a new instance; setSelect is its only writer and isSelect its only reader.
     */
    private boolean isSelect;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankCardType() {
        return bankCardType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankCardType(String bankCardType) {
        this.bankCardType = bankCardType;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
