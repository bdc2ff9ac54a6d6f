/*
 * Wraps a list of DataBean entries, each an id and a name, read through getters only.
 */
package moc.ytibeno.ing.football.bean;

import java.util.List;

public class QuestionBean {

  private List<DataBean> data;

  public List<DataBean> getData() {
    return data;
  }

  public static class DataBean {

    private int id;
    private String name;

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }
}
