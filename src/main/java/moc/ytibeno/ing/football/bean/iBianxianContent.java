/*
 * Holds one content string, read through its getter only.
 */
package moc.ytibeno.ing.football.bean;

public class iBianxianContent {

  private String content;

  public String getContent() {
    return content;
  }
}
