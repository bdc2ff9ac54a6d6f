/*
 * Carries one int type; the constructor sets it, and the public field stays writable.
 */
package moc.ytibeno.ing.football.bean.event;

public class IndexEvent {

    public int type;

    public IndexEvent(int type) {
        this.type = type;
    }
}
