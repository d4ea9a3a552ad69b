/*
 * Generic callback that receives the tapped list item itself.
 */
package com.torrazo.ctulivetrack.activity.smart_card.register_application;

public interface OnItemClickListener<T> {

    void onItemClick(T clickedItem);
}
