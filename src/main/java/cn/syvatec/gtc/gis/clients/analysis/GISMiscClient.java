package cn.syvatec.gtc.gis.clients.analysis;

import cn.syvatec.gtc.gis.domain.data.analysis.BMarkGeometry;
import cn.syvatec.gtc.gis.domain.data.analysis.DocumentTransfer;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

@FeignClient(name = "${app.services.gis-data-analysis:gis-data-analysis}")
@RequestMapping("/gis/misc")
public interface GISMiscClient {

    /**
     * 几何拓扑校验
     *
     * @param geometry
     * @return
     */
    @PostMapping(value = "/geoCheck")
    String geoTopoCheck(@RequestBody String geometry);

    /**
     * 计算面积
     *
     * @param geometry
     * @param crs
     * @param isGeodesic
     * @return
     */
    @PostMapping(value = "/geoArea")
    double geoArea(@RequestBody String geometry,
                   @RequestParam(value = "crs", defaultValue = "4490") String crs,
                   @RequestParam(value = "isGeodesic", required = false, defaultValue = "false") boolean isGeodesic);

    /**
     * 坐标系校验
     *
     * @param geoJson
     * @return
     */
    @PostMapping(value = "/checkGeoJson")
    Map checkGeoJson(@RequestBody Map geoJson);

    /**
     * 解析上传文件
     *
     * @param file
     * @param fromCrs
     * @param toCrs
     * @return
     */
    @PostMapping(value = "/parseGeoFile", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    String parseGeoFile(@RequestPart("file") MultipartFile file,
                        @RequestParam(value = "fromCrs", required = false, defaultValue = "default") String fromCrs,
                        @RequestParam(value = "toCrs", required = false, defaultValue = "") String toCrs);

    /**
     * This overload of the multipart parseGeoFile sends a JSON body to /parseGeoFile2 instead of a
     * file part. The fromCrs and toCrs parameters of the other overload play no part here.
     */
    @PostMapping(value = "/parseGeoFile2")
    String parseGeoFile(@RequestBody Map params);

    /**
     * 解析并返回检测信息
     * @param params
     * @return
     */
    @PostMapping(value = "/parseAndCheck")
    Map parseAndCheck(@RequestBody Map params);

    /**
     * 获取文件坐标信息
     *
     * @param file
     * @return
     */
    @PostMapping(value = "/getFileCRSInfo", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    Map getFileCRSInfo(@RequestPart("file") MultipartFile file);

    /**
     * geojson转文件
     *
     * @param geoJson
     * @param crsType
     * @param type
     * @param coorType
     * @param charSet
     * @param dot
     * @return
     */
    @PostMapping(value = "/geoJson2AnyFile")
    Map geoJson2AnyFile(@RequestParam("geoJson") String geoJson,
                        @RequestParam(value = "crsType", defaultValue = "0", required = false) String crsType,
                        @RequestParam("type") String type,
                        @RequestParam(value = "coorType", defaultValue = "", required = false) String coorType,
                        @RequestParam(value = "charSet", defaultValue = "UTF-8", required = false) String charSet,
                        @RequestParam(value = "dot", defaultValue = "0", required = false) int dot);

    /**
     * geojson转文件 body 请求
     *
     * @param params
     * @return
     */
    @PostMapping(value = "/geoJson2AnyFileBody")
    Map geoJson2AnyFile(@RequestBody Map params);

    /**
     * 导出excel文件（参数不包含范围）
     *
     * @return
     */
    @PostMapping(value = "/export/excel")
    DocumentTransfer export(@RequestParam("data") String data, @RequestParam(value = "tplName", required = false) String tplName);


    /**
     * 批量的导入MARK 在自己的图层或创建新图层
     *
     * @param layerName
     * @param bMarkGeometries
     * @return
     */
    @PostMapping(value = "/bMarkInsert")
    Map bMarkInsert(@RequestParam(name = "layerName") String layerName,
                    @RequestParam(name = "bMarkGeometries") String bMarkGeometries,
                    @RequestParam(name = "check", defaultValue = "false") boolean check,
                    @RequestParam(name = "dataSource") String dataSource);

    /**
     * 1.标注信息更新  where 仅限0 OBJECTID
     * 2.几何更新 geometry 格式 "{\"mark\":[113,27]}" 其中 113 ，27 是经纬度数据
     *
     * @param layerName
     * @param where         where
     * @param bMarkGeometry geometry
     * @return
     */
    @PostMapping(value = "/bMarkUpdate")
    Map bMarkUpdate(@RequestParam(name = "layerName") String layerName,
                    @RequestParam(name = "where") String where,
                    @RequestParam(name = "bMarkGeometry") String bMarkGeometry,
                    @RequestParam(name = "dataSource",required = false) String dataSource);

    /**
     * 单点图斑的相关分析 返回面积和总面积（未排除其他图斑包含关系）
     *
     * @param bMarkGeometries
     * @param inSR
     * @return
     */
    @PostMapping(value = "/bMarkArea")
    Map getBMarkArea(@RequestParam(name = "bMarkGeometry") String bMarkGeometries,@RequestParam(name = "inSR") String inSR) throws Exception;

    /**
     * This returns a Map rather than the DocumentTransfer that export produces. exportExcelUrl2
     * below is the variant whose reply carries no download address.
     */
    @PostMapping(value = "/export/excel/url")
    Map exportExcelUrl(@RequestBody Map params);

    /**
     * 返回 excel 不带下载地址
     *
     * @param params
     * @return
     */
    @PostMapping(value = "/export/excel/url2")
    Map exportExcelUrl2(@RequestBody Map params);

    /**
     * 多单点标注数据转geoJSON
     *
     * @param geometries
     * @return
     */
    @PostMapping("/bMarksToGeoJSON")
    Map bMarkToGeoJSON(@RequestBody List<BMarkGeometry> geometries);

    /**
     * 单点标注转geoJSON
     *
     * @param geometry
     * @return
     */
    @PostMapping("/bMarkToGeoJSON")
    Map bMarkToGeoJSON(@RequestBody BMarkGeometry geometry);

    /**
     * The GeoJSON goes as the raw String body, so it must already be serialised text.
     */
    @PostMapping("/geoJson2BMark")
    Map geoJson2BMark(@RequestBody String geometryJSON);

    /**
     * This uses the same raw String body as geoJson2BMark but posts to /fc2BMark.
     */
    @PostMapping("/fc2BMark")
    Map fc2BMark(@RequestBody String geometryJSON);


    /**
     * 获取服务相数据信息（图层信息）
     *
     * @param geometry
     * @param layerName
     * @param layerIndex
     * @return
     */
    @RequestMapping(value = "/getPhotoUrl")
    String getPhotoUrl(@RequestParam(name = "geometry") String geometry,
                       @RequestParam(name = "layerName") String layerName,
                       @RequestParam(name = "layerIndex", required = false) String layerIndex);

    /**
     * shp 文件包解析geojson格式 仅包含检查
     *
     * @return
     */
    @PostMapping(value = "/shp2GeoFromUrl")
    Map shp2GeoFromUrl(@RequestParam(value = "url", required = true) String url);

    /**
     * 分析后（部分入参不支持）图斑在 现状数据内的图斑生成压盖率并输出为shp
     *
     * @param params
     * @return
     */
    @PostMapping("/dowmLoadXZShp")
    Map dowmLoadXZShp(@RequestBody Map params);

    /**
     * where and geometry are optional, and passing null leaves them out of the query entirely.
     * returnGeometry is a primitive, so it is always sent, and callers must choose true or false
     * explicitly.
     */
    @PostMapping("/query")
    Map query(@RequestParam("layerName") String layerName,
              @RequestParam(value = "where", required = false) String where,
              @RequestParam(value = "geometry", required = false) String geometry,
              @RequestParam(value = "outFields", defaultValue = "*") String outFields,
              @RequestParam(value = "returnGeometry", defaultValue = "true") boolean returnGeometry,
              @RequestParam(value = "dataSource", defaultValue = "") String dataSource);

    /**
     * Both geometries travel in the query string, not in the request body.
     */
    @PostMapping("/getDistance")
    Map getDistance(@RequestParam(name = "geometry") String geometry, @RequestParam(name = "other") String other);


    /**
     * 获取坐标信息并且该文件所有图形是否在某个范围内
     * @param file
     * @param susOverLayerName
     * @param dataSource
     * @param where
     * @return
     */
    @PostMapping(value = "/getCRSInfoAndCheck", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    Map getCRSInfoAndCheck(
            @RequestPart("file") MultipartFile file,
            @RequestParam(name = "layerName",required = false,defaultValue = "") String susOverLayerName,
            @RequestParam(name = "dataSource",required = false,defaultValue = "") String dataSource,
            @RequestParam(name = "where",required = false,defaultValue = "1=1") String where
    );


    /**
     * This overload of query sends the whole map as JSON to /query2 rather than query parameters
     * to /query.
     */
    @PostMapping("/query2")
    Map query(@RequestBody Map params);

    /**
     * 判断文件范围是否满足条件
     * @param params
     * @return
     */
    @PostMapping("/checkInRegion")
    Map checkInRegion(@RequestBody Map<String,Object> params);


    /**
     * 局部更新
     * @param layerName
     * @param dataSource
     * @param primaryKeyField
     * @param geometry
     * @param insert
     * @return
     */
    @PostMapping("/partialUpdate")
    Map partialUpdate(@RequestParam("layerName") String layerName,
                      @RequestParam("dataSource") String dataSource,
                      @RequestParam("primaryKeyField") String primaryKeyField,
                      @RequestParam("geometry") String geometry,
                      @RequestParam(value = "insert", required = false, defaultValue = "true") boolean insert);

    /**
     * 图形相交
     * @param geometryA
     * @param geometryB
     * @return
     */
    @PostMapping("/intersectGeo")
    Map intersectGeo(@RequestParam(name = "geometryA") String geometryA, @RequestParam(name = "geometryB") String geometryB);

    /**
     * The wire names differ from the Java names. beCutGeometry is sent as geometry,
     * cuttedLayerName as layerName and dataSourceName as dataSource. Renaming the Java parameters
     * changes nothing on the wire.
     */
    @PostMapping("/trimData")
    Map trimData(@RequestParam("geometry") String beCutGeometry,@RequestParam("layerName") String cuttedLayerName,
                 @RequestParam("dataSource") String dataSourceName,
                 @RequestParam(value = "outFields",required = false,defaultValue = "") String outFields);

    /**
     * Both geometries are sent as query parameters rather than in a body.
     */
    @PostMapping("/topoRelate")
    Map topoRelate(@RequestParam("geometry")String geometry,@RequestParam("other")String other);

    /**
     * The reply is returned as an unparsed String rather than a Map.
     */
    @PostMapping("/union")
    String union(@RequestParam("geometry") String geometry);

    /**
     * 导出分析结果至模板
     * @param params
     * @return
     */
    @PostMapping("/export/excel/tdqsdl")
    Map exportTdqsdl(@RequestBody Map params);

    /**
     * 行政区计算带号
     * @param params
     * @return
     */
    @PostMapping("/calculateMapNumber")
    Map calculateMapNumber(@RequestBody Map params);

    /**
     * 坐标转行政区域名称
     * @param geometry
     * @return
     */
    @PostMapping("/getRegionName")
    Map getRegionName(@RequestParam("geometry")String geometry);

}
