package com.belmeria.core.bean;

/**
 * 推送类型列表（CoreHttpService.getAllPushType）中的一项，保存在 Hawk（key：all_pushtypebean）
 */
public class AllPushTypeBean {
}
