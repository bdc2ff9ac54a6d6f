/*
 * Plain holder for one entry: a day string, an energy string and a flag for whether the entry is
 * chosen.
 */
package moc.ytibeno.ing.football.adapter;

public class SignBean {

  private String day;
  private String energy;
  private boolean isChoose;

  public String getEnergy() {
    return energy;
  }

  public void setEnergy(String energy) {
    this.energy = energy;
  }

  public boolean isChoose() {
    return isChoose;
  }

  public void setChoose(boolean choose) {
    isChoose = choose;
  }

  public String getDay() {
    return day;
  }

  public void setDay(String day) {
    this.day = day;
  }
}
