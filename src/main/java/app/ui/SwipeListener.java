/*
 * Receives the adapter position of an item that was swiped.
 */
package app.ui;

public interface SwipeListener {
  void onSwiped(int pos);
}
