/*
 * Carries one int type; the constructor sets it, and the public field stays writable.
 */
package moc.ytibeno.ing.football.bean.event;

public class TeamBallEvent {
    public int type;

    public TeamBallEvent(int type) {
        this.type = type;
    }
}
