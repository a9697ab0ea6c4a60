package cn.elbenex.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StandInTest {
    private StandIn s;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before public void start() throws Exception { s = StandIn.start(0); }

    @After public void stop() { s.stop(); }

    private JsonObject call(String method, String path, String body, String token) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(s.url + path)).header("Authorization", "Bearer " + token)
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        return new JsonParser().parse(http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    private String login(String phone) throws Exception {
        return call("POST", "/papi/api/frontend/auth/login/", "{\"phone\":\"" + phone + "\",\"password\":\"123456\"}", "")
                .getAsJsonObject("data").get("token").getAsString();
    }

    @Test public void userCallsNeedAValidToken() throws Exception {
        assertEquals(401, call("GET", "/api/frontend/guardian/myStudents", null, "").get("code").getAsInt());
        assertEquals(401, call("GET", "/api/frontend/guardian/myStudents", null, "forged").get("code").getAsInt());
        call("POST", "/papi/api/frontend/auth/obtainRegisterCode/", "{\"phone\":\"13912345678\"}", "");
        JsonObject user = call("POST", "/papi/api/frontend/auth/register/",
                "{\"phone\":\"13912345678\",\"validate_code\":\"" + s.lastCode("13912345678") + "\"}", "").getAsJsonObject("data");
        assertEquals("pending", user.get("login_type").getAsString());
        assertEquals(0, call("GET", "/api/frontend/guardian/myStudents", null, user.get("token").getAsString()).get("code").getAsInt());
    }

    @Test public void aTeachersMessageReachesTheGuardiansOfTheGrade() throws Exception {
        String body = "{\"content\":\"明天带彩笔\",\"images\":[],\"attachment_list\":[],\"receive_type\":\"class_team\",\"class_team_id\":1,"
                + "\"task_complete_list\":[{\"task\":\"带彩笔\",\"complete_datetime\":null}]}";
        assertEquals(0, call("POST", "/api/frontend/teacherSendMessage/store", body, login("13800000002")).get("code").getAsInt());
        JsonObject notice = call("POST", "/api/frontend/guardian/myGuardianNotices", "{\"student_id\":1,\"page\":1}", login("13800000001"))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("明天带彩笔", notice.get("content").getAsString());
        assertEquals("带彩笔", notice.getAsJsonArray("task_complete_list").get(0).getAsJsonObject().get("task").getAsString());
    }

    @Test public void anUploadIsServedBackAtBaseUrlSlashKey() throws Exception {
        JsonObject q = call("GET", "/api/common/upload/token", null, "").getAsJsonObject("data");
        byte[] file = {1, 2, 3, 13, 10, 45, 45, 0, (byte) 255};
        String b = "----qiniu", head = "--" + b + "\r\nContent-Disposition: form-data; name=\"";
        byte[] pre = (head + "token\"\r\n\r\n" + q.get("token").getAsString() + "\r\n" + head + "key\"\r\n\r\nLitEdu_1.jpg\r\n"
                + head + "file\"; filename=\"a.jpg\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8");
        byte[] post = ("\r\n--" + b + "--\r\n").getBytes("UTF-8"), all = new byte[pre.length + file.length + post.length];
        System.arraycopy(pre, 0, all, 0, pre.length);
        System.arraycopy(file, 0, all, pre.length, file.length);
        System.arraycopy(post, 0, all, pre.length + file.length, post.length);
        HttpResponse<String> up = http.send(HttpRequest.newBuilder(URI.create(s.url + "/")).header("Content-Type", "multipart/form-data; boundary=" + b)
                .POST(HttpRequest.BodyPublishers.ofByteArray(all)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, up.statusCode());
        assertTrue(q.get("baseUrl").getAsString().startsWith(s.url));
        assertArrayEquals(file, http.send(HttpRequest.newBuilder(URI.create(q.get("baseUrl").getAsString() + "/LitEdu_1.jpg")).build(),
                HttpResponse.BodyHandlers.ofByteArray()).body());
    }
}
