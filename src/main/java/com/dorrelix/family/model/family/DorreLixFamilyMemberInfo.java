package com.dorrelix.family.model.family;

/**
 * One entry of GetFamilyDetailResp.memberVos. id is the member id that the member requests send.
 */
public class DorreLixFamilyMemberInfo {
    /**
     * 成员 id
     */
    private String id;

    /**
     * 成员账号
     */
    private String account;

    /**
     * 成员昵称
     */
    private String nick;

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getNick() {
        return nick;
    }
}
