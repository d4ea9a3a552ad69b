/*
 * Pads a content view so it stays above the soft keyboard. The constructor registers one layout
 * listener on the window's decor view and ties it to the content view's attachment: it is
 * registered again on each attach and dropped on detach. On every global layout, the listener
 * measures how much of the root height lies below the visible frame and makes that the bottom
 * padding.
 */
package com.torrazo.ctulivetrack.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps a content view above the soft keyboard: while the keyboard covers the lower part of the
 * window, the view gets that much bottom padding, so a sheet's search box and list stay visible.
 */
public class KeyboardUtil {

    private final View decorView;
    private final View contentView;

    public KeyboardUtil(Activity activity, View contentView) {
        this.decorView = activity.getWindow().getDecorView();
        this.contentView = contentView;
        // Registered at once as well, because a view that is already attached when this is built
        // gets no attach callback.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing first leaves a single registration even when the constructor's listener
                // is still in place.
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Without this, the decor view would keep calling the listener, and keep holding
                // the content view, after the view left the window.
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            }
        });
    }

    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            decorView.getWindowVisibleDisplayFrame(visible);
            // For example, with a root 1920 px high and a visible frame ending at 1200, covered is
            // 720, giving 720 px of padding.
            int covered = decorView.getRootView().getHeight() - visible.bottom;
            int padding = covered > 0 ? covered : 0;
            // Setting padding causes another layout pass, so it is set only when the value
            // changes; setting it every time would make the listener fire again and again.
            if (contentView.getPaddingBottom() != padding) {
                contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), padding);
            }
        }
    };
}
