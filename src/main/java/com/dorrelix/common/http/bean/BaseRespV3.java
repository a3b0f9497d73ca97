package com.dorrelix.common.http.bean;

/**
 * Base of the reply beans. No caller reads a member of it, so it holds none.
 */
public class BaseRespV3 {
}
