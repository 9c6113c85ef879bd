/*
 * Serialises a SuccessResponseData that wraps a map and checks that it becomes the JSON envelope
 * with success true, code 200, the fixed message and the wrapped value under data; JSON trees are
 * compared so key order does not matter.
 */
package cn.syvatec.gtc.gis.support;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collections;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class SuccessResponseDataTest {

    @Test
    void reachesACallerAsTheJsonEnvelope() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        String json = mapper.writeValueAsString(new SuccessResponseData(Collections.singletonMap("id", 7)));
        assertEquals(mapper.readTree("{\"success\":true,\"code\":200,\"message\":\"请求成功\",\"data\":{\"id\":7}}"),
                mapper.readTree(json));
    }
}
