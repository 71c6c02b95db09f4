/*
 * Four swipe direction values: all, left, right and none.
 */
package app.ui;

public enum SwipeDirection {
  all, left, right, none
}
