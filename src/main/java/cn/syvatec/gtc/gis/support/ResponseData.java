package cn.syvatec.gtc.gis.support;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import static lombok.AccessLevel.PRIVATE;

/**
 * 响应数据
 *
 */
@Data
@FieldDefaults(level = PRIVATE)
@NoArgsConstructor
@AllArgsConstructor
public class ResponseData {
    /**
     * 默认成功状态码
     */
    public static final Integer DEFAULT_SUCCESS_CODE = 200;
    /**
     * 请求是否成功
     */
    Boolean success;
    /**
     * 状态码
     */
    Integer code;
    /**
     * 提示信息
     */
    String message;
    /**
     * 响应数据
     */
    Object data;
}
