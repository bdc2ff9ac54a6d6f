/*
 * Callbacks a bind-phone screen implements to receive the login result and the outcome of sending
 * a code.
 */
package moc.ytibeno.ing.football.mvp;

import moc.ytibeno.ing.football.bean.LoginBean;

public interface BindWxView {
    void onSuccess(LoginBean loginBean);
    void onSendSuccess();
    void onSendError(int code, String errorMsg);
}
