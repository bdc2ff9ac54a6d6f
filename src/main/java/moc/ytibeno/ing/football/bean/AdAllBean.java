/*
 * Plain data holder with an announcement list, an untyped advertise list and three int fields,
 * each behind its own getter and setter, with no logic beyond storing values.
 */
package moc.ytibeno.ing.football.bean;

import java.util.List;

public class AdAllBean {

  private List<AnnouncementListsDTO> announcement_lists;
  private List<?> advertise;
  private int is_all;
  /**
   * Starts at -1, so an instance whose setter was never called reads -1, not the 0 the other int
   * fields default to.
   */
  private int member_newcomer = -1;
  private int member_certification;

  public List<AnnouncementListsDTO> getAnnouncement_lists() {
    return announcement_lists;
  }

  public void setAnnouncement_lists(List<AnnouncementListsDTO> announcement_lists) {
    this.announcement_lists = announcement_lists;
  }

  public List<?> getAdvertise() {
    return advertise;
  }

  public void setAdvertise(List<?> advertise) {
    this.advertise = advertise;
  }

  public int getIs_all() {
    return is_all;
  }

  public void setIs_all(int is_all) {
    this.is_all = is_all;
  }

  public int getMember_newcomer() {
    return member_newcomer;
  }

  public void setMember_newcomer(int member_newcomer) {
    this.member_newcomer = member_newcomer;
  }

  public int getMember_certification() {
    return member_certification;
  }

  public void setMember_certification(int member_certification) {
    this.member_certification = member_certification;
  }
}
