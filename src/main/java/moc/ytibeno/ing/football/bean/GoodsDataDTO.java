/*
 * Plain data holder for one goods item, with paired getters and setters and no other logic.
 * Prices, sales, growth value and rebate amount are kept as strings, so any arithmetic or numeric
 * comparison has to parse them first.
 */
package moc.ytibeno.ing.football.bean;

public class GoodsDataDTO {

  private String growth_value_reward;
  private String pic;
  private String product_sn;
  private String name;
  private int type;
  private String price;
  /**
   * Typed as Object, so callers must check its runtime type before use; the setter accepts any
   * value.
   */
  private Object digital_assets_price;
  private String original_price;
  private String promotion_price;
  private String sub_title;
  //销量
  private String sale;
  /**
   * The id is a string, not a number, so compare it with equals rather than ==.
   */
  private String id;
  /**
   * Null, empty or exactly "0.00" makes HomeGoodsAdapter hide the rebate line; any other text is
   * shown after a "返¥:" prefix.
   */
  private String self_bill_money;

  public String getSale() {
    return sale;
  }

  public void setSale(String sale) {
    this.sale = sale;
  }

  public String getGrowth_value_reward() {
    return growth_value_reward;
  }

  public void setGrowth_value_reward(String growth_value_reward) {
    this.growth_value_reward = growth_value_reward;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getSelf_bill_money() {
    return self_bill_money;
  }

  public void setSelf_bill_money(String self_bill_money) {
    this.self_bill_money = self_bill_money;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getPic() {
    return pic;
  }

  public void setPic(String pic) {
    this.pic = pic;
  }

  public String getProduct_sn() {
    return product_sn;
  }

  public void setProduct_sn(String product_sn) {
    this.product_sn = product_sn;
  }

  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public Object getDigital_assets_price() {
    return digital_assets_price;
  }

  public void setDigital_assets_price(Object digital_assets_price) {
    this.digital_assets_price = digital_assets_price;
  }

  public String getOriginal_price() {
    return original_price;
  }

  public void setOriginal_price(String original_price) {
    this.original_price = original_price;
  }

  public String getPromotion_price() {
    return promotion_price;
  }

  public void setPromotion_price(String promotion_price) {
    this.promotion_price = promotion_price;
  }

  public String getSub_title() {
    return sub_title;
  }

  public void setSub_title(String sub_title) {
    this.sub_title = sub_title;
  }
}
