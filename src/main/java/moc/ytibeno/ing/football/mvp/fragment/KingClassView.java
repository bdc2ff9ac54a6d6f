package moc.ytibeno.ing.football.mvp.fragment;

import java.util.List;

import moc.ytibeno.ing.football.bean.ClassGoodsListsBean;
import moc.ytibeno.ing.football.bean.ClassificationQSBean;

/**
 * Receives KingClassPresenter results. onGoodsClassBeanSuccess gets a null list when the response
 * carries no goods, so implementations have to handle null.
 */
public interface KingClassView {
    void onError(int code, String msg);

    void onLeftClassSuccess(List<ClassificationQSBean> qs);

    void onGoodsClassBeanSuccess(List<ClassGoodsListsBean> qs);
}
