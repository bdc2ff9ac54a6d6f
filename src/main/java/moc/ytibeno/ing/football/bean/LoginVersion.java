/*
 * Holds six int values, one per named store, read through getters. Nothing in the class sets them,
 * so each stays 0 unless filled from outside.
 */
package moc.ytibeno.ing.football.bean;

public class LoginVersion {

  private int yingyongbao;
  private int vivo;
  private int oppo;
  private int meizu;
  private int huawei;
  private int xiaomi;

  public int getYingyongbao() {
    return yingyongbao;
  }

  public int getVivo() {
    return vivo;
  }

  public int getOppo() {
    return oppo;
  }

  public int getMeizu() {
    return meizu;
  }

  public int getHuawei() {
    return huawei;
  }

  public int getXiaomi() {
    return xiaomi;
  }
}
