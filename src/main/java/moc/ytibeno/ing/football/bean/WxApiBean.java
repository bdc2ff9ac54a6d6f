/*
 * Holds an access_token and openid, read through getters only.
 */
package moc.ytibeno.ing.football.bean;

public class WxApiBean {

  private String access_token;
  private String openid;

  public String getAccess_token() {
    return access_token;
  }

  public String getOpenid() {
    return openid;
  }
}
