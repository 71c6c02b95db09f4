package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import b.u.c.n;

public final class SwipeCallback extends n.d_2 {
  public final SwipeListener swipeListener;

  public SwipeCallback(SwipeListener listener) {
    super();
    swipeListener = listener;
  }

  @Override
  public int e(RecyclerView recyclerView, RecyclerView.b0 viewHolder) {
    // movement flags: swipe towards start or end, no drag
    return 12336;
  }

  /**
   * Returning false refuses every move, so dragging never reorders the list.
   */
  @Override
  public boolean h(RecyclerView recyclerView, RecyclerView.b0 viewHolder, RecyclerView.b0 target) {
    return false;
  }

  @Override
  public void i(RecyclerView.b0 viewHolder, int direction) {
    // Only the holder's value is passed on. The listener decides what the swipe does.
    swipeListener.onSwiped(viewHolder.e());
  }

}
