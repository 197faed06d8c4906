package com.dradalio.me.bean;

/**
 * An element of the unpaged browse history answer (MeHttpService.findBrowsingHistoryListtest);
 * nothing reads its fields.
 */
public class BrowseHistoryListBean {
}
