/*
 * Plain data holder for version information, with separate an_ and ios_ url and version fields,
 * each behind a getter and setter, and no logic. Version numbers and URLs are strings, so
 * comparing versions needs parsing by the caller. mandatory_upgrade and hot_update are ints, while
 * whetherTheStorePopsUp is a string even though its name reads like a yes/no value.
 */
package moc.ytibeno.ing.football.bean;

public class VersionBean {

  /**
   * content and update_content are separate fields; neither is filled from the other.
   */
  private String content;
  private String an_url;
  private String an_version;
  private String ios_url;
  private String ios_version;
  /**
   * An int flag; both this and hot_update read 0 on an instance whose setter was never called.
   */
  private int mandatory_upgrade;
  private int hot_update;
  private String hot_url;
  private String whetherTheStorePopsUp;
  private String update_content;

  public String getUpdate_content() {
    return update_content;
  }

  public void setUpdate_content(String update_content) {
    this.update_content = update_content;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getIos_url() {
    return ios_url;
  }

  public void setIos_url(String ios_url) {
    this.ios_url = ios_url;
  }

  public String getAn_version() {
    return an_version;
  }

  public void setAn_version(String an_version) {
    this.an_version = an_version;
  }

  public String getAn_url() {
    return an_url;
  }

  public void setAn_url(String an_url) {
    this.an_url = an_url;
  }

  public String getIos_version() {
    return ios_version;
  }

  public void setIos_version(String ios_version) {
    this.ios_version = ios_version;
  }

  public int getMandatory_upgrade() {
    return mandatory_upgrade;
  }

  public void setMandatory_upgrade(int mandatory_upgrade) {
    this.mandatory_upgrade = mandatory_upgrade;
  }

  public int getHot_update() {
    return hot_update;
  }

  public void setHot_update(int hot_update) {
    this.hot_update = hot_update;
  }

  public String getHot_url() {
    return hot_url;
  }

  public void setHot_url(String hot_url) {
    this.hot_url = hot_url;
  }

  public String getWhetherTheStorePopsUp() {
    return whetherTheStorePopsUp;
  }

  public void setWhetherTheStorePopsUp(String whetherTheStorePopsUp) {
    this.whetherTheStorePopsUp = whetherTheStorePopsUp;
  }
}
