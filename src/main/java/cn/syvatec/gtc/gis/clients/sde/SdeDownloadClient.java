package cn.syvatec.gtc.gis.clients.sde;

import cn.syvatec.gtc.gis.domain.data.search.ResultBean;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 服务的请求客户端
 */
@FeignClient(name = "${app.services.gis-sde-download:gis-sde-download}")
@RequestMapping(value = "/rest/sde")
@Component
public interface SdeDownloadClient {

    /**
     * 属性查询下载
     *
     * @param layerNames 图层名列表，多个图层按照逗号分割，
     *                   如："application_dldwxx,GIS_DKZB,application_dlxqdx,application_xzdw,application_dltb,application_cbdk"
     * @param wheres     where条件列表，多个条件按照逗号分割，
     *                   如："KCDLBM like ''204'' or KCDLBM like ''201'' or KCDLBM like ''202''"
     * @param columns    图层对应返回结果需要显示的字段列表，多个图层的字段列表按照分号分割，多个字段按照逗号分割
     *                   如："'UNIT_TYPE','UNIT_PROPERTY','ENTI_COMM_NAME','DEFINATE_LOCATION','AREA_UNIT','SOURCE_DATA','SM_AREA','UNIT_CODE','UPDATE_TIME','UNIT_NAME','SM_PERIMETER';
     *                            'DKZB','CBDKID','DKBM','DKMJ','XSLL','DKMJ','CBJYQZH'
     *                   "
     * @param dataSource 数据源，如果使用默认数据源，则可为空。
     * @return
     */
    @PostMapping("/query/attribute/download")
    ResultBean queryDownloadByAttribute(@RequestParam(value = "taskIds") String taskIds,
                                        @RequestParam(value = "layerNames") String layerNames,
                                        @RequestParam(value = "fileNames", required = false, defaultValue = "") String fileNames,
                                        @RequestParam(value = "wheres", required = false, defaultValue = "") String wheres,
                                        @RequestParam(value = "columns", required = false, defaultValue = "") String columns,
                                        @RequestParam(value = "dataSource", defaultValue = "") String dataSource);

    /**
     * 空间查询下载
     *
     * @param body 请求参数
     * @return
     */
    @PostMapping("/query/space/download")
    ResultBean queryDownloadBySpaceAttribute(@RequestBody Map body);

    /**
     * @param body json格式字段名信息，如下：
     *                 taskId: taskId,
     *                 layerNames: 图层名
     *                 wheres: 属性查询条件
     *                 geometry:空间查询条件
     *                 outFields: 查询导出字段列表
     *                 dataSource: ""
     *                 inputsr: 输入几何坐标系
     *                 outsr: 目的坐标系
     * @return
     */
    @PostMapping("/query/spaceAndAttribute")
    ResultBean spatialAndAttributeQuery(@RequestBody Map body);

    /**
     * 获取查询任务结果
     *
     * @param taskIds 查询任务ID
     * @return
     */
    @GetMapping("/query/task/result")
    List<ResultBean> getQueryResult(@RequestParam(value = "taskIds") String taskIds);

    /**
     * 特殊空间查询接口
     *
     * @param dataSource 数据源
     * @param layerName  图层名称
     * @param geometry   查询范围
     * @return
     */
    @RequestMapping("/query/containsByGeojson")
    Map containsByGeoJson(@RequestParam(value = "dataSource", required = false) String dataSource,
                                @RequestParam("layerName") String layerName,
                                @RequestParam("geometry") String geometry);

    /**
     * 为成功的查询任务添加查询结果id
     *
     * @param taskId
     * @param storageId
     * @return
     */
    @PostMapping("/update/task/result")
    ResultBean updateQueryResult(@RequestParam(value = "taskId") String taskId, @RequestParam(value = "storageId") String storageId);
}
