/*
 * Holds an integer resId and a title, set together by the constructor.
 */
package moc.ytibeno.ing.football.widget.navigation.mine;

public class MineToolBean {
    public int resId;
    public String title;
    public MineToolBean(int resId, String title) {
        this.resId = resId;
        this.title = title;
    }
}
