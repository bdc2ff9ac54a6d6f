/*
 * Holds a user's openid, unionid, avatar URL, nickname and int sex, read through getters only and
 * never set in the class.
 */
package moc.ytibeno.ing.football.bean;

public class WXUserBean {

  private String openid;
  private String unionid;
  private String headimgurl;
  private String nickname;
  private int sex;

  public String getOpenid() {
    return openid;
  }

  public String getUnionid() {
    return unionid;
  }

  public String getHeadimgurl() {
    return headimgurl;
  }

  public String getNickname() {
    return nickname;
  }

  public int getSex() {
    return sex;
  }
}
