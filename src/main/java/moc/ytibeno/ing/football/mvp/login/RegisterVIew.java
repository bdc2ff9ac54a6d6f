/*
 * Receives registration results; SMS and registration failures share onRegisterError.
 */
package moc.ytibeno.ing.football.mvp.login;

public interface RegisterVIew {

    void onRegisterSuccess();

    void onSendSuccess();

    void onRegisterError(int code, String errorMsg);
}
