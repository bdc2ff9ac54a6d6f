/*
 * Carries a single int type, given at construction and left publicly writable.
 */
package moc.ytibeno.ing.football.bean;

public class PaySucessEvent {

  public int type;

  public PaySucessEvent(int type) {
    this.type = type;
  }
}
