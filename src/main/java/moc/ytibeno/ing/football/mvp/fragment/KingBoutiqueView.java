package moc.ytibeno.ing.football.mvp.fragment;

import java.util.List;

import moc.ytibeno.ing.football.bean.StoreItemBean;

/**
 * Receives KingBoutiquePresenter results: separate callbacks for plain and keyword store lists,
 * and one shared error path.
 */
public interface KingBoutiqueView {
    void onError(int code, String msg);

    void onStoreListSuccess(List<StoreItemBean> qs);

    void onStoreKeywordListSuccess(List<StoreItemBean> qs);
}
