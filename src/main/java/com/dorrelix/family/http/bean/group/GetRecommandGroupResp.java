/*
 * Response carrying a single String field, names, on top of BaseRespV3.
 */
package com.dorrelix.family.http.bean.group;

import com.dorrelix.common.http.bean.BaseRespV3;

public class GetRecommandGroupResp extends BaseRespV3 {
    public String names;
}
