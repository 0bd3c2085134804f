package com.renvenix.diagnose.Activity.diagnose.adapter;

/**
 * An icon grid whose items can be dragged, hidden and marked as favourites.
 */
public interface DragGridBaseAdapter {
    void reorderItems(int oldPosition, int newPosition);
    void setHideItem(int hidePosition);
    void addFavoritesItem(int position);
    void deleteFavoritesItem(int position);
}
