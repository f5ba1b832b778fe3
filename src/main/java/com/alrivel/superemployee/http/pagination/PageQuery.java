/*
 * Paging parameters that Jackson serializes under the names given in each @JsonProperty. The
 * fields are independent: nothing here derives offset from pageNum and pageSize, or limit from
 * either, so callers must keep them consistent. Fields that are never set keep Java defaults: 0,
 * false or null.
 */
package com.alrivel.superemployee.http.pagination;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PageQuery {
    @JsonProperty("limit")
    private int limit;

    /**
     * 是否在返回结果里加上总记录数
     */
    @JsonProperty("returnCount")
    private boolean returnCount;

    /**
     * 排序字段
     */
    @JsonProperty("orderBy")
    private String orderBy;

    /**
     * 总记录数
     */
    @JsonProperty("count")
    private int count;

    /**
     * 每页记录数
     */
    @JsonProperty("pageSize")
    private int pageSize;

    /**
     * 记录偏移数
     */
    @JsonProperty("offset")
    private int offset;

    /**
     * 页号，从1开始
     */
    @JsonProperty("pageNum")
    private int pageNum;

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Uses get rather than is for a boolean; Jackson still accepts it as the getter for
     * returnCount.
     */
    public boolean getReturnCount() {
        return returnCount;
    }

    public void setReturnCount(boolean returnCount) {
        this.returnCount = returnCount;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        // Clamps anything below 1 up to 1, so 0 or -5 become 1 while 3 stays 3. This keeps page
        // numbers 1-based.
        this.pageNum = pageNum < 1 ? 1 : pageNum;
    }
}
