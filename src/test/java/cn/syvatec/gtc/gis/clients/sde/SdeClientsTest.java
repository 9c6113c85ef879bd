/*
 * Checks the SDE and SDE download clients. The query overloads are chosen by argument count and
 * types, and each one has its own request path. Replies decode into PageBean, FeatureCollection or
 * the search ResultBean. path() reads the received request from the first feature's properties,
 * where collection replies carry it.
 */
package cn.syvatec.gtc.gis.clients.sde;

import cn.syvatec.gtc.gis.clients.StubServices;
import cn.syvatec.gtc.gis.domain.data.search.ResultBean;
import cn.syvatec.gtc.gis.domain.esm.FeatureCollection;
import cn.syvatec.gtc.gis.domain.sde.PageBean;
import cn.syvatec.gtc.gis.domain.sde.QueryParams;

import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;

class SdeClientsTest extends StubServices {

    @Autowired
    SdeClient sde;
    @Autowired
    SdeDownloadClient download;

    /**
     * Assumes the collection has at least one feature whose properties hold the received path.
     */
    static Object path(FeatureCollection collection) {
        return collection.getFeatures().get(0).getProperties().get("path");
    }

    @Test
    void spatialDaoLogDecodesAPageOfRecords() {
        // The page index 3 and size 15 that were sent come back in the decoded PageBean, with a
        // total of 1 and the received request as the first record.
        PageBean page = sde.getSpatialDaoLog("ds", "dltb", null, "INSERT", 1L, 2L, true, null, 3, 15, "ASC");
        assertEquals(3, page.getPageIndex());
        assertEquals(15, page.getPageSize());
        assertEquals(1L, page.getTotal());
        Map<String, Object> seen = page.getRecords().get(0);
        assertEquals("/rest/sde/spatialDao/log", seen.get("path"));
        assertEquals("INSERT", ((Map<?, ?>) seen.get("query")).get("events"));
        assertEquals("ASC", ((Map<?, ?>) seen.get("query")).get("sortType"));
    }

    @Test
    void queryOverloadsRouteByArgumentType() {
        // Each call below differs only in argument count or type, and each must reach a different
        // path: six scalars with a String in sixth place go to /query, a Map goes to /query2, six
        // arguments ending in a boolean go to /query3, and the String[] variants go to /space,
        // /attribute or /spaceAttribute.
        String[] columns = {"DLBM", "DLMC"};
        Map<?, ?> seen = (Map<?, ?>) sde.query("dltb", "1=1", null, "*", true, "ds").get("data");
        assertEquals("/rest/sde/query", seen.get("path"));
        seen = (Map<?, ?>) sde.query(Collections.singletonMap("layerName", "dltb")).get("data");
        assertEquals("/rest/sde/query2", seen.get("path"));
        assertEquals("/rest/sde/query3", path(sde.query("dltb", "ds", "1=1", null, "*", true)));
        assertEquals("/rest/sde/query/space", path(sde.query("dltb", "POINT(1 2)", columns, "ds")));
        assertEquals("/rest/sde/query/attribute", path(sde.query("dltb", "1=1", columns, true, "ds")));
        assertEquals("/rest/sde/query/spaceAttribute", path(sde.query("dltb", "POINT(1 2)", "1=1", columns, "ds")));

        // query2 posts the QueryParams object as a JSON body, so its layerName is read from the
        // body and not from the query.
        FeatureCollection popup = sde.query2(new QueryParams("dltb", "ds", "POINT(1 2)", "1=1", "*", true));
        assertEquals("/rest/sde/query/space2", path(popup));
        assertEquals("dltb", ((Map<?, ?>) popup.getFeatures().get(0).getProperties().get("body")).get("layerName"));
    }

    @Test
    void downloadByAttributeSubmitsTheTask() {
        // Submitting the download is a POST; taskIds and the comma-separated layerNames arrive as
        // query parameters.
        ResultBean reply = download.queryDownloadByAttribute("t1", "dltb,xzdw", "", "1=1", "", "ds");
        Map<?, ?> seen = (Map<?, ?>) reply.getData();
        assertEquals("POST", seen.get("method"));
        assertEquals("/rest/sde/query/attribute/download", seen.get("path"));
        assertEquals("t1", ((Map<?, ?>) seen.get("query")).get("taskIds"));
        assertEquals("dltb,xzdw", ((Map<?, ?>) seen.get("query")).get("layerNames"));
    }
}
