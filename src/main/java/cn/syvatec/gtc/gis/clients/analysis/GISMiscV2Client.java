package cn.syvatec.gtc.gis.clients.analysis;

import cn.syvatec.gtc.gis.domain.data.analysis.ResultBean;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * 空间对象操作服务 v2
 */
@FeignClient(name = "${app.services.gis-data-analysis:gis-data-analysis}")
@RequestMapping(value = "/v2/gis/misc")
public interface GISMiscV2Client {
    /**
     * 空间坐标系转换
     * @param geometry
     *      : When the parameter 'geometry' is an JSON, it should be a geometry in GeoJSON format.
     *        like "{"type":"Polygon","coordinates":[[[104.1155,30.640166],[104.110872,30.559184],[104.232659,30.536636],[104.240835,30.618418],[104.1155,30.640166]]]}"
     *        or "{"type":"Point","coordinates":[100,20]}".
     *      : When the parameter 'geometry' is a WKT, it should be a geometry in WKT format.
     * @param inSR
     *      : current spatial reference system for the input geometry. The inSR should be an EPSG code or CGCS2000.
     * @param outSR
     *      : spatial reference system of geometries after conversion.
     * @return
     */
    @PostMapping("/geo/project")
    ResultBean<String> project(@RequestParam("geometry") String geometry,
                               @RequestParam("inSR") String inSR,
                               @RequestParam("outSR") String outSR);

    /**
     * 根据给定参数，通过空间几何计算指定距离，生成buffer
     * @param geometry 待计算几何
     * @param distance 计算Buffer的距离
     * @param unit Buffer的距离单位
     * @return feature
     */
    @PostMapping("/geo/buffer")
    ResultBean geoBuffer(@RequestParam(name = "geometry") String geometry,
                                     @RequestParam(name = "distance") double distance,
                                     @RequestParam(name = "unit", defaultValue = "kilometers") String unit);

    /**
     * 相交计算
     * @param inputGeometry JSON 格式空间对象
     * @param overlayGeometry JSON 格式空间对象
     * @return ST_Geometry
     */
    @PostMapping("/geo/intersect")
    ResultBean geoIntersect(@RequestParam(name = "inputGeometry") String inputGeometry,
                                        @RequestParam(name = "overlayGeometry") String overlayGeometry);

    /**
     * 空间选择，针对于 intersect 操作计算结果进一步判断两个对象之间是否产生 overlapped 相交关系
     * @param inputGeometry JSON 格式空间对象
     * @param overlayGeometry JSON 格式空间对象
     * @return boolean，真为 overlapped，假为 not overlapped
     */
    @PostMapping("/geo/select")
    ResultBean geoSelect(@RequestParam(name = "inputGeometry") String inputGeometry,
                                     @RequestParam(name = "overlayGeometry") String overlayGeometry);

    /**
     * 聚合计算
     * @param inputGeometry JSON 格式空间对象
     * @param overlayGeometry JSON 格式空间对象
     * @return ST_Geometry
     */
    @PostMapping("/geo/union")
    ResultBean geoUnion(@RequestParam(name = "inputGeometry") String inputGeometry,
                                    @RequestParam(name = "overlayGeometry") String overlayGeometry);

    /**
     * 解析上传文件
     * @param file
     * @param calculateArea 是否需要计算面积
     * @param fromCRS 原始数据坐标系
     * @param toCRS 目标坐标
     * @return
     */
    @PostMapping(value = "/geo/parseFile", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    ResultBean parseGeoFile(@RequestPart(name = "file") MultipartFile file,
                                        @RequestParam(name = "calculateArea", required = false, defaultValue = "false") boolean calculateArea,
                                        @RequestParam(name = "fromCRS", required = false, defaultValue = "EPSG:4490") String fromCRS,
                                        @RequestParam(name = "toCRS", required = false, defaultValue = "EPSG:4528") String toCRS);

    /**
     * 计算面积
     * @param geoJson
     * @param fromCrs
     * @param toCrs
     * @return
     */
    @PostMapping("/geo/area")
    ResultBean calculateGeoArea(@RequestParam(name = "geoJson") String geoJson,
                                            @RequestParam(name = "fromCrs", required = false, defaultValue = "EPSG:4490") String fromCrs,
                                            @RequestParam(name = "toCrs", required = false, defaultValue = "EPSG:4528") String toCrs);



}
