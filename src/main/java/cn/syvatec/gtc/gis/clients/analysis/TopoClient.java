package cn.syvatec.gtc.gis.clients.analysis;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 拓扑检查
 *
 */
@FeignClient(name = "${app.services.gis-data-analysis:gis-data-analysis}")
@RequestMapping(value="/gis/topo")
public interface TopoClient {

    /**
     * 拓扑检查
     *
     * @param featureCollectionJson 检查对象GeoJson数据
     * @param returnMsgOnly 是否仅返回拓扑检查结果
     * @return
     */
    @PostMapping(value = "/check")
    Map<String,Object> checkTopo(@RequestBody String featureCollectionJson,
                                 @RequestParam(value = "returnMSGOnly", required = false, defaultValue = "true") boolean returnMsgOnly);

    /**
     * 拓扑检查
     *
     * @param params
     * @return
     */
    @PostMapping(value = "/compound/check")
    Map<String,Object> compoundCheckTopo(@RequestBody Map params);
}
