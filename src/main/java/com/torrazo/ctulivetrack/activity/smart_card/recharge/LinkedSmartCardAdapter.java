/*
 * Shows each linked card in a data-bound row with a coloured strip chosen by position, and reports
 * row taps to the activity through OnCardClickListener. The adapter keeps the caller's list as
 * given, so the activity changes rows by editing that list in place and calling
 * notifyDataSetChanged.
 */
package com.torrazo.ctulivetrack.activity.smart_card.recharge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.CardDetailsResponse;
import com.torrazo.ctulivetrack.databinding.RowLinkedSmartCardBinding;

import java.util.List;

public class LinkedSmartCardAdapter
    extends RecyclerView.Adapter<LinkedSmartCardAdapter.SmartCardViewHolder> {

  private List<CardDetailsResponse> cardsList;

  /**
   * Colour resources for each row's strip, picked in onBindViewHolder.
   */
  private Integer[] stripColor = {
      R.color.carnation_pink,
      R.color.apple,
      R.color.earls_green,
      R.color.outrageous_orange
  };

  private OnCardClickListener onCardClickListener;

  public LinkedSmartCardAdapter(List<CardDetailsResponse> cardsList,
                                OnCardClickListener onCardClickListener) {
    this.cardsList = cardsList;
    this.onCardClickListener = onCardClickListener;
  }

  @NonNull
  @Override
  public SmartCardViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.row_linked_smart_card, parent, false);
    return new SmartCardViewHolder(view);
  }

  @Override
  public void onBindViewHolder(
      @NonNull SmartCardViewHolder holder, int position) {
    // The colour index is position % 3, so the rows repeat every three: position 4 uses index 1.
    holder.rowBinding.view.setBackgroundColor(
        ContextCompat.getColor(
            holder.rowBinding.view.getContext(), stripColor[position % 3]));
    holder.rowBinding.setCardData(cardsList.get(position));
  }

  @Override
  public int getItemCount() {
    return cardsList.size();
  }

  class SmartCardViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener {

    private RowLinkedSmartCardBinding rowBinding;

    public SmartCardViewHolder(@NonNull View itemView) {
      super(itemView);
      rowBinding = DataBindingUtil.bind(itemView);
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
      // The position is read at click time, and NO_POSITION is ignored, because a row can be
      // tapped while the list is being cleared or refilled.
      int position = getAdapterPosition();
      if (position == RecyclerView.NO_POSITION) {
        return;
      }
      onCardClickListener.onCardClick(cardsList.get(position));
    }
  }

  /**
   * Package-private, and implemented by the activity, which receives the tapped card.
   */
  interface OnCardClickListener {
    void onCardClick(CardDetailsResponse cardDetailsResponse);
  }
}
