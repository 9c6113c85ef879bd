package cn.syvatec.gtc.gis.domain.esm;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import java.util.Map;

import static lombok.AccessLevel.PRIVATE;

/**
 * GeoJSON 要素
 *
 */
@Data
@FieldDefaults(level = PRIVATE)
@NoArgsConstructor
@AllArgsConstructor
public class Feature {
    /**
     * GeoJSON 类型，Feature
     */
    String type;
    /**
     * 要素id
     */
    String id;
    /**
     * 几何
     */
    Map<String, Object> geometry;
    /**
     * 属性
     */
    Map<String, Object> properties;
}
