// Stand-in for com.android.db.swipemenulayout.SwipeMenuLayout (not on Central): a row whose first child is the content and whose second child is a menu revealed by swiping left.
package com.android.db.swipemenulayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class SwipeMenuLayout extends ViewGroup {

  /** The states a row's menu can be in. */
  public enum MenuState {
    OPEN,
    CLOSE
  }

  /** The row whose menu was opened last (only one row is open at a time), or null. */
  public static SwipeMenuLayout openedLayout;

  /** The state of {@link #openedLayout}'s menu, or null. */
  public static MenuState openedState;

  /** Animates this row's scroll when the menu opens or closes. */
  public Scroller scroller;

  private final int touchSlop;
  private float downX;
  private float lastX;

  public SwipeMenuLayout(Context context) {
    this(context, null);
  }

  public SwipeMenuLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    scroller = new Scroller(context);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  private int menuWidth() {
    return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = 0;
    int height = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (i == 0) {
        measureChild(child, widthMeasureSpec, heightMeasureSpec);
        width = child.getMeasuredWidth();
        height = child.getMeasuredHeight();
      } else {
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightSpec);
      }
    }
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int left = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      int width = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
      child.layout(left, 0, left + width, child.getMeasuredHeight());
      left += width;
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = lastX = event.getX();
        break;
      case MotionEvent.ACTION_MOVE:
        if (Math.abs(event.getX() - downX) > touchSlop) {
          getParent().requestDisallowInterceptTouchEvent(true);
          return true;
        }
        break;
      default:
        break;
    }
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = lastX = event.getX();
        return true;
      case MotionEvent.ACTION_MOVE:
        int dx = (int) (lastX - event.getX());
        lastX = event.getX();
        int target = Math.max(0, Math.min(menuWidth(), getScrollX() + dx));
        scrollTo(target, 0);
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (getScrollX() > menuWidth() / 2) {
          smoothOpen();
        } else {
          smoothClose();
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  /** Scrolls the menu fully into view and records this row as the open one. */
  private void smoothOpen() {
    if (openedLayout != null && openedLayout != this) {
      openedLayout.smoothClose();
    }
    scroller.startScroll(getScrollX(), 0, menuWidth() - getScrollX(), 0);
    openedLayout = this;
    openedState = MenuState.OPEN;
    invalidate();
  }

  /** Scrolls the menu out of view. */
  private void smoothClose() {
    scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
    if (openedLayout == this) {
      openedState = MenuState.CLOSE;
    }
    invalidate();
  }

  @Override
  public void computeScroll() {
    if (scroller.computeScrollOffset()) {
      scrollTo(scroller.getCurrX(), scroller.getCurrY());
      invalidate();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (openedLayout == this) {
      openedLayout = null;
      openedState = null;
    }
    super.onDetachedFromWindow();
  }
}
