package cn.syvatec.gtc.gis.domain.sde.download;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import static lombok.AccessLevel.PRIVATE;

/**
 * 需要下载的图层
 *
 */
@Data
@FieldDefaults(level = PRIVATE)
@NoArgsConstructor
@AllArgsConstructor
public class SpatialDownLoadLayer {
    /**
     * 图层名
     */
    String layerName;
    /**
     * where条件
     */
    String where;
    /**
     * 返回结果需要显示的字段列表，多个字段按照逗号分割
     */
    String columns;
    /**
     * 数据源，如果使用默认数据源，则可为空
     */
    String dataSource;
}
