package moc.ytibeno.ing.football.mvp.fragment;

import com.common.library.base.BaseResult;

import java.util.List;

import moc.ytibeno.ing.football.bean.BannerBean;
import moc.ytibeno.ing.football.bean.BasicAnnouncement;
import moc.ytibeno.ing.football.bean.BasicInformationBean;

/**
 * Receives KingHomePresenter results. onSuccuceHomeBaseInfo gets the whole BaseResult rather than
 * its payload, and onAnnouncementSuccess may receive a null list.
 */
public interface KingHomeView {
    void onError(int code, String msg);


    void onAnnouncementSuccess(List<BasicAnnouncement> qs);

    void onBannerSuccess(List<BannerBean> qs);

    void onSuccuceHomeBaseInfo(BaseResult<BasicInformationBean> qs);
}
