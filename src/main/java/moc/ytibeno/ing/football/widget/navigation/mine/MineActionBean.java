/*
 * Pairs an integer resId with a title string, both publicly mutable.
 */
package moc.ytibeno.ing.football.widget.navigation.mine;

public class MineActionBean {
    public int resId;
    public String title;
    public MineActionBean(int resId, String title) {
        this.resId = resId;
        this.title = title;
    }
}
