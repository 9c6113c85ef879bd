package cn.syvatec.gtc.gis.domain.data.analysis;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import java.util.List;
import java.util.Map;

import static lombok.AccessLevel.PRIVATE;

/**
 * 单点标注
 *
 */
@Data
@FieldDefaults(level = PRIVATE)
@NoArgsConstructor
@AllArgsConstructor
public class BMarkGeometry {
    /**
     * 标注点 [经度, 纬度]
     */
    List<Double> mark;
    /**
     * 标注属性
     */
    Map<String, Object> properties;
}
