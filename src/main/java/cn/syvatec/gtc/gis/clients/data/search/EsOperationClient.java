/*
 * Feign client for gis-search under /es2 that adds documents to an index and searches logs, with
 * each call answering in the search domain's ResultBean. addDataToIndex passes the document JSON
 * as a query parameter, while addDataToIndex2 sends a raw map as the request body.
 */
package cn.syvatec.gtc.gis.clients.data.search;

import cn.syvatec.gtc.gis.domain.data.search.ResultBean;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * It uses the same service placeholder as the attribute query client, but the /es2 prefix sends
 * these calls to separate endpoints.
 */
@FeignClient(name = "${app.services.gis-search:gis-search}")
@RequestMapping(value = "/es2")
public interface EsOperationClient {

    /**
     * 为指定索引添加doc
     * @param indexName 指定索引名
     * @param type 指定type
     * @param docJson doc数据（json格式）
     * @return 添加过程总体结果提示
     */
    @PostMapping(value = "/addDataToIndex")
    ResultBean addDataToIndex(@RequestParam (name = "indexName")String indexName,
                              @RequestParam (value = "type", required = false, defaultValue = "doc")String type,
                              @RequestParam (value = "docJson", required = true)String docJson);

    /**
     * 为指定索引添加doc
     * @param body 请求参数
     * @return 添加过程总体结果提示
     */
    @PostMapping(value = "/addDataToIndex2")
    ResultBean addDataToIndex2(@RequestBody Map body);

    /**
     * pageIndex and pageSize are primitive ints, so they are always sent. Whether pages count from
     * zero or one is decided by the server.
     */
    @PostMapping(value = "/searchLog")
    ResultBean searchLog( @RequestParam(value = "indexName", required = true) String indexName,
                          @RequestParam(value = "type", required = false, defaultValue = "") String type,
                          @RequestParam(value = "queryStr", required = true) String queryStr,
                          @RequestParam(value = "pageIndex", required = true) int pageIndex,
                          @RequestParam(value = "pageSize", required = true) int pageSize);

}
