/*
 * Callbacks that HomePresenter invokes: one error path carrying a code and a message, and success
 * methods for each request, with onQSSuccess overloaded for two payload types.
 */
package moc.ytibeno.ing.football.mvp.fragment;

import java.util.List;

import moc.ytibeno.ing.football.bean.TCardValueBean;
import moc.ytibeno.ing.football.bean.TeamProxyBean;
import moc.ytibeno.ing.football.bean.TeamStartQSBean;

public interface HomeView {
    void onError(int code, String msg);

    void onBannerSuccess(List<String> qs);

    void onQSSuccess(TeamStartQSBean qs);

    void onQSSuccess(TCardValueBean qs);

    void onCollectionSuccess(TeamProxyBean qs);
}
