/*
 * Holds a banner's pic, url and station_status; only pic has a setter, and the others are
 * read-only.
 */
package moc.ytibeno.ing.football.bean;

public class BannerBean {

  private String pic;
  private String url;
  private int station_status;

  public String getPic() {
    return pic;
  }

  public void setPic(String pic) {
    this.pic = pic;
  }

  public String getUrl() {
    return url;
  }

  public int getStation_status() {
    return station_status;
  }
}
