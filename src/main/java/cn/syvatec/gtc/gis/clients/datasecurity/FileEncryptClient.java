/*
 * Feign client for the data-security service that uploads a file as multipart form data to be
 * encrypted or decrypted, with an optional needDog flag. Both calls return the raw feign.Response,
 * so the caller reads the status and body stream itself and must close it.
 */
package cn.syvatec.gtc.gis.clients.datasecurity;

import feign.Response;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * Both methods declare multipart consumption, so the MultipartFile travels as the form part named
 * file.
 */
@FeignClient(name = "${app.services.data-security:data-security}")
@RequestMapping(value = "/pi/file")
public interface FileEncryptClient {

    /**
     * 文件加密
     *
     * @param file        上传文件
     * @param needDog     是否需要狗
     * @return
     */
    @PostMapping(value = "/encrypt",consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    Response encryptFile(@RequestPart("file") MultipartFile file,
                         @RequestParam(name = "needDog", required = false, defaultValue = "false") boolean needDog);
    /**
     * 文件解密
     *
     * @param file      上传文件
     * @param needDog   是否需要狗
     * @return
     */
    @PostMapping(value = "/decrypt",consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    Response decryptFile(@RequestPart("file") MultipartFile file,
                         @RequestParam(name = "needDog", required = false, defaultValue = "false") boolean needDog);

}
