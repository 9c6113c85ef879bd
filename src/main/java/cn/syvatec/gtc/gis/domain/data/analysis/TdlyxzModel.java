package cn.syvatec.gtc.gis.domain.data.analysis;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import static lombok.AccessLevel.PRIVATE;

/**
 * 土地利用现状分析参数
 *
 */
@Data
@FieldDefaults(level = PRIVATE)
@NoArgsConstructor
@AllArgsConstructor
public class TdlyxzModel {
    /**
     * 地类图斑地址
     */
    String dltb;
    /**
     * 行政单位图斑地址
     */
    String xzdw;
    /**
     * 乡镇图斑图层地址结合参数
     */
    String lxdw;
    /**
     * 区域编码
     */
    String regionCode;
    /**
     * 年份
     */
    String year;
    /**
     * 面图形
     */
    String geometry;
    /**
     * 数据源，为"" 就会忽略内部查询参数
     */
    String dataSource = "";
    /**
     * 是否发布新图层
     */
    boolean useGa = true;
    /**
     * 地类图斑容差
     */
    double dltbTolerance = 0.4;
    /**
     * 是否返回几何
     */
    boolean returnGeometry = true;
}
