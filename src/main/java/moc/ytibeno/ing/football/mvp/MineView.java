/*
 * Callbacks for the profile screen: user info, revenue statistics, the grade-check result and
 * errors that carry a numeric code.
 */
package moc.ytibeno.ing.football.mvp;

import moc.ytibeno.ing.football.bean.TeamProxyBean;
import moc.ytibeno.ing.football.util.UserInfo;

public interface MineView {
    void onUserInfoSuccess(UserInfo userInfo);

    void onCollectionSuccess(TeamProxyBean teamProxyBean);

    void onGrdleSuccess();

    void onError(int code , String errorMsg);
}
