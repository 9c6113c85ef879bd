package cn.syvatec.gtc.gis.domain.data.analysis;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import static lombok.AccessLevel.PRIVATE;

/**
 * 导出的文件
 *
 */
@Data
@FieldDefaults(level = PRIVATE)
@NoArgsConstructor
@AllArgsConstructor
public class DocumentTransfer {
    /**
     * 文件名
     */
    String fileName;
    /**
     * 文件类型
     */
    String type;
    /**
     * 文件内容
     */
    byte[] content;
}
