/*
 * Checks that each analysis client sends the expected HTTP method, path, query parameters and
 * body. The tests read back under the reply's "data" key what the server at the stub port
 * received. Clients that return a plain map are read with get("data"), and the v2 client is read
 * through ResultBean.getData.
 */
package cn.syvatec.gtc.gis.clients.analysis;

import cn.syvatec.gtc.gis.clients.StubServices;
import cn.syvatec.gtc.gis.domain.data.analysis.IntersectModel;
import cn.syvatec.gtc.gis.domain.data.analysis.ResultBean;

import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AnalysisClientsTest extends StubServices {

    /**
     * A 4 by 3 rectangle whose closed ring starts and ends at [0,0].
     */
    static final String SQUARE = "{\"type\":\"Polygon\",\"coordinates\":[[[0,0],[4,0],[4,3],[0,3],[0,0]]]}";

    @Autowired
    GISAnalysisClient analysis;
    @Autowired
    GISMiscClient misc;
    @Autowired
    GISMiscV2Client miscV2;
    @Autowired
    IServerGpaClient gpa;
    @Autowired
    TopoClient topo;

    @Test
    void intersectGaPostsTheModelWithItsDefaults() throws Exception {
        IntersectModel model = new IntersectModel();
        model.setLayerName("dltb");
        model.setGeometry(SQUARE);
        Map<?, ?> seen = (Map<?, ?>) analysis.intersectGa(model).get("data");
        assertEquals("POST", seen.get("method"));
        assertEquals("/gis/analysis/intersectGa", seen.get("path"));
        assertEquals(JSON.readTree("{\"layerName\":\"dltb\",\"geometry\":" + JSON.writeValueAsString(SQUARE)
                        + ",\"outFields\":\"*\",\"dataSource\":\"\",\"where\":\"\",\"useGa\":true}"),
                JSON.valueToTree(seen.get("body")));
    }

    @Test
    void miscQuerySendsQueryParametersAndItsMapOverloadAJsonBody() {
        // Scalar arguments become query parameters and arrive as text, so the boolean false comes
        // back as "false".
        Map<?, ?> seen = (Map<?, ?>) misc.query("xzq", "1=1", null, "*", false, "ds").get("data");
        assertEquals("/gis/misc/query", seen.get("path"));
        assertEquals("xzq", ((Map<?, ?>) seen.get("query")).get("layerName"));
        assertEquals("false", ((Map<?, ?>) seen.get("query")).get("returnGeometry"));

        // Passing a Map instead of scalars picks the other overload, which posts the map as a JSON
        // body to query2.
        seen = (Map<?, ?>) misc.query(Collections.singletonMap("layerName", "xzq")).get("data");
        assertEquals("/gis/misc/query2", seen.get("path"));
        assertEquals(Collections.singletonMap("layerName", "xzq"), seen.get("body"));
    }

    @Test
    void miscTrimDataNamesItsDataSourceDataSource() {
        // The third argument comes back as the dataSource query parameter and the second as
        // layerName.
        Map<?, ?> query = (Map<?, ?>) ((Map<?, ?>) misc.trimData(SQUARE, "dltb", "ds", "").get("data")).get("query");
        assertEquals("ds", query.get("dataSource"));
        assertEquals("dltb", query.get("layerName"));
    }

    @Test
    void multiJointPostsTheMapToMultiSimpleJointAndTheStringToMultiSimpleJoint2() {
        // The same method name routes by argument type: a Map goes to multiSimpleJoint and a
        // String goes to multiSimpleJoint2.
        Map<?, ?> seen = (Map<?, ?>) analysis.multiJoint(Collections.singletonMap("geometry", SQUARE)).get("data");
        assertEquals("/gis/analysis/multiSimpleJoint", seen.get("path"));
        seen = (Map<?, ?>) analysis.multiJoint(SQUARE).get("data");
        assertEquals("/gis/analysis/multiSimpleJoint2", seen.get("path"));
    }

    @Test
    void miscV2BufferSendsItsParameters() {
        // This client returns a typed ResultBean, so the code 200 and the echoed data are read
        // through getters; the distance 2.5 arrives as the text "2.5".
        ResultBean reply = miscV2.geoBuffer(SQUARE, 2.5, "meters");
        assertEquals(200, reply.getCode());
        Map<?, ?> seen = (Map<?, ?>) reply.getData();
        assertEquals("/v2/gis/misc/geo/buffer", seen.get("path"));
        assertEquals("2.5", ((Map<?, ?>) seen.get("query")).get("distance"));
        assertEquals("meters", ((Map<?, ?>) seen.get("query")).get("unit"));
    }

    @Test
    void miscV2ParseGeoFileUploadsTheFilePart() {
        MockMultipartFile file = new MockMultipartFile("file", "plot.geojson", "application/json", SQUARE.getBytes());
        // The file must travel only as a multipart part. The other arguments are query parameters,
        // so "file" must not appear among them.
        Map<?, ?> seen = (Map<?, ?>) miscV2.parseGeoFile(file, true, "EPSG:4490", "EPSG:4528").getData();
        Map<?, ?> query = (Map<?, ?>) seen.get("query");
        assertEquals("true", query.get("calculateArea"));
        assertEquals("EPSG:4528", query.get("toCRS"));
        assertFalse(query.containsKey("file"));
        String body = (String) seen.get("body");
        // The body comes back as raw multipart text, so the part header and the file contents are
        // found by substring.
        assertTrue(body.contains("name=\"file\"; filename=\"plot.geojson\""), body);
        assertTrue(body.contains(SQUARE), body);
    }

    @Test
    void gpaJobInfoIsAGetWithTheJobId() {
        // A GET whose only query parameter is the job id.
        Map<?, ?> seen = (Map<?, ?>) gpa.getJobInfo("job-7").get("data");
        assertEquals("GET", seen.get("method"));
        assertEquals("/gis/gpa/jobInfo", seen.get("path"));
        assertEquals(Collections.singletonMap("jobId", "job-7"), seen.get("query"));
    }

    @Test
    void topoCheckPostsTheCollectionAsItStands() {
        String collection = "{\"type\":\"FeatureCollection\",\"features\":[]}";
        // The collection string must arrive as the body unchanged, and returnMSGOnly false as a
        // query parameter.
        Map<?, ?> seen = (Map<?, ?>) topo.checkTopo(collection, false).get("data");
        assertEquals("/gis/topo/check", seen.get("path"));
        assertEquals("false", ((Map<?, ?>) seen.get("query")).get("returnMSGOnly"));
        assertEquals(collection, seen.get("body"));
    }
}
