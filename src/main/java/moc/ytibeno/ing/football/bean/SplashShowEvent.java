/*
 * Wraps one int type passed to the constructor in a public field that callers may also change.
 */
package moc.ytibeno.ing.football.bean;

public class SplashShowEvent {

  public int type;

  public SplashShowEvent(int type) {
    this.type = type;
  }
}
