/*
 * Carries an int index and an optional int type; the one-argument constructor leaves type at 0.
 */
package moc.ytibeno.ing.football.bean.event;

public class MainNavEvent {
    public int index;
    public int type;

    public MainNavEvent(int index) {
        this.index = index;
    }

    public MainNavEvent(int index, int type) {
        this.index = index;
        this.type = type;
    }
}
