package cn.syvatec.gtc.gis.domain.sde.download;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

import java.util.List;

import static lombok.AccessLevel.PRIVATE;

/**
 * 水印、加密、续期协议与授权文件的请求参数
 *
 */
@Data
@FieldDefaults(level = PRIVATE)
@NoArgsConstructor
@AllArgsConstructor
public class MarkInfoDto {
    /**
     * 文件id列表
     */
    List<String> ids;
    /**
     * 用途
     */
    String usage;
    /**
     * 水印列表
     */
    List<String> marks;
}
