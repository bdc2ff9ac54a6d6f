/*
 * Carries one int index; the constructor sets it, and the public field stays writable.
 */
package moc.ytibeno.ing.football.bean.event;

public class AutoPkEvent {
    public int index;

    public AutoPkEvent(int index) {
        this.index = index;
    }

}
