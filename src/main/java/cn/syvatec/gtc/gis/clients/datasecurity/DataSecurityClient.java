package cn.syvatec.gtc.gis.clients.datasecurity;

import cn.syvatec.gtc.gis.domain.sde.download.MarkInfoDto;
import cn.syvatec.gtc.gis.support.ResponseData;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Client for the service named by app.services.data-security, with data-security as the fallback.
 * The three mark endpoints return an untyped Map, so callers read success, msg, deskey and the
 * other documented keys by name. A key renamed on the service side only shows up at runtime as a
 * null lookup. decryptData is typed as ResponseData instead.
 */
@FeignClient(name = "${app.services.data-security:data-security}")
@RequestMapping(value = "/gis/datasecurity")
@Component
public interface DataSecurityClient {

    /**
     * 添加水印并加密
     *
     * @param param 特殊参数类型
     * @return MarkInfo对象:
     *  -success 加密状态
     *  -msg 提示
     *  -deskey 加密后的文件deskey
     *  -markedFiles 加密后的文件id列表
     *  -marks 水印列表
     *  -renewalIds 续期协议id
     */
    @PostMapping(value = "/add/mark/and/encrypt")
    Map addMarkAndEncrypt(@RequestBody MarkInfoDto param);

    /**
     * 生成续期协议
     *
     * @param param MarkInfoDto 生成续期协议的时候，需要ids和marks
     * @return MarkInfo对象:
     *  -success 加密状态
     *  -msg 提示
     *  -deskey 加密后的文件deskey
     *  -markedFiles 加密后的文件id列表
     *  -marks 水印列表
     *  -renewalIds 续期协议id
     */
    @PostMapping(value = "/generate/renew/agreement")
    Map generateRenewAgreement(@RequestBody MarkInfoDto param);

    /**
     * 生成授权文件
     *
     * @param param MarkInfoDto 生成授权文件的时候，需要ids和usage和marks
     * @return MarkInfo对象:
     *  -success 加密状态
     *  -msg 提示
     *  -deskey 加密后的文件deskey
     *  -markedFiles 加密后的文件id列表
     *  -marks 水印列表
     *  -renewalIds 续期协议id
     *  -authFileStorageId: 文件id
     */
    @PostMapping(value = "/generate/auth/file")
    Map generateAuthFile(@RequestBody MarkInfoDto param);

    /**
     * 解密文件
     *
     * @param storageId 文件id
     * @return
     */
    @GetMapping(value = "/decrypt/data/{storageId}")
    ResponseData decryptData(@PathVariable(name = "storageId") String storageId);
}
