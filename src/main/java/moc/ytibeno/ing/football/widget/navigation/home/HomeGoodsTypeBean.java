/*
 * Pairs a title with resId, which here is kept as a string rather than an int.
 */
package moc.ytibeno.ing.football.widget.navigation.home;

public class HomeGoodsTypeBean {
    public String resId;
    public String title;
    public HomeGoodsTypeBean(String resId, String title) {
        this.resId = resId;
        this.title = title;
    }
}
