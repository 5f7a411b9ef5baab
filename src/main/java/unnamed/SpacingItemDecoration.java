package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the items of a list, and (when made with a colour) a thin divider line under each
 * item but the last.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int horizontalSpacing;
    public int verticalSpacing;
    private final Paint dividerPaint;
    private final int dividerHeight;

    /** Dividers of the given colour, one density-independent pixel high, and no extra space. */
    public SpacingItemDecoration(Context context, int dividerColor) {
        this.dividerPaint = new Paint();
        this.dividerPaint.setColor(dividerColor);
        this.dividerHeight = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    /** Space after each item: horizontalSpacing to its end, verticalSpacing below it. */
    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.dividerPaint = null;
        this.dividerHeight = 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == state.getItemCount() - 1;
        outRect.set(0, 0, last ? 0 : horizontalSpacing, last ? 0 : verticalSpacing + dividerHeight);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (dividerPaint == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            float top = child.getBottom() + verticalSpacing;
            canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, dividerPaint);
        }
    }
}
