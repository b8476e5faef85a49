/*
 * Declares an MVP contract whose Model and View add no methods. Its Presenter requests drama
 * lists, the book shelf, history, collections and search results, each with a page and a size or
 * limit, plus the type list.
 */
package com.jalrevex.app.mvp.contract;

import com.jalrevex.app.base.BaseView;

public interface CsjContract {
    interface Model {


    }

    interface View<V> extends BaseView {
    }

    interface Presenter {

        void requestAllDrama(int page, int size);

        void requestAllDramaByRecommend(int page, int size);

        void requestDramaByCategory(int page, int size, String category);


        void getBookShelf(int page, int limit);

        void getHistoryData(int page, int limit);

        void getCollectData(int page, int limit);

        void getSearchData(String keyWord, int page, int size);

        void getTypeList();
    }
}
