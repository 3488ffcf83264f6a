/*
 * Turns raw touches on a RecyclerView into item click, long-press and double-tap callbacks. The
 * intercept hook records which child lies under each touch and its adapter position, then feeds
 * the event to a GestureDetector. The detector's callbacks read those two shared fields and pass
 * them to the listener. No event is ever consumed, so scrolling and the items' own touch handling
 * go on as usual.
 */
package com.hd.backup.apk.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {

    private GestureDetector mGestureDetector;

    private OnItemClickEventListener mOnItemClickListener;

    private View mChildView;

    private int mChildViewAdapterPosition;

    public interface OnItemClickEventListener {

        void onItemClick(View child, int adapterPosition);

        void onItemLongClick(View child, int adapterPosition);

        void onItemDoubleClick(View child, int adapterPosition);
    }

    public RecyclerViewItemTouchListener(Context context,
                                         OnItemClickEventListener eventListener) {
        // The GestureDelegator is an inner class, so its callbacks see this instance's latest
        // mChildView and position.
        mGestureDetector = new GestureDetector(context, new GestureDelegator());
        mOnItemClickListener = eventListener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // A touch on empty space leaves mChildView null, so the detector is not fed that event and
        // the callbacks below do nothing.
        mChildView = rv.findChildViewUnder(e.getX(), e.getY());
        if (mChildView != null) {
            mChildViewAdapterPosition = rv.getChildAdapterPosition(mChildView);
            mGestureDetector.onTouchEvent(e);
        }
        // Returning false keeps the gesture with the RecyclerView and its children instead of
        // claiming it here.
        return false;
    }

    private class GestureDelegator extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            if (mOnItemClickListener != null && mChildView != null) {
                mOnItemClickListener.onItemLongClick(mChildView, mChildViewAdapterPosition);
            }
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (mOnItemClickListener != null && mChildView != null) {
                mOnItemClickListener.onItemDoubleClick(mChildView, mChildViewAdapterPosition);
                return true;
            }
            return false;
        }

        /**
         * GestureDetector calls this only once a second tap has been ruled out, so a single click
         * arrives slightly later than the raw tap.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mOnItemClickListener != null && mChildView != null) {
                mOnItemClickListener.onItemClick(mChildView, mChildViewAdapterPosition);
                return true;
            }
            return false;
        }
    }
}
