/*
 * Carries one int type; the constructor sets it, and the public field stays writable.
 */
package moc.ytibeno.ing.football.bean.event;

public class WxLoginEvent {

    public int type;

    public WxLoginEvent(int type) {
        this.type = type;
    }
}
