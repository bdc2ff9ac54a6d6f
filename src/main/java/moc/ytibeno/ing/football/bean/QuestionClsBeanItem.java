/*
 * Holds a category's id and name, plus itemData and isOpen, which can be set after parsing.
 * itemData holds QuestionBean.DataBean entries, the same type QuestionBean lists.
 */
package moc.ytibeno.ing.football.bean;

import java.util.List;

public class QuestionClsBeanItem {

  private int id;
  private String name;
  private List<QuestionBean.DataBean> itemData;
  private boolean isOpen;

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public List<QuestionBean.DataBean> getItemData() {
    return itemData;
  }

  public void setItemData(List<QuestionBean.DataBean> itemData) {
    this.itemData = itemData;
  }

  public boolean isOpen() {
    return isOpen;
  }

  public void setOpen(boolean open) {
    isOpen = open;
  }
}
