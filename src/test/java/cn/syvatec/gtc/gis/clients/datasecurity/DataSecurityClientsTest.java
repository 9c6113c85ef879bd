/*
 * Checks the data-security clients. generateAuthFile posts a MarkInfoDto as JSON, decryptData
 * decodes its reply into ResponseData, and encryptFile returns the raw Feign Response, whose body
 * the test parses itself. Each test reads the received request's method, path, query and body from
 * the reply's "data".
 */
package cn.syvatec.gtc.gis.clients.datasecurity;

import cn.syvatec.gtc.gis.clients.StubServices;
import cn.syvatec.gtc.gis.domain.sde.download.MarkInfoDto;
import cn.syvatec.gtc.gis.support.ResponseData;

import feign.Response;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.util.StreamUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DataSecurityClientsTest extends StubServices {

    @Autowired
    DataSecurityClient dataSecurity;
    @Autowired
    FileEncryptClient fileEncrypt;

    @Test
    void generateAuthFilePostsTheMarkInfo() {
        // Each MarkInfoDto field becomes a JSON key of the same name: ids, usage and marks.
        MarkInfoDto param = new MarkInfoDto(Arrays.asList("f1", "f2"), "审批", Collections.singletonList("内部"));
        Map<?, ?> seen = (Map<?, ?>) dataSecurity.generateAuthFile(param).get("data");
        assertEquals("POST", seen.get("method"));
        assertEquals("/gis/datasecurity/generate/auth/file", seen.get("path"));
        Map<?, ?> body = (Map<?, ?>) seen.get("body");
        assertEquals(Arrays.asList("f1", "f2"), body.get("ids"));
        assertEquals("审批", body.get("usage"));
        assertEquals(Collections.singletonList("内部"), body.get("marks"));
    }

    @Test
    void decryptDataFillsTheStorageIdAndDecodesResponseData() {
        // The storage id becomes the last segment of the path, and the reply fills ResponseData's
        // success and code fields.
        ResponseData reply = dataSecurity.decryptData("st-9");
        assertTrue(reply.getSuccess());
        assertEquals(200, reply.getCode());
        Map<?, ?> seen = (Map<?, ?>) reply.getData();
        assertEquals("GET", seen.get("method"));
        assertEquals("/gis/datasecurity/decrypt/data/st-9", seen.get("path"));
    }

    @Test
    void encryptFileUploadsTheFilePartAndReturnsTheRawReply() throws Exception {
        MockMultipartFile file = new MockMultipartFile("file", "plan.txt", "text/plain",
                "规划图斑".getBytes(StandardCharsets.UTF_8));
        Map<?, ?> seen;
        // Both the Response and its body stream are closed by try-with-resources, and the body is
        // decoded by hand as UTF-8 JSON because the client hands back no typed object.
        try (Response response = fileEncrypt.encryptFile(file, true); InputStream in = response.body().asInputStream()) {
            assertEquals(200, response.status());
            seen = (Map<?, ?>) JSON.readValue(StreamUtils.copyToString(in, StandardCharsets.UTF_8), Map.class).get("data");
        }
        assertEquals("/pi/file/encrypt", seen.get("path"));
        // The boolean argument is the only query parameter, sent as needDog=true; the file goes
        // only into the multipart body.
        assertEquals(Collections.singletonMap("needDog", "true"), seen.get("query"));
        String body = (String) seen.get("body");
        assertTrue(body.contains("name=\"file\"; filename=\"plan.txt\""), body);
        assertTrue(body.contains("规划图斑"), body);
    }
}
