package cn.syvatec.gtc.gis.domain.data.analysis;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import static lombok.AccessLevel.PRIVATE;

/**
 * 服务返回结果
 *
 */
@Data
@FieldDefaults(level = PRIVATE)
@NoArgsConstructor
@AllArgsConstructor
public class ResultBean<T> {
    /**
     * 状态码
     */
    Integer code;
    /**
     * 提示信息
     */
    String message;
    /**
     * 返回数据
     */
    T data;
}
