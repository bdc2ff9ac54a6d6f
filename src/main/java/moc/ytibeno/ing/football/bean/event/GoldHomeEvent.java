/*
 * Carries one int type; the constructor sets it, and the public field stays writable.
 */
package moc.ytibeno.ing.football.bean.event;

public class GoldHomeEvent {
    public int type;

    public GoldHomeEvent(int type) {
        this.type = type;
    }
}
