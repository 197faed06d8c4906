/*
 * Read-only record of one journal issue, with getters and value equality. equals compares the
 * numeric fields directly and the strings with TextUtils.equals, which counts two nulls as equal.
 * hashCode uses only id, which stays consistent with equals because equal beans always share an
 * id.
 */
package com.dradalio.app.bean;

import android.text.TextUtils;

/**
 * 期刊：名称、年份和期号（列表中拼在一起显示，如 "2020年" + "第1期"）、页数、封面、文件
 * <p>
 * isShow 为 1 时才在列表中显示。
 */
public class JournalBean {

    private int id;
    private String name;
    private String year;
    private String issue;
    private int pageNum;
    private String poster;
    private String file;
    private long fileSize;
    private int isShow;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * 年份
     */
    public String getYear() {
        return year;
    }

    /**
     * 期号
     */
    public String getIssue() {
        return issue;
    }

    /**
     * 页数
     */
    public int getPageNum() {
        return pageNum;
    }

    /**
     * 封面图片路径
     */
    public String getPoster() {
        return poster;
    }

    /**
     * 期刊文件名
     */
    public String getFile() {
        return file;
    }

    /**
     * 期刊文件大小（字节）
     */
    public long getFileSize() {
        return fileSize;
    }

    /**
     * 1 显示，0 不显示
     */
    public int getIsShow() {
        return isShow;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JournalBean)) {
            return false;
        }
        JournalBean bean = (JournalBean) obj;
        // The primitive fields are compared first, so most mismatches are found before any string
        // is checked.
        return id == bean.id
                && pageNum == bean.pageNum
                && fileSize == bean.fileSize
                && isShow == bean.isShow
                && TextUtils.equals(name, bean.name)
                && TextUtils.equals(year, bean.year)
                && TextUtils.equals(issue, bean.issue)
                && TextUtils.equals(poster, bean.poster)
                && TextUtils.equals(file, bean.file);
    }

    @Override
    public int hashCode() {
        // Two issues with the same id but different fields share a hash code yet are not equal, so
        // hashed collections still keep them apart.
        return id;
    }
}
