/*
 * Callback that receives the new page number when the page changes.
 */
package com.jalrevex.app.Interface;

public interface IRecommendPageChange {
    public void pageChange(final int PageNumber);
}
