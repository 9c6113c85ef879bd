package cn.syvatec.gtc.gis.clients.analysis;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 空间分析feign接口类
 *
 */
@FeignClient(name = "${app.services.gis-data-analysis:gis-data-analysis}")
@RequestMapping(value = "/gis/gpa")
public interface IServerGpaClient {


    /**
     * 创建作业
     *
     * @param analysisJob
     * @return
     */
    @PostMapping(value = "/job")
    Map<String,Object> postJob(@RequestBody Map<String,Object>analysisJob);


    /**
     * 查询作业信息
     *
     * @param jobId
     * @return
     */
    @GetMapping(value = "/jobInfo")
    Map<String,Object> getJobInfo(@RequestParam(value = "jobId") String jobId);


    /**
     * 查询分析结果
     *
     * @param jobId 作业Id
     * @param where where条件, default for ""
     * @param geometry WKT
     * @param outFields 返回字段集
     * @param returnGeometry 返回几何
     * @param page 页码, default for 1
     * @param size 每页大小, default for 10
     *
     * @return
     */
    @PostMapping(value = "/result/query")
    Map<String,Object> resultQuery(
            @RequestParam(value = "jobId") String jobId,
            @RequestParam(value = "where", required = false, defaultValue = "") String where,
            @RequestParam(value = "geometry", required = false, defaultValue = "") String geometry,
            @RequestParam(value = "outFields", defaultValue = "*") String outFields,
            @RequestParam(value = "returnGeometry", defaultValue = "true") boolean returnGeometry,
            @RequestParam(value = "page", defaultValue = "1") int page,
            @RequestParam(value = "size", defaultValue = "10") int size);

}
