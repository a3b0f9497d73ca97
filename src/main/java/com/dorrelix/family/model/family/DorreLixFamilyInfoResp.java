/*
 * Holds the same two DorreLixFamilyInfo lists as GetFamilyListResp, but private and without
 * BaseRespV3. Getters return the stored list itself and setters keep the caller's list unchecked,
 * null included, so edits to it show through here.
 */
package com.dorrelix.family.model.family;

import java.util.List;

public class DorreLixFamilyInfoResp {
    private List<DorreLixFamilyInfo> joinFamilyInfos;

    private List<DorreLixFamilyInfo> ownFamilyInfos;

    public List<DorreLixFamilyInfo> getJoinFamilyInfos() {
        return joinFamilyInfos;
    }

    public void setJoinFamilyInfos(List<DorreLixFamilyInfo> joinFamilyInfos) {
        this.joinFamilyInfos = joinFamilyInfos;
    }

    public List<DorreLixFamilyInfo> getOwnFamilyInfos() {
        return ownFamilyInfos;
    }

    public void setOwnFamilyInfos(List<DorreLixFamilyInfo> ownFamilyInfos) {
        this.ownFamilyInfos = ownFamilyInfos;
    }
}
