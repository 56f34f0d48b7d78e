/*
 * Stand-in for the national network identity authentication SDK (cn.wh.auth), not the real one.
 * The SDK is not served by the Maven repository this build uses; this file gives only what the app
 * calls.
 */
package cn.wh.auth.bean;

/**
 * The caller's registration: organisation id, app id, business sequence number and mode.
 */
public class WParams {
    private final String orgId;
    private final String appId;
    private final String bizSeq;
    private final int type;

    public WParams(String orgId, String appId, String bizSeq, int type) {
        this.orgId = orgId;
        this.appId = appId;
        this.bizSeq = bizSeq;
        this.type = type;
    }
}
