package cn.syvatec.gtc.gis.clients.analysis;

import cn.syvatec.gtc.gis.domain.data.analysis.IntersectModel;
import cn.syvatec.gtc.gis.domain.data.analysis.TdghscModel;
import cn.syvatec.gtc.gis.domain.data.analysis.TdlyxzModel;

import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@FeignClient(name = "${app.services.gis-data-analysis:gis-data-analysis}")
@RequestMapping("/gis/analysis")
public interface GISAnalysisClient {

    /**
     * 规划实操方法，功能包含 城镇 村庄用地  分析
     *
     * @param layerType  城镇/村庄 不填全部
     * @param year       年份
     * @param geometry   面图形
     * @param outFields  输出图层字段
     * @param dataSource 数据源，为"" 就会忽略内部查询参数
     * @param unit       面积单位
     * @param useGa      是否发布新图层
     * @return 分析结果 Map
     */
    @RequestMapping(value = "/tdghsc", method = RequestMethod.POST)
    Map tdghscAnalysis(@RequestParam(value = "layerType", defaultValue = "") String layerType,
                       @RequestParam(value = "year", defaultValue = "2020") String year,
                       @RequestParam("geometry") String geometry,
                       @RequestParam(value = "outFields", defaultValue = "*") String outFields,
                       @RequestParam(value = "dataSource", defaultValue = "", required = false) String dataSource,
                       @RequestParam(value = "unit", defaultValue = "SQUARE", required = false) String unit,
                       @RequestParam(value = "useGa", defaultValue = "true") boolean useGa);

    /**
     * 土地利用现状分析
     *
     * @param dltb       地类图斑地址
     * @param xzdw       行政单位图斑地址
     * @param lxdw       乡镇图斑图层地址结合参数
     * @param regionCode 区域编码
     * @param geometry   传入面boundstoPolygon
     * @param useGa      是否发布新图层
     * @return 分析结果 Map
     */
    @RequestMapping(value = "/tdlyxz", method = RequestMethod.POST)
    Map tdlyxzAnalysis(@RequestParam(value = "dltb", required = false) String dltb,
                       @RequestParam(value = "xzdw", required = false) String xzdw,
                       @RequestParam(value = "lxdw", required = false) String lxdw,
                       @RequestParam(value = "regionCode", required = false) String regionCode,
                       @RequestParam(value = "year", required = false) String year,
                       @RequestParam(value = "geometry", required = true) String geometry,
                       @RequestParam(value = "dataSource", defaultValue = "", required = false) String dataSource,
                       @RequestParam(value = "useGa", defaultValue = "true") boolean useGa,
                       @RequestParam(value = "dltbTolerance", defaultValue = "0.4", required = false) double dltbTolerance,
                       @RequestParam(value = "returnGeometry", required = false, defaultValue = "true") boolean returnGeometry);

    /**
     * 简单数据分析
     *
     * @param layerName  带索引名称
     * @param geometry   图形
     * @param outFields  输出字段
     * @param titleField 唯一字段
     * @param fieldAlias 字段别名
     * @param dataSource 把输入为空 忽略请求内部参数
     */
    @RequestMapping(value = "/common", method = RequestMethod.POST)
    Map analysis(@RequestParam("layerName") String layerName,
                 @RequestParam("geometry") String geometry,
                 @RequestParam("outFields") String outFields,
                 @RequestParam("titleField") String titleField,
                 @RequestParam("fieldAlias") String fieldAlias,
                 @RequestParam(value = "dataSource", defaultValue = "", required = false) String dataSource);

    /**
     * 相交 剪切算法
     *
     * @param layerName
     * @param geometry
     * @param dataSource
     * @param outFields
     * @return
     */

    @PostMapping("/intersect")
    Map intersect(@RequestParam("layerName") String layerName,
                  @RequestParam("geometry") String geometry,
                  @RequestParam(value = "outFields", defaultValue = "*") String outFields,
                  @RequestParam(value = "dataSource", defaultValue = "", required = false) String dataSource,
                  @RequestParam(value = "where", defaultValue = "", required = false) String where,
                  @RequestParam(value = "useGa", defaultValue = "true") boolean useGa);

    /**
     * 合并 融合算法
     *
     * @param layerName
     * @param geometry
     * @param dataSource
     * @param outFields
     * @return
     */

    @PostMapping("/joint")
    Map joint(@RequestParam("layerName") String layerName,
              @RequestParam("geometry") String geometry,
              @RequestParam(value = "outFields", defaultValue = "*") String outFields,
              @RequestParam(value = "dataSource", defaultValue = "", required = false) String dataSource,
              @RequestParam(value = "where", defaultValue = "", required = false) String where);

    /**
     * 平差 裁切算法
     *
     * @param layerName
     * @param geometry
     * @param dataSource
     * @param outFields
     * @return
     */

    @PostMapping("/difference")
    Map difference(@RequestParam("layerName") String layerName,
                   @RequestParam("geometry") String geometry,
                   @RequestParam(value = "outFields", defaultValue = "*") String outFields,
                   @RequestParam(value = "dataSource", defaultValue = "", required = false) String dataSource,
                   @RequestParam(value = "where", defaultValue = "", required = false) String where);

    /**
     * 平差  切面算法
     *
     * @param layerName
     * @param geometry
     * @param dataSource
     * @param outFields
     * @return
     */

    @PostMapping("/difference3")
    Map difference3(@RequestParam("layerName") String layerName,
                    @RequestParam("geometry") String geometry,
                    @RequestParam(value = "outFields", defaultValue = "*") String outFields,
                    @RequestParam(value = "dataSource", defaultValue = "", required = false) String dataSource,
                    @RequestParam(value = "where", defaultValue = "", required = false) String where);

    /**
     * geojson转AE实体发布新图层
     *
     * @param geoJson geojson
     * @return json
     */
    @RequestMapping(value = "/publishToGa", method = RequestMethod.POST)
    String publishGaLayer(@RequestBody String geoJson);

    /**
     * 优化调整后的 土地利用现状分析
     *
     * @param params
     * @return
     */
    @PostMapping("/tdlyxz2")
    Map tdlyxzAnalysis(@RequestBody Map params);

    /**
     * 新版土地利用现状分析
     *
     * @param params
     * @return
     */
    @PostMapping("/tdlyxz3")
    Map tdlyxzAnalysis2(@RequestBody Map params);

    /**
     * 细化后土地规划分析
     *
     * @param params
     * @return
     */
    @RequestMapping(value = "/tdghsc2", method = RequestMethod.POST)
    Map tdghscAnalysis(@RequestBody Map params);

    /**
     * 新版土规修改后方法
     *
     * @param params
     * @return
     */
    @PostMapping("/tdghsc3")
    Map tdghscAnalysis2(@RequestBody Map params);

    /**
     * 永久基本农田分析
     *
     * @param params
     * @return
     */
    @PostMapping("yjjbnt")
    Map yjjbntAnalysis(@RequestBody Map params);

    /**
     * 优化后的相交接口
     *
     * @param params
     * @return
     */
    @PostMapping("/intersect2")
    Map intersect(@RequestBody Map params);

    /**
     * 优化后的融合接口
     *
     * @param params
     * @return
     */
    @PostMapping("/joint2")
    Map joint(@RequestBody Map params);

    /**
     * 多用地规则单对象融合
     *
     * @param params
     * @return
     */
    @PostMapping("/multiSimple")
    Map multiSimple(@RequestBody Map params);

    /**
     * Unlike multiSimple, the body here is a plain String that is written as it stands rather than
     * a map serialised to JSON. The caller must pass the complete request text already in the form
     * the server reads. The name beCutGeo never reaches the server; only the body content does.
     */
    @PostMapping("/multiSimple2")
    Map multiSimple2(@RequestBody String beCutGeo);

    /**
     * 多地类地块分析
     *
     * @param params
     * @return
     */
    @PostMapping("/tdlyxzGa")
    Map gaTdlyxzAnalysis(@RequestBody @Valid TdlyxzModel params);

    /**
     * 矢量叠加分析
     *
     * @param params
     * @return
     */
    @PostMapping("/intersectGa")
    Map intersectGa(@RequestBody @Valid IntersectModel params);

    /**
     * 土地规划分析
     *
     * @param params
     * @return
     */
    @PostMapping("/tdghscGa")
    Map tdghscGaAnalysis(@RequestBody @Valid TdghscModel params);

    /**
     * 用地情况分析
     *
     * @param params
     * @return
     */
    @PostMapping("/ydqk")
    Map ydqkAnalysis(@RequestBody Map params);

    /**
     * 多用地规则图斑融合 确权等场景使用
     *
     * @param params
     * @return
     */
    @PostMapping("/multiSimpleJoint")
    Map multiJoint(@RequestBody Map params);

    @PostMapping("/multiSimpleJoint2")
    Map multiJoint(@RequestBody String beCutGeo);

    /**
     * 询问分析查询(doc转excel)
     *
     * @param
     * @return
     */
    @PostMapping("/dgkzxjc")
    Map dgkzxjc(@RequestBody String geometry);

    /**
     * 缓冲区分析
     *
     * @param geometry
     * @param distance
     * @return
     */
    @PostMapping("/buffer")
    Map buffer(@RequestParam("geometry") String geometry, @RequestParam("distance") double distance);

    /**
     * 项目中的基本农田叠项查询（两个图层叠加、同叠加后面积统计）
     *
     * @param
     * @return
     */
    @PostMapping("/jsydIntersectYjjbnt")
    Map jsydIntersectYjjbnt(@RequestParam(name = "dataSource") String dataSource,
                            @RequestParam(name = "layerName") String layerName,
                            @RequestParam(name = "geojson") String geometry,
                            @RequestParam(name = "isNew", required = false, defaultValue = "true") Boolean isNew,
                            @RequestParam(name = "areaTolerance", required = false, defaultValue = "1.0") double areaTolerance);

    /**
     * @param params dataSource layerName geojson
     * @return
     * @discription 流程化分析
     */
    @PostMapping("/jsydIntersectYjjbnt2")
    Map jsydIntersectYjjbnt2(@RequestBody Map params);

    /**
     * 三调永久基本农田伴生分析
     *
     * @param params
     * @return
     */
    @PostMapping("/yjjbntbh")
    Map yjjbntbhAnalsis(@RequestBody Map params);

    /**
     * 土地规划压覆永久基本农田叠项检测
     * 流程化使用
     *
     * @return
     */
    @PostMapping("yjjbntzy")
    Map yjjbntzyAnalysis(@RequestBody Map params);

    /**
     * 土地规划压覆永久基本农田叠项检测 优化后
     * 适用省级
     *
     * @return
     */
    @PostMapping("/yjjbntzy2")
    Map yjjbntzyAnalysis2(@RequestBody Map params);

    /**
     * 土地规划压覆 永久基本农田叠项检测   省独使用
     * 省拖动精度后可对接省工作流 优化后使用拉丝图斑对拉丝图斑，
     * 如果拉丝图斑有一个算法有冲突可忽略此接口
     *
     * @return
     */
    @PostMapping("yjjbntzySD")
    Map yjjbntzySD(@RequestBody Map params);


    /**
     * 省独土地利用现状分析
     *
     * @param params 已经支持利用公共参数调用
     * @return
     */
    @PostMapping("/tdlyxzSD3")
    Map tdlyxzSDAnalysis2(@RequestBody Map params);

    /**
     * 省独土地利用现状多年度分析
     *
     * @param yearList
     * @param geometry
     * @param dataSource
     * @param useGa
     * @return
     */
    @PostMapping("/tdlyxzSDMulti")
    Map tdlyxzSDMultiAnalysis(@RequestParam(value = "yearList", required = false) String yearList,
                              @RequestParam(value = "geometry", required = true) String geometry,
                              @RequestParam(value = "dataSource", defaultValue = "", required = false) String dataSource,
                              @RequestParam(value = "useGa", defaultValue = "true") boolean useGa);

    /**
     * 自定义 特别版本接口标识 2以后是各个市版本
     * 土规 细化
     *
     * @param params
     * @return
     */
    @PostMapping("/tdghscWithExtra")
    Map tdghscWithExtra(@RequestBody Map params);


    /**
     * 某某市一地一档分析词条
     *
     * @param params
     * @return
     */
    @PostMapping("/multiCadastre")
    Map multiCadastreAnalysis(@RequestBody Map params);

    /**
     * 内业调查预防方案处理
     *
     * @param params
     * @return
     */
    @PostMapping("/nydAnalysisCompare")
    Map nydAnalysisCompare(@RequestBody Map params);

    /**
     * 内业调查预防方案处理 省拉丝图斑
     *
     * @param params
     * @return
     */
    @PostMapping("/nydAnalysisCompareSD")
    Map nydAnalysisCompareSD(@RequestBody Map params);


    /**
     * 空间对比入口
     *
     * @param analysisModelStr
     * @return
     */
    @PostMapping("/smartLocation")
    @ResponseBody
    Map smartLocation(@RequestParam("analysisModelStr") String analysisModelStr);

    /**
     * 用途管制分析
     *
     * @param params
     * @return
     */
    @PostMapping("/ytgzAnalysis")
    Map ytgzAnalysis(@RequestBody Map params);

    /**
     * 含规填充实操分析
     *
     * @param params
     * @return
     */
    @PostMapping("/hgxscAnalysis")
    Map hgxscAnalysis(@RequestBody Map params);

    /**
     * 三调更新区分析
     *
     * @param params
     * @return
     */
    @PostMapping("/stgzqAnalysis")
    Map stgzqAnalysis(@RequestBody Map params);

    /**
     * 缓冲区图层返回空间字段参数列表拼接
     *
     * @param geometry
     * @param distance
     * @return
     */
    @PostMapping("/bufferOverlay")
    String bufferOverlay(@RequestParam("geometry") String geometry, @RequestParam("distance") double distance,
                         @RequestParam("layerName") String layerName, @RequestParam("dataSource") String dataSource);

    /**
     * 预防控方案分析
     *
     * @param params
     * @return
     */
    @PostMapping("/yfkAnalysis")
    Map yfkAnalysis(@RequestBody Map params);

    /**
     * 产品开发实操
     *
     * @param params
     * @return
     */
    @PostMapping("/cpkfscAnalysis2")
    Map cpkfscAnalysis2(@RequestBody Map params);

    /**
     * 土地征占分析
     *
     * @param params
     * @return
     */
    @PostMapping("/tdzzAnalysis")
    Map tdzzAnalysis(@RequestBody Map params);

    /**
     * Like most endpoints here, the request is an untyped Map serialised as the JSON body, and the
     * reply comes back as a raw Map. No key is checked on this side, so a misspelt or missing key
     * only shows up in what the server returns.
     */
    @PostMapping("/wxxpgAnalysis")
    Map wxxpgAnalysis(@RequestBody Map params);

    /**
     * This is a different endpoint from analysis, which sends query parameters to /common. This
     * one takes the whole request as a JSON body at /commonAnalysis.
     */
    @PostMapping("/commonAnalysis")
    Map commonAnalysis(@RequestBody Map params);

    /**
     * 图斑裁切返回裁切后的图斑
     *
     * @param beCutGeometry
     * @param baseGeometry
     * @return
     */
    @PostMapping("differenceGeometry")
    Map differenceGeometry(@RequestParam("beCutGeometry") String beCutGeometry,
                           @RequestParam("baseGeometry") String baseGeometry);

    /**
     * 占基本农田分析
     *
     * @param params
     * @return
     */
    @PostMapping("/zjggAnalysis")
    Map zjggAnalysis(@RequestBody Map params);

    /**
     * 乡镇村规划实操
     *
     * @param params
     * @return
     */
    @PostMapping("/mDLGHSyntheticAnalysis")
    Map mDLGHSyntheticAnalysis(@RequestBody Map params);

    /**
     * 市县乡镇规划实操
     *
     * @param params
     * @return
     */
    @PostMapping("/sDLGHSyntheticAnalysis")
    Map sDLGHSyntheticAnalysis(@RequestBody Map params);

    /**
     * 新首都土地利用现状分析
     *
     * @param parameters
     * @return
     */
    @PostMapping("/newSDXZAnalysis")
    Map newSDAnalysis(@RequestBody Map parameters);

    /**
     * 新首都土地利用现状分析 拆分因子 多年度
     *
     * @param yearList
     * @param geometry
     * @param dataSource
     * @param useGa
     * @return
     */
    @PostMapping("/newSDXZMulti")
    Map newSDXZMultiAnalysis(@RequestParam(value = "yearList", required = false) String yearList,
                             @RequestParam(value = "geometry", required = true) String geometry,
                             @RequestParam(value = "dataSource", defaultValue = "", required = false) String dataSource,
                             @RequestParam(value = "useGa", defaultValue = "true") boolean useGa);

    /**
     * 长春城市地域详情
     *
     * @param parameters
     * @return
     */
    @PostMapping("/czcdydAnalysis")
    Map czcdydAnalysis(@RequestBody Map parameters);

    /**
     * 按地块输出
     *
     * @param params
     * @return
     */
    @PostMapping("/commonAnalysisByMassif")
    Map commonAnalysisByMassif(@RequestBody Map params);

    /**
     * This has the same signature as commonAnalysisByMassif, so the method name alone chooses
     * between /commonAnalysisByMassif and /commonAnalysisByMassif2. Swapping the two calls still
     * compiles and sends the request to the other endpoint.
     */
    @PostMapping("/commonAnalysisByMassif2")
    Map commonAnalysisByMassif2(@RequestBody Map params);

    /**
     * 耕地占补平衡实操
     *
     * @param parameters
     * @return
     */
    @PostMapping("/bpdlrdscAnalysis")
    Map bpdlrdscAnalysis(@RequestBody Map parameters);

    /**
     * 首都建设用地补偿实操
     *
     * @param params
     * @return
     */
    @PostMapping("/sdJsydBpscAnalysis")
    Map sdJsydBpscAnalysis(@RequestBody Map params);

    /**
     * 非首都建设用地补偿实操
     *
     * @param params
     * @return
     */
    @PostMapping("/sdFJsydBpscAnalysis")
    Map sdFJsydBpscAnalysis(@RequestBody Map params);

    /**
     * 两图层相交 且输出
     *
     * @param dataSourceA
     * @param dataSourceB
     * @param layerA
     * @param layerB
     * @param outFieldsA
     * @param outFieldsB
     * @return
     */
    @PostMapping("/twoLayerIntersectV2")
    Map twoLayerIntersectV2(@RequestParam(name = "dataSourceA") String dataSourceA,
                            @RequestParam(name = "dataSourceB") String dataSourceB,
                            @RequestParam(name = "layerA") String layerA,
                            @RequestParam(name = "layerB") String layerB,
                            @RequestParam(name = "outFieldsA", required = false, defaultValue = "*") String outFieldsA,
                            @RequestParam(name = "outFieldsB", required = false, defaultValue = "*") String outFieldsB);

    /**
     * 首都现状分析(按地块输出)
     *
     * @param parameters
     * @return
     */
    @PostMapping("/sdxzByMass")
    Map sdxzByMass(@RequestBody Map parameters);

    /**
     * 建设用地审批统计
     *
     * @param params
     * @return
     */
    @PostMapping("/jsydjgAnalysis")
    Map jsydjgAnalysis(@RequestBody Map params);

    /**
     * 判断两个图形是否相交（面面）
     *
     * @param inputGeometry
     * @param baseGeometry
     * @return
     */
    @GetMapping(value = "/detectIntersection")
    Boolean detectIntersection(@RequestParam(name = "inputGeometry") String inputGeometry,
                               @RequestParam(name = "baseGeometry") String baseGeometry);

    /**
     * 实时监测-- 土地利用分析
     *
     * @param params
     * @return
     */
    @PostMapping("/tdlyxzRetraceAnalysis")
    Map tdlyxzRetraceAnalysis(@RequestBody Map params);

    /**
     * 造林分析
     *
     * @param params
     * @return
     */
    @PostMapping("/afforestationAnalysis")
    Map afforestationAnalysis(@RequestBody Map params);

    /**
     * This and newTdlyxzAnalysisNT below take identical arguments. Only the method called decides
     * whether /tdlyxzNT or /newTdlyxzNT receives the map.
     */
    @PostMapping("/tdlyxzNT")
    Map tdlyxzAnalysisNT(@RequestBody Map params);

    /**
     * Body and reply are raw Maps. Nothing in this interface ties the two NT endpoints to the same
     * key set.
     */
    @PostMapping("/newTdlyxzNT")
    Map newTdlyxzAnalysisNT(@RequestBody Map params);

    /**
     * This posts to /yjjbntzyST, which is distinct from the yjjbntzy, yjjbntzy2 and yjjbntzySD
     * endpoints above. All four share the Map-in, Map-out shape, so the method name is the only
     * thing that selects among them.
     */
    @PostMapping("/yjjbntzyST")
    Map yjjbntzyST(@RequestBody Map params);

    /**
     * 上海市建设用地报件实操
     * @param params
     * @return
     */
    @PostMapping("/sqsxAnalysis")
    Map sqsxAnalysis(@RequestBody Map params);

    /**
     * This is the companion of sqsxAnalysis and has the same Map signature, but it posts to
     * /sqsxAnalysisByMass. The method name alone picks the endpoint.
     */
    @PostMapping("/sqsxAnalysisByMass")
    Map sqsxAnalysisByMass(@RequestBody Map params);

    /**
     * 前台年用地实操
     * @param params
     * @return
     */
    @PostMapping("/qtnydAnalysis")
    Map qtnydAnalysis(@RequestBody Map params);

    /**
     * 本本范围线实操
     * @param params
     * @return
     */
    @PostMapping("/bbfwxAnalysis")
    Map bbfwxAnalysis(@RequestBody Map params);

    /**
     * 新版大类规划实操 - 带过期数据查询
     * @param params
     * @return
     */
    @PostMapping("/dlghscAnalysis")
    Map dlghscAnalysis(@RequestBody Map params);

    /**
     * 多大类规划实操 - 带过期数据查询
     * @param params
     * @return
     */
    @PostMapping("/dlghscAnalysisMulti")
    Map dlghscAnalysisMulti(@RequestBody Map params);

    /**
     * 土地征占范围实操
     * @param params
     * @return
     */
    @PostMapping("/tdzzfwAnalysis")
    Map tdzzfwAnalysis(@RequestBody Map params);

    /**
     *  多要件含规汇总实操（地级合并村镇继续汇总）
     * @param params
     * @return
     */
    @PostMapping("/dyhhxjkqAnalysis")
    Map dyhhxjkqAnalysis(@RequestBody Map<String, Object> params);

    /**
     * The map has no declared keys and is sent as JSON exactly as built, so its keys must match
     * what /xzjsydAnalysis reads.
     */
    @PostMapping("/xzjsydAnalysis")
    Map xzjsydAnalysis(@RequestBody Map params);

    /**
     * The contract matches the entries around it: an untyped Map goes in and a raw Map comes out.
     * A non-success status from the server surfaces as a FeignException under the default error
     * handling, not as an empty result.
     */
    @PostMapping("/gtlrlcAnalysis")
    Map gtlrlcAnalysis(@RequestBody Map params);

    /**
     * 非乡村建设占农用地地质灾害
     * @param params
     * @return
     */
    @PostMapping("/kgAnalysis")
    Map kgAnalysis(@RequestBody Map params);

    /**
     * 林草用地补充方案
     * @param params
     * @return
     */
    @PostMapping("/lsydAnalysis")
    Map lsydAnalysis(@RequestBody Map params);

    /**
     * 一地一档权属分析
     * @param params
     * @return
     */
    @PostMapping("tdlyxzYD")
    Map tdlyxzYD(@RequestBody Map params);

    /**
     * 地质灾害危险性分级分区图
     * @param params
     * @return
     */
    @PostMapping("/dzzhwxxfjpg")
    Map dzzhwxxfjpg(@RequestBody Map params);

    /**
     * 农进检验项年限
     * @param yearList geometry dataSource useGa
     * @return
     */
    @RequestMapping("/tdlyxzMultiNJ")
    Map tdlyxzAnalysisMultiNJ(@RequestParam("yearList") String yearList,
                              @RequestParam("geometry") String geometry,
                              @RequestParam("dataSource") String dataSource,
                              @RequestParam(value = "useGa", required = false, defaultValue = "true") boolean useGa);

    /**
     * 四大七米分析
     * @param params
     * @return
     */
    @PostMapping("/sdqlrAnalysis")
    Map sdqlrAnalysis(@RequestBody Map params);

    /**
     * 安全生产 公控
     * @param params
     * @return
     */
    @PostMapping("/aqscgkAnalysis")
    Map aqscgkAnalysis(@RequestBody Map params);

    /**
     * 乡镇指数实操多年份
     * @param params layerName
     * @return
     */
    @PostMapping("/xzzsMultiYear")
    Map xzzsMultiYear(@RequestBody Map params);

    /**
     * 土地所有权分析
     * @param params
     * @return
     */
    @PostMapping("/tdsyqAnalysis")
    Map tdsyqAnalysis(@RequestBody Map params);
    /**
     * 灰规一副空实操
     * @param params
     * @return
     */
    @PostMapping("/hfyfkAnalysis")
    Map hfyfkAnalysis(@RequestBody Map params);

    /**
     * 外拼占负
     * @param params
     * @return
     */
    @PostMapping("/wpzfAnalysis")
    Map wpzfAnalysis(@RequestBody Map params);

    /**
     * 村县规划
     * @param params
     * @return
     */
    @PostMapping("/xcghAnalysis")
    Map xcghAnalysis(@RequestBody Map params);

    /**
     * 灰范围线分析
     * @param params
     * @return
     */
    @PostMapping("/hfzxfxAnalysis")
    List<Map> hfzxfxAnalysis(@RequestBody Map params);

    /**
     * 三区三线分析
     * @param params
     * @return
     */
    @PostMapping("/qsscAnalysis")
    Map qsscAnalysis(@RequestBody Map params);

    /**
     * 前台年用地（第二版实操）
     * @param params
     * @return
     */
    @PostMapping("/qtnydAnalysis2")
    Map qtnydTz(@RequestBody Map params);

    /**
     * 外拼实操
     *
     * @param params
     * @return
     */
    @PostMapping("/wpscAnalysis")
    Map wpscAnalysis(@RequestBody Map params);

    /**
     * 三有供地实操
     *
     * @param params
     * @return
     */
    @PostMapping("/sygdAnalysis")
    Map sygdAnalysis(@RequestBody Map params);

    /**
     * 村镇通讯实操
     *
     * @param geometry
     * @param isProject
     * @return
     */
    @PostMapping("/ghtxscNJ")
    Map ghtxscNJ(@RequestParam(name = "geometry") String geometry, @RequestParam(name = "isProject", defaultValue = "false",required = false) boolean isProject);

    /**
     * 外防一对实操
     *
     * @param params
     * @return
     */
    @PostMapping("/wfydscNJ")
    Map wfydscNJ(@RequestBody Map params);

    /**
     * 用地用海
     *
     * @param params
     */
    @PostMapping("/ydyhAnalysis")
    Map ydyhAnalysis(@RequestBody Map params);

}
