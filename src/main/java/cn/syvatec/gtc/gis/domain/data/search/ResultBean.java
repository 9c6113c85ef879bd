package cn.syvatec.gtc.gis.domain.data.search;

/**
 * 检索与下载服务返回结果，与分析服务的结果相同
 *
 */
public class ResultBean extends cn.syvatec.gtc.gis.domain.data.analysis.ResultBean<Object> {
}
