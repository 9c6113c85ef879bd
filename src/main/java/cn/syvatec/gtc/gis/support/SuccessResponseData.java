/*
 * Builds success responses by passing true with a code, message and payload to the ResponseData
 * constructor; the first two use DEFAULT_SUCCESS_CODE and a fixed message.
 */
package cn.syvatec.gtc.gis.support;

/**
 * 成功响应数据
 *
 */
public class SuccessResponseData extends ResponseData {
    /**
     * 默认无数据成功响应
     */
    public SuccessResponseData(){
        super(true,DEFAULT_SUCCESS_CODE,"请求成功",null);
    }
    /**
     * 带有数据的成功响应
     */
    public SuccessResponseData(Object object){
        super(true,DEFAULT_SUCCESS_CODE,"请求成功",object);
    }
    /**
     * 自定义状态码的成功响应
     */
    public SuccessResponseData(Integer code,String message,Object object){
        super(true,code,message,object);
    }
}
