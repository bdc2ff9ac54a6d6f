/*
 * Holds one int type, set in the constructor and kept in a public mutable field.
 */
package moc.ytibeno.ing.football.bean;

public class BackEvent {

  public int type;

  public BackEvent(int type) {
    this.type = type;
  }
}
