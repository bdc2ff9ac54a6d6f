/*
 * An event holding a single integer type, set at construction.
 */
package moc.ytibeno.ing.football.mvp;

public class PayEvent {
    public int type = 0;

    public PayEvent(int type) {
        this.type = type;
    }
}
