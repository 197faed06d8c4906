package com.belmeria.core.bean;

/**
 * 产品、系统详情页的业务咨询信息
 */
public class ConsulationBean {
}
