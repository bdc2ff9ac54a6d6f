/*
 * Shows a list of QuestionBean.DataBean entries with the item_often_question layout, putting each
 * entry's name into tvQuestion; nothing else from the entry is bound.
 */
package moc.ytibeno.ing.football.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.bean.QuestionBean;

public class QuestionAdapter extends BaseQuickAdapter<QuestionBean.DataBean, BaseViewHolder> {

  public QuestionAdapter() {
    super(R.layout.item_often_question);
  }

  @Override
  protected void convert(BaseViewHolder help, QuestionBean.DataBean item) {
    help.setText(R.id.tvQuestion, item.getName());
  }
}
