package cn.syvatec.gtc.gis.domain.data.analysis;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import static lombok.AccessLevel.PRIVATE;

/**
 * 矢量叠加分析参数
 *
 */
@Data
@FieldDefaults(level = PRIVATE)
@NoArgsConstructor
@AllArgsConstructor
public class IntersectModel {
    /**
     * 图层名
     */
    String layerName;
    /**
     * 面图形
     */
    String geometry;
    /**
     * 输出字段
     */
    String outFields = "*";
    /**
     * 数据源
     */
    String dataSource = "";
    /**
     * 查询条件
     */
    String where = "";
    /**
     * 是否发布新图层
     */
    boolean useGa = true;
}
