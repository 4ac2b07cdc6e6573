package com.opera.android.favorites;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.PaddingItemDecoration;

/**
 * Thumbnail of a folder: its first children in a two by two grid. Touches go to the folder row.
 */
public class FolderPreview extends RecyclerView {
    private static final int COLUMNS = 2;

    /** The decoration that spaces the cells; FolderViewHolder swaps it on every bind. */
    public PaddingItemDecoration paddingDecoration;

    public FolderPreview(Context context) {
        this(context, null);
    }

    public FolderPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FolderPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
    }

    /**
     * The gap that spreads cells of cellSize evenly over size: it stands once between and once
     * beside the cells of a row, e.g. a size of 90 and cells of 30 give 10.
     */
    public static Point computeOffset(int size, int cellSize) {
        int gap = (size - COLUMNS * cellSize) / (COLUMNS + 1);
        return new Point(gap, gap);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
