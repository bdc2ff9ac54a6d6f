/*
 * Holds the fields of a login response. isFormalLine decides whether the install counts as formal
 * by reading the "CHANNEL_VALUE" value through SystemUtils.getMetaData and checking it against the
 * per-store flags in shelf_package_control. Every path with a non-null shelf_package_control also
 * stores its result under "checkVersion" in SPHelper, so later code can read the decision without
 * this bean.
 */
package moc.ytibeno.ing.football.bean;

import android.text.TextUtils;

import com.common.library.BaseApp;
import com.common.library.util.SystemUtils;
import com.common.library.util.sp.SPHelper;

/**
 * 登入
 */
public class LoginBean {

  private String token_type;
  private int expires_in;
  private String access_token;
  private String phone;
  private String uuid;
  private String mt_chat;
  private String first_ban;
  /**
   * May be null; isFormalLine then returns false without touching the stored "checkVersion" value.
   */
  private LoginVersion shelf_package_control;

  public LoginVersion getShelf_package_control() {
    return shelf_package_control;
  }

  public void setShelf_package_control(LoginVersion shelf_package_control) {
    this.shelf_package_control = shelf_package_control;
  }

  public String getMt_chat() {
    return mt_chat;
  }

  public String getFirst_ban() {
    return first_ban;
  }

  public void setMt_chat(String mt_chat) {
    this.mt_chat = mt_chat;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public String getAccess_token() {
    return access_token;
  }

  public void setAccess_token(String access_token) {
    this.access_token = access_token;
  }

  public String getToken_type() {
    return token_type;
  }

  public void setToken_type(String token_type) {
    this.token_type = token_type;
  }

  public int getExpires_in() {
    return expires_in;
  }

  public void setExpires_in(int expires_in) {
    this.expires_in = expires_in;
  }

  /**
   * Returns true when a per-store flag equals 1 and the channel string matches that store, when
   * the channel is "formal", or when the channel is empty; any other non-empty channel returns
   * false. For example, "formal" returns true whatever the flags are, while a store's own channel
   * with its flag at 0 reaches the last else and stores false.
   */
  public static boolean isFormalLine(LoginBean loginBean)
  {
    // loginBean must not be null, since it is dereferenced without a check.
    LoginVersion shelf_package_control = loginBean.getShelf_package_control();
    if (shelf_package_control != null)
    {
      String channel = SystemUtils.getMetaData(BaseApp.application, "CHANNEL_VALUE");
      // A null or empty channel skips every comparison and falls to the true result below.
      if (!TextUtils.isEmpty(channel)) {
        if (shelf_package_control.getYingyongbao() == 1 && channel.equals("tencent")) {
          SPHelper.getInstance().put("checkVersion", true);
          return true;
        } else if (shelf_package_control.getVivo() == 1 && channel.equals("vivo")) {
          SPHelper.getInstance().put("checkVersion", true);
          return true;
        } else if (shelf_package_control.getOppo() == 1 && channel.equals("oppo")) {
          SPHelper.getInstance().put("checkVersion", true);
          return true;
        } else if (shelf_package_control.getMeizu() == 1 && channel.equals("meizu")) {
          SPHelper.getInstance().put("checkVersion", true);
          return true;
        } else if (shelf_package_control.getHuawei() == 1 && channel.equals("huawei")) {
          SPHelper.getInstance().put("checkVersion", true);
          return true;
        } else if (shelf_package_control.getXiaomi() == 1 && channel.equals("xiaomi")) {
          SPHelper.getInstance().put("checkVersion", true);
          return true;
        } else if (channel.equals("formal")){
          SPHelper.getInstance().put("checkVersion", true);
          return true;
        } else {
          SPHelper.getInstance().put("checkVersion", false);
          return false;
        }
      }
      SPHelper.getInstance().put("checkVersion", true);
      return true;
    }
    return false;
  }
}
