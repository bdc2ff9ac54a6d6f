/*
 * Top level of a label tree; getPickerViewText returns the label as the text to show.
 */
package moc.ytibeno.ing.football.bean;

import java.util.List;

public class CityLabelBean {

  private String label;
  private List<ChildrenDTOX> children;

  public List<ChildrenDTOX> getChildren() {
    return children;
  }

  public String getPickerViewText() {
    return label;
  }
}
