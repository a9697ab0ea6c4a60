package cn.elbenex.litedu.data.entity;

/**
 * The Qiniu upload token and the base URL of uploaded files.
 */
public class QiNiuMsg {
    private String token;
    private String baseUrl;

    public String getToken() {
        return token;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
