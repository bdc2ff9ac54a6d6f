package moc.ytibeno.ing.football.mvp.fragment;

import com.common.library.base.BaseResult;

import java.util.List;

import moc.ytibeno.ing.football.bean.ClassGoodsListsBean;
import moc.ytibeno.ing.football.bean.GoodsCartListsBean;

/**
 * Receives KingShopcatPresenter results: a goods list that may be null, the raw cart BaseResult, a
 * signal that a delete succeeded, and errors.
 */
public interface KingShopcatView {
    void onError(int code, String msg);

    void onGoodsClassBeanSuccess(List<ClassGoodsListsBean> qs);

    void onGoodsCartBeanSuccess(BaseResult<GoodsCartListsBean> qs);

    void onGoodsCartClearSuccess();
}
