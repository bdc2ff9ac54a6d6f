/*
 * Receives forgotten-password results: 0 for the SMS step, 1 for the reset.
 */
package moc.ytibeno.ing.football.mvp.login;

public interface ForgetPwdView {

    void onSendSuccess(int which);

    void onSendError(int code, String errorMsg);
}
