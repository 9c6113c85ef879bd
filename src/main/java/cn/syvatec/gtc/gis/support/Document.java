/*
 * Holds a generated file's name, its type and its bytes; xlsx is the only type in the enum.
 */
package cn.syvatec.gtc.gis.support;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import static lombok.AccessLevel.PRIVATE;

/**
 * 生成的文件
 *
 */
@Data
@FieldDefaults(level = PRIVATE)
@NoArgsConstructor
@AllArgsConstructor
public class Document {
    /**
     * 文件类型
     */
    public enum Type {
        xlsx
    }

    /**
     * 文件名
     */
    String fileName;
    /**
     * 文件类型
     */
    Type type;
    /**
     * 文件内容
     */
    byte[] content;

    /**
     * Leaves content null until it is set separately.
     */
    public Document(String fileName, Type type) {
        this.fileName = fileName;
        this.type = type;
    }
}
