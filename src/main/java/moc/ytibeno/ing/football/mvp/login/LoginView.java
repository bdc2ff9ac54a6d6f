/*
 * Receives login results; which is 0, 1 or 2 by step, and onBind carries WeChat profile data.
 */
package moc.ytibeno.ing.football.mvp.login;

import moc.ytibeno.ing.football.bean.LoginBean;

public interface LoginView {

    void onSuccess(int which, LoginBean loginBean);

    void onBind(String openid, String uuid, String avater, String nickname, int sex);

    void onErr(int code, String errorMsg);
}
