/*
 * Plain data holder for reward values plus a nested AirPortBean list, each field behind a getter
 * and setter with no other logic. Numeric-looking values mix types: yunli_interval is a long,
 * while interval_time, activity_value and yunli_value are strings, so callers must parse the
 * strings before doing arithmetic.
 */
package moc.ytibeno.ing.football.bean;

import java.util.List;

public class RewardInfoBean {

  private Talent talent;
  /**
   * Null until setAirdrop is called, so iterating an instance that was never given a list throws.
   */
  private List<AirPortBean> airdrop;
  private String airdrop_word;
  private long yunli_interval;
  private int stored_value_red_envelope;
  private int newcomer_gift;
  private String activity_value;
  private String yunli_value;
  private String interval_time;
  private int is_start;

  public int getStored_value_red_envelope() {
    return stored_value_red_envelope;
  }

  public void setStored_value_red_envelope(int stored_value_red_envelope) {
    this.stored_value_red_envelope = stored_value_red_envelope;
  }

  public int getIs_start() {
    return is_start;
  }

  public void setIs_start(int is_start) {
    this.is_start = is_start;
  }

  public String getInterval_time() {
    return interval_time;
  }

  public void setInterval_time(String interval_time) {
    this.interval_time = interval_time;
  }

  public String getYunli_value() {
    return yunli_value;
  }

  public void setYunli_value(String yunli_value) {
    this.yunli_value = yunli_value;
  }

  public String getActivity_value() {
    return activity_value;
  }

  public void setActivity_value(String activity_value) {
    this.activity_value = activity_value;
  }

  public int getNewcomer_gift() {
    return newcomer_gift;
  }

  public void setNewcomer_gift(int newcomer_gift) {
    this.newcomer_gift = newcomer_gift;
  }

  public Talent getTalent() {
    return talent;
  }

  public void setTalent(Talent talent) {
    this.talent = talent;
  }

  public List<AirPortBean> getAirdrop() {
    return airdrop;
  }

  public void setAirdrop(List<AirPortBean> airdrop) {
    this.airdrop = airdrop;
  }

  public long getYunli_interval() {
    return yunli_interval;
  }

  public void setYunli_interval(long yunli_interval) {
    this.yunli_interval = yunli_interval;
  }

  public String getAirdrop_word() {
    return airdrop_word;
  }

  public void setAirdrop_word(String airdrop_word) {
    this.airdrop_word = airdrop_word;
  }

  /**
   * Holds an int id and an int end_time, plus an isLead flag that stays false until setLead is
   * called.
   */
  public static class AirPortBean {

    private int airdrop_id;
    private int end_time;
    private boolean isLead;

    /**
     * The setter is named setLead and the getter isLead, following the boolean property convention
     * for a field called isLead.
     */
    public void setLead(boolean lead) {
      isLead = lead;
    }

    public boolean isLead() {
      return isLead;
    }

    public int getAirdrop_id() {
      return airdrop_id;
    }

    public void setAirdrop_id(int airdrop_id) {
      this.airdrop_id = airdrop_id;
    }

    public int getEnd_time() {
      return end_time;
    }

    public void setEnd_time(int end_time) {
      this.end_time = end_time;
    }
  }
}
