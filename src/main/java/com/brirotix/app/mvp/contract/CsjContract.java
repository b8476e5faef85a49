/*
 * MVP contract whose presenter declares paged loads of history, bookshelf, collected and search
 * data, each taking a page number and page size.
 */
package com.brirotix.app.mvp.contract;

import com.brirotix.app.base.BaseView;

public interface CsjContract {

    interface View<V> extends BaseView {

    }

    interface Model {

    }

    interface Presenter {

        void getHistoryData(int page, int size);

        void getBookShelf(int page, int size);

        void getCollectData(int page, int size);

        void getSearchData(String keyword, int page, int size);
    }

}
