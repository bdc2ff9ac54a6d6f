/*
 * Carries one int type; the constructor sets it, and the public field stays writable.
 */
package moc.ytibeno.ing.football.bean.event;

public class OfficialAccountEvent {
    public int type;

    public OfficialAccountEvent(int type) {
        this.type = type;
    }
}
