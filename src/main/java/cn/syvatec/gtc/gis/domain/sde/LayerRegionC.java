package cn.syvatec.gtc.gis.domain.sde;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import static lombok.AccessLevel.PRIVATE;

/**
 * 图层的空间范围
 *
 */
@Data
@FieldDefaults(level = PRIVATE)
@NoArgsConstructor
@AllArgsConstructor
public class LayerRegionC {
    /**
     * 图层名
     */
    String layerName;
    /**
     * 最小x
     */
    double minX;
    /**
     * 最小y
     */
    double minY;
    /**
     * 最大x
     */
    double maxX;
    /**
     * 最大y
     */
    double maxY;
}
