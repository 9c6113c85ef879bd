package cn.syvatec.gtc.gis.clients.sde;

import cn.syvatec.gtc.gis.domain.esm.FeatureCollection;
import cn.syvatec.gtc.gis.domain.sde.LayerRegionC;
import cn.syvatec.gtc.gis.domain.sde.PageBean;
import cn.syvatec.gtc.gis.domain.sde.QueryParams;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

@FeignClient(name = "${app.services.gis-sde:gis-sde}")
@RequestMapping(value = "/rest/sde")
@Component
public interface SdeClient {

    /**
     * 属性查询
     *
     * @param layerName
     * @param where
     * @param outFields
     * @param returnGeometry
     * @param dataSource
     * @return
     */
    @RequestMapping("/query")
    Map query(@RequestParam(value = "layerName") String layerName,
              @RequestParam(value = "where", required = false) String where,
              @RequestParam(value = "geometry", required = false) String geometry,
              @RequestParam(value = "outFields", defaultValue = "*") String outFields,
              @RequestParam(value = "returnGeometry", defaultValue = "true") boolean returnGeometry,
              @RequestParam(value = "dataSource", defaultValue = "") String dataSource);

    /**
     * 分页查询，返回属性查询结果
     * @param layerName 图层名
     * @param where 类型为String的查询条件，支持模糊查询和精确查询，
     * 查询逻辑为 and 支持查询字段和查询关系，空串为查询全量。
     * 格式：name like '%重庆%' and gissde_id = 101
     * name 为需要查询的字段名称，like 查询类型，%重庆% 字段值
     * 多组查询条件使用 and 关系处理
     * @param geometry 类型为String的几何查询条件，geoJson格式
     * @param outFields 查询的字段范围，是以英文逗号分割的字符串，空串和*为查询全量
     * @param returnGeometry 类型为boolean 是否返回查询结果的geometry，默认true
     * @return
     */
    @PostMapping("/queryPage")
    Map queryPage(@RequestParam(value = "layerName") String layerName,
                  @RequestParam(value = "where", required = false) String where,
                  @RequestParam(value = "geometry", required = false) String geometry,
                  @RequestParam(value = "outFields", defaultValue = "*") String outFields,
                  @RequestParam(value = "returnGeometry", defaultValue = "true") boolean returnGeometry,
                  @RequestParam(value = "dataSource", defaultValue = "") String dataSource,
                  @RequestParam(value = "page", defaultValue = "1") int page,
                  @RequestParam(value = "size", defaultValue = "10") int size);

    /**
     * 属性查询，参数通过请求体传递
     *
     * @param params
     * @return
     */
    @PostMapping("/query2")
    Map query(@RequestBody Map params);

    /**
     * 属性查询，返回要素集合
     *
     * @param layerName
     * @param dataSource
     * @param where
     * @param geometry
     * @param outFields
     * @param returnGeometry
     * @return
     */
    @RequestMapping("/query3")
    FeatureCollection query(@RequestParam(value = "layerName") String layerName,
                            @RequestParam(value = "dataSource") String dataSource,
                            @RequestParam(value = "where", required = false, defaultValue = "1=1") String where,
                            @RequestParam(value = "geometry", required = false) String geometry,
                            @RequestParam(value = "outFields", required = false, defaultValue = "*") String outFields,
                            @RequestParam(value = "returnGeometry", required = false, defaultValue = "true") boolean returnGeometry);

    /**
     * 空间查询 ST_Intersects
     *
     * @param layerName      要进行空间查询的图层的名字
     * @param dataSource     数据源名，使用默认数据源时可为空
     * @param columns        要返回的列名；以逗号隔开，如 "LXDM,TBBH" 表示返回LXDM和TBBH这两个字段；
     *                       为空表示不加字段过滤，返回所有图层字段信息
     * @param wktGeometry    要进行空间查询的几何条件
     * @return
     */
    @PostMapping("/query/space")
    FeatureCollection query(@RequestParam(value = "layerName") String layerName,
                            @RequestBody String wktGeometry,
                            @RequestParam(value = "columns", required = false) String[] columns,
                            @RequestParam(value = "dataSource", defaultValue = "") String dataSource);

    /**
     * 空间查询，主要用于popupInfo
     * @param queryParams 查询参数
     * @return
     */
    @PostMapping("/query/space2")
    FeatureCollection query2(@RequestBody QueryParams queryParams);

    /**
     * 单独的属性查询
     *
     * @param layerName
     * @param where
     * @param dataSource
     * @return
     */
    @RequestMapping("/query/attStates")
    Map<String, Object> attStates(@RequestParam(value = "layerName") String layerName,
                                  @RequestParam(value = "where", required = false) String where,
                                  @RequestParam(value = "dataSource", defaultValue = "") String dataSource);

    /**
     * 单独的属性查询,也可以进行属性字段的筛选
     *
     * @param layerName
     * @param where
     * @param dataSource
     * @return
     */
    @RequestMapping("/query/properties")
    List queryProperties(@RequestParam(value = "layerName") String layerName,
                         @RequestParam(value = "where", required = false) String where,
                         @RequestParam(value = "columns", required = false) String[] columns,
                         @RequestParam(value = "dataSource", defaultValue = "") String dataSource);

    /**
     * 属性查询
     *
     * @param layerName
     * @param where
     * @param columns
     * @param returnGeometry
     * @param dataSource
     * @return
     */
    @RequestMapping("/query/attribute")
    FeatureCollection query(@RequestParam(value = "layerName") String layerName,
                            @RequestParam(value = "where", required = false) String where,
                            @RequestParam(value = "columns", required = false) String[] columns,
                            @RequestParam(value = "returnGeometry", defaultValue = "true") boolean returnGeometry,
                            @RequestParam(value = "dataSource", defaultValue = "") String dataSource);

    /**
     * 主键查询
     *
     * @param layerName
     * @param primaryKey
     * @param returnGeometry
     * @param dataSource
     * @return 一条属性信息，包含该图斑的所有字段
     */
    @RequestMapping("/queryByPrimaryKey")
    Map queryByPrimaryKey(@RequestParam(value = "layerName") String layerName,
                          @RequestParam(value = "primaryKey") String primaryKey,
                          @RequestParam(value = "outFields", defaultValue = "*") String outFields,
                          @RequestParam(value = "returnGeometry", defaultValue = "true") boolean returnGeometry,
                          @RequestParam(value = "dataSource", defaultValue = "") String dataSource);

    /**
     * 主键列表查询
     *
     * @param layerName
     * @param where
     * @param geometry
     * @param dataSource
     * @return
     */
    @RequestMapping("/queryPrimaryKeys")
    Map queryPrimaryKeys(@RequestParam(value = "layerName") String layerName,
                         @RequestParam(value = "where", required = false) String where,
                         @RequestParam(value = "geometry", required = false) String geometry,
                         @RequestParam(value = "dataSource", defaultValue = "") String dataSource);

    /**
     * 获取图层的投影坐标系
     *
     * @param layerName
     * @param dataSource
     * @return EPSG:4490
     */
    @RequestMapping("/CoordinateReferenceSystem")
    String getLayerCRS(@RequestParam(value = "layerName") String layerName,
                       @RequestParam(value = "dataSource") String dataSource);

    /**
     * 返回某个图层的空间范围
     *
     * @param layerName
     * @return geoRegion Object
     */
    @RequestMapping("/getLayerRegion")
    LayerRegionC getLayerRegion(@RequestParam(value = "layerName") String layerName);

    /**
     * 获取图层的字段信息
     *
     * @param layerName
     * @param dataSource
     * @return
     */
    @RequestMapping("/getLayerColumns")
    String[] getLayerColumns(@RequestParam(value = "layerName") String layerName,
                             @RequestParam(value = "dataSource") String dataSource);

    /**
     * 空间查询 ST_Within
     *
     * @param layerName
     * @param dataSource
     * @param wkt
     * @param where
     * @param columns
     * @return
     */
    @RequestMapping("/query/spaceAttribute")
    FeatureCollection query(@RequestParam(value = "layerName") String layerName,
                            @RequestParam("wkt") String wkt,
                            @RequestParam("where") String where,
                            @RequestParam(value = "columns", required = false) String[] columns,
                            @RequestParam(value = "dataSource", defaultValue = "") String dataSource);

    /**
     * 根据区域代码获取CRS
     *
     * @param regionCode
     * @return
     */
    @RequestMapping("/getCRSByRegionCode")
    String getCRSByRegionCode(@RequestParam(value = "regionCode") String regionCode);

    /**
     * 检查图层图层是否存在
     *
     * @param layerName
     * @return true/false
     */
    @RequestMapping("/checkLayer")
    boolean checkLayer(@RequestParam(value = "layerName") String layerName);

    /**
     * 获取图层名列表
     *
     * @param dataSource
     * @return
     */
    @RequestMapping("/getLayers")
    List<String> getLayers(@RequestParam("dataSource") String dataSource);

    /**
     * 获取所有表名,可分权限获取具有 查询/可修改 权限的表
     * @param dataSource
     * @param permissions 0 所有 1可修改的 2可查询和可修改的
     * @return
     */
    @RequestMapping("/getTables")
    List<String> getTables(@RequestParam("dataSource") String dataSource,
                           @RequestParam(value = "permissions", required = false, defaultValue = "2") int permissions);

    /**
     * 从已添加图层列表中检测目标存在与否
     *
     * @param layerName
     * @param dbSource
     * @return
     */
    @RequestMapping("/spatialDao/detectLayer")
    boolean detectLayer(@RequestParam("layerName") String layerName,
                        @RequestParam("dbSource") String dbSource);

    /**
     * 根据坐标通过各个数据库检测坐标并返回crs
     *
     * @param x
     * @return 检测结果数据最多的crs
     */
    @RequestMapping("/getCrsByCoordX")
    Map getCrsByCoordX(@RequestParam(value = "x") double x);

    /**
     * 获取默认的crs
     *
     * @return
     */
    @RequestMapping("/getDefaultCrs")
    String getDefaultCrs();

    /**
     * 获取数据源
     *
     * @return
     */
    @RequestMapping("/getDataSourceList")
    List<String> getDataSourceList();

    /**
     * 入库操作
     * geoJson: 标准geoJson字符串。
     *          单入库：标准geoJson因为要保存为ST_Geometry，所以只有Polygon，Point，LineString，3个子属性，并且是4490坐标系，所以最外层还要是Feature。
     *          多入库：用各种Geometry外层包一层GeometryCollection，还是4490坐标系。
     * layer: 图层名
     * check: 是否检测生成的geometry,默认false
     * dataSource: 数据源名
     * needId：是否需要返回id，默认false不需要
     * @param params
     * @return
     */
    @PostMapping("/inBound")
    Map inBound(@RequestBody Map params);

    /**
     * 单条插入
     *
     * @param layerName
     * @param geometryJson
     * @param check        检测wkt是否自相交
     * @return
     */
    @RequestMapping("/insert")
    Map insert(@RequestParam("layerName") String layerName,
               @RequestParam(value = "geometry", required = false) String geometryJson,
               @RequestParam(value = "check", required = false, defaultValue = "false") Boolean check,
               @RequestParam(value = "dataSource", defaultValue = "") String dataSource);

    /**
     * 实际入库接口的调用方法
     *
     * @param parm
     * @return
     */
    @PostMapping("/insert2")
    Map insert2(@RequestBody Map parm);

    /**
     * 更新
     *
     * @param layerName
     * @param primaryKey
     * @param geometryJson
     * @return
     */
    @RequestMapping("/update")
    Map update(@RequestParam("layerName") String layerName,
               @RequestParam("primaryKey") String primaryKey,
               @RequestParam("geometry") String geometryJson,
               @RequestParam(value = "dataSource", defaultValue = "") String dataSource);

    /**
     * 更新操作
     *
     * @param layerName
     * @param where
     * @param propertiesJson
     * @return
     */
    @RequestMapping("/update2")
    Map update2(@RequestParam("layerName") String layerName,
                @RequestParam("where") String where,
                @RequestParam("properties") String propertiesJson,
                @RequestParam(value = "dataSource", defaultValue = "") String dataSource);

    /**
     * 更新操作
     *
     * @param params 请求参数
     * @return
     */
    @PostMapping("/update2/body")
    Map update2body(@RequestBody Map params);

    /**
     * 删除单条图斑
     *
     * @param layerName
     * @param areaId
     * @param dataSource
     * @return
     */
    @RequestMapping("/delete")
    Map delete(@RequestParam("layerName") String layerName,
               @RequestParam("primaryKey") String areaId,
               @RequestParam(value = "dataSource", defaultValue = "") String dataSource);

    /**
     * 批量删除图斑
     *
     * @param layerName
     * @param where
     * @param dataSource
     * @return
     */
    @RequestMapping("/deleteByWhere")
    Map deleteByWhere(@RequestParam("layerName") String layerName,
                      @RequestParam("where") String where,
                      @RequestParam(value = "dataSource", defaultValue = "") String dataSource);

    /**
     * 通过geoJson获取crs
     *
     * @param geoJson
     * @return
     */
    @PostMapping("/getCrsByGeoPoint")
    Map getCrsByGeoPoint(@RequestBody String geoJson);


    /**
     * Unlike the GET-mapped lookups, the map is posted as a JSON body, so WKT text does not
     * lengthen the URL. The result is an untyped Map whose keys callers read by name.
     */
    @PostMapping("/isWktValid")
    Map isWktValid(@RequestBody Map body);

    /**
     * 空间数据操作日志查询接口
     *
     * @param dataSource 数据源
     * @param layerName  表名
     * @param events     事件
     * @param start      开始时间戳 毫秒级
     * @param end        结束时间戳 毫秒级
     * @param pageIndex  当前页
     * @param pageSize   每页记录数
     * @param sortType   排序方式  ASC/DESC <默认 DESC>
     * @return
     */
    @GetMapping("/spatialDao/log")
    PageBean getSpatialDaoLog(@RequestParam(name = "dataSource", required = false) String dataSource,
                              @RequestParam(name = "layerName", required = false) String layerName,
                              @RequestParam(name = "projectName", required =false) String projectName,
                              @RequestParam(name = "events", required = false) String events,
                              @RequestParam(name = "start", required = false) Long start,
                              @RequestParam(name = "end", required = false) Long end,
                              @RequestParam(name = "status", required = false) Boolean status,
                              @RequestParam(name = "kv", required = false) String kv,
                              @RequestParam(name = "pageIndex", required = false, defaultValue = "1") Integer pageIndex,
                              @RequestParam(name = "pageSize", required = false, defaultValue = "20") Integer pageSize,
                              @RequestParam(name = "sortType", required = false, defaultValue = "DESC") String sortType);

    /**
     * 根据上传Shape文件，导入数据
     * @param file
     * @param layerName
     * @param dataSource
     * @return
     */
    @PostMapping(value = "/insertShape", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    Map insertShape(@RequestPart("file") MultipartFile file,
                           @RequestParam(value = "layerName") String layerName,
                           @RequestParam(value = "dataSource", defaultValue = "") String dataSource,
                           @RequestParam(value = "check", required = false, defaultValue = "false") Boolean check);




    /**
     * Every argument goes out as a query parameter despite the POST, including the geometry text.
     * dataSource and primaryKeyField have no defaults and are required here, unlike most methods
     * above. insert is a primitive, so it is always sent.
     */
    @PostMapping("/partialUpdate")
    Map partialUpdate(
            @RequestParam(value = "layerName") String layerName,
            @RequestParam(value = "dataSource") String dataSource,
            @RequestParam(value = "primaryKeyField") String primaryKeyField,
            @RequestParam(value = "geometry") String partialGeometry,
            @RequestParam(value = "insert", required = false, defaultValue = "true") boolean insert);

    /**
     * This is an explicit GET with no parameters, and its full path is
     * /rest/sde/query/databases/info. The untyped Map is returned exactly as the service sends it.
     */
    @GetMapping(value = "/query/databases/info")
    Map getAllDataBaseInfos();
}
