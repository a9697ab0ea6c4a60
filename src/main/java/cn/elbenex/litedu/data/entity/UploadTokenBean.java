/*
 * Read-only holder of the access id, policy, signature and object key, each exposed through a
 * getter only.
 */
package cn.elbenex.litedu.data.entity;

/**
 * A signature for an OSS signed-POST upload.
 */
public class UploadTokenBean {
    private String accessid;
    private String policy;
    private String signature;
    private String key;

    public String getAccessid() {
        return accessid;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public String getKey() {
        return key;
    }
}
