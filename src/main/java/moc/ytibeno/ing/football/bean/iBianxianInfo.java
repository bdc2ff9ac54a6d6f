/*
 * Holds one token string, read through its getter only.
 */
package moc.ytibeno.ing.football.bean;

public class iBianxianInfo {

  private String token;

  public String getToken() {
    return token;
  }
}
