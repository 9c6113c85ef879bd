package cn.syvatec.gtc.gis.domain.sde;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import java.util.List;
import java.util.Map;

import static lombok.AccessLevel.PRIVATE;

/**
 * 分页结果
 *
 */
@Data
@FieldDefaults(level = PRIVATE)
@NoArgsConstructor
@AllArgsConstructor
public class PageBean {
    /**
     * 当前页
     */
    Integer pageIndex;
    /**
     * 每页记录数
     */
    Integer pageSize;
    /**
     * 总记录数
     */
    Long total;
    /**
     * 当前页的记录
     */
    List<Map<String, Object>> records;
}
