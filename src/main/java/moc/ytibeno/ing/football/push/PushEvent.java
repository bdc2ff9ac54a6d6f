package moc.ytibeno.ing.football.push;

public class PushEvent {

  public int type;

  public PushEvent(int type) {
    this.type = type;
  }
}
