/*
 * Checks the Elasticsearch-backed search clients. The index name is filled into the request path,
 * and replies are decoded into a Page of Feature, a single Feature, or the search ResultBean. For
 * the feature replies, the received request is read from the first feature's properties.
 */
package cn.syvatec.gtc.gis.clients.data.search;

import cn.syvatec.gtc.gis.clients.StubServices;
import cn.syvatec.gtc.gis.domain.data.search.ResultBean;
import cn.syvatec.gtc.gis.domain.esm.Feature;

import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;

import static org.junit.jupiter.api.Assertions.assertEquals;

class SearchClientsTest extends StubServices {

    @Autowired
    EsAttributeQueryClient attributeQuery;
    @Autowired
    EsOperationClient operation;

    @Test
    void exactQueryFillsTheIndexNameAndDecodesAPageOfFeatures() {
        // The criteria map becomes query parameters and "land" fills the path segment; the reply
        // decodes as a page holding one element.
        Page<Feature> page = attributeQuery.exactQuery(Collections.singletonMap("DLMC", "水田"), "land");
        assertEquals(1, page.getTotalElements());
        Feature feature = page.getContent().get(0);
        assertEquals("Feature", feature.getType());
        assertEquals("GET", feature.getProperties().get("method"));
        assertEquals("/es/land/query/defined/attribute/exact", feature.getProperties().get("path"));
        assertEquals(Collections.singletonMap("DLMC", "水田"), feature.getProperties().get("query"));
    }

    @Test
    void queryByIdSendsTheIdAsAParameterOfAGet() {
        // The id sent comes back as the decoded feature's id, which shows the reply fills Feature
        // fields directly.
        Feature feature = attributeQuery.queryById("42", "land");
        assertEquals("42", feature.getId());
        assertEquals("GET", feature.getProperties().get("method"));
        assertEquals("/es/land/query/defined/attribute/byid", feature.getProperties().get("path"));
    }

    @Test
    void searchLogSendsEveryArgumentAsAParameter() {
        // Integer arguments arrive as text: page 2 and size 20 come back as "2" and "20". The
        // empty second argument is not asserted.
        ResultBean reply = operation.searchLog("logs", "", "error", 2, 20);
        Map<?, ?> seen = (Map<?, ?>) reply.getData();
        assertEquals("POST", seen.get("method"));
        assertEquals("/es2/searchLog", seen.get("path"));
        Map<?, ?> query = (Map<?, ?>) seen.get("query");
        assertEquals("logs", query.get("indexName"));
        assertEquals("error", query.get("queryStr"));
        assertEquals("2", query.get("pageIndex"));
        assertEquals("20", query.get("pageSize"));
    }
}
