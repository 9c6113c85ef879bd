package cn.syvatec.gtc.gis.utils;

import org.apache.commons.lang.StringUtils;

/**
 * 通用工具
 *
 */
public class Utils {

    /**
     * True for null or a blank string.
     */
    public static boolean isNull(Object value) {
        return value == null || value instanceof String && StringUtils.isBlank((String) value);
    }
}
