/*
 * Holds three public strings, url, title and tlUrl, each set once by the constructor.
 */
package moc.ytibeno.ing.football.widget.navigation.home;

public class HomeBuyTypeBean {
    public String url;
    public String title;
    public String tlUrl;
    public HomeBuyTypeBean(String url, String title, String tlUrl) {
        this.url = url;
        this.title = title;
        this.tlUrl = tlUrl;
    }
}
