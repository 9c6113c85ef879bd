package cn.syvatec.gtc.gis.domain.data.analysis;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import static lombok.AccessLevel.PRIVATE;

/**
 * 土地规划分析参数
 *
 */
@Data
@FieldDefaults(level = PRIVATE)
@NoArgsConstructor
@AllArgsConstructor
public class TdghscModel {
    /**
     * 城镇/村庄 不填全部
     */
    String layerType = "";
    /**
     * 年份
     */
    String year = "2020";
    /**
     * 面图形
     */
    String geometry;
    /**
     * 输出图层字段
     */
    String outFields = "*";
    /**
     * 数据源，为"" 就会忽略内部查询参数
     */
    String dataSource = "";
    /**
     * 面积单位
     */
    String unit = "SQUARE";
    /**
     * 是否发布新图层
     */
    boolean useGa = true;
}
