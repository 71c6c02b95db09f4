/*
 * Lets list items be swiped but never dragged, and passes each swiped item's adapter position to a
 * SwipeListener. onMove returns false, so a reorder is never accepted.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class SwipeCallback extends ItemTouchHelper.Callback {
  public final SwipeListener swipeListener;

  public SwipeCallback(SwipeListener listener) {
    super();
    swipeListener = listener;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // movement flags: swipe towards start or end, no drag
    return 12336;
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    return false;
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    // getAdapterPosition can be NO_POSITION (-1) while the item's removal is pending layout; the
    // listener gets that value as is.
    swipeListener.onSwiped(viewHolder.getAdapterPosition());
  }

}
