package cn.syvatec.gtc.gis.domain.esm;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import java.util.List;

import static lombok.AccessLevel.PRIVATE;

/**
 * GeoJSON 要素集合
 *
 */
@Data
@FieldDefaults(level = PRIVATE)
@NoArgsConstructor
@AllArgsConstructor
public class FeatureCollection {
    /**
     * GeoJSON 类型，FeatureCollection
     */
    String type;
    /**
     * 要素列表
     */
    List<Feature> features;
}
