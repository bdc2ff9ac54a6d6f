/*
 * Callbacks a shop detail screen implements for errors, a list of goods categories and the store
 * detail model.
 */
package moc.ytibeno.ing.football.mvp;

import java.util.List;

import moc.ytibeno.ing.football.bean.ClassGoodsListsBean;
import moc.ytibeno.ing.football.bean.storeDetailsInfo;

public interface BoutiqueDetailView {
    void onSendError(int code, String errorMsg);

    void onGoodsClassBeanSuccess(List<ClassGoodsListsBean> classGoodsListsBeanList);

    void onSendDetailModel(storeDetailsInfo mStoreDetailsParser);
}
