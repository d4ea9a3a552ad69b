/*
 * Generic callback that separates taps on a list row from taps on its button.
 */
package com.torrazo.ctulivetrack.activity.smart_card.register_application;

public interface OnItemClickListenerWithButton<T> {

    void onItemClick(T clickedItem);

    void onButtonClick(T clickedItem);
}
