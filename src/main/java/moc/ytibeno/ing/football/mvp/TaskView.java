/*
 * Callbacks the task page implements for the top and centre banner lists, goods categories, tab
 * menu entries, and errors tagged with a numeric code.
 */
package moc.ytibeno.ing.football.mvp;

import java.util.List;

import moc.ytibeno.ing.football.bean.BannerBean;
import moc.ytibeno.ing.football.bean.DataDTO;
import moc.ytibeno.ing.football.bean.MallTabMenuBean;

public interface TaskView {
    void onBannerSuccess(List<BannerBean> BannerBeanList);

    void onBannerCenterSuccess(List<BannerBean> BannerBeanList);

    void onGoodsClassBeanSuccess(List<DataDTO> datas);

    void onError(int code,String errorMsg);

    void onTabMenuSuccess(List<MallTabMenuBean> datas);
}
