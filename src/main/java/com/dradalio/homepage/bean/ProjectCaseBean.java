package com.dradalio.homepage.bean;

import java.util.List;

/**
 * 案例库的一个分类（一个 tab）及其案例；以 Gson JSON（键 "item"）交给 ProjectCaseFragment。
 */
public class ProjectCaseBean {
    private String name;
    private List<CaseListEntity> caseList;

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Can be null when the server omits the list. There is no empty-list fallback here.
     */
    public List<CaseListEntity> getCaseList() {
        return caseList;
    }
}
