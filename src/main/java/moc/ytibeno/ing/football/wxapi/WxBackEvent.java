/*
 * Wraps a single wx_code string passed in at construction.
 */
package moc.ytibeno.ing.football.wxapi;

public class WxBackEvent {
    public String wx_code;
    public WxBackEvent(String wx_code) {
        this.wx_code = wx_code;
    }
}
