package cn.syvatec.gtc.gis.domain.sde.download;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static lombok.AccessLevel.PRIVATE;

/**
 * 用于构造Geojson下载文件的实体
 *
 */
@Data
@FieldDefaults(level = PRIVATE)
@NoArgsConstructor
@AllArgsConstructor
public class SpatialDownloadTask {
    /**
     * 文件名
     */
    String filename;
    /**
     * 业务id
     */
    String taskId;
    /**
     * 前端传入的json，用于构造文件名下的geojson
     */
    String geometry;

    /**
     * 需要下载的图层
     */
    List<SpatialDownLoadLayer> layers = new ArrayList<>();

    /**
     * 自定义拓展字段
     */
    private Map<String,Object> extendParams;
}
