package cn.syvatec.gtc.gis.domain.sde;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import static lombok.AccessLevel.PRIVATE;

/**
 * 空间查询参数，主要用于popupInfo
 *
 */
@Data
@FieldDefaults(level = PRIVATE)
@NoArgsConstructor
@AllArgsConstructor
public class QueryParams {
    /**
     * 图层名
     */
    String layerName;
    /**
     * 数据源名，使用默认数据源时可为空
     */
    String dataSource;
    /**
     * 查询范围
     */
    String geometry;
    /**
     * 查询条件
     */
    String where;
    /**
     * 返回字段，以逗号隔开
     */
    String outFields;
    /**
     * 是否返回几何
     */
    Boolean returnGeometry;
}
