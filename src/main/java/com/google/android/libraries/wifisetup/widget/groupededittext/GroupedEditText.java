/*
 * Draws an edit field as a row of fixed-size cells, one character per cell, with optional
 * separator glyphs after chosen cells and dimmed trailing cells. The constructors set defaults and
 * read layout attributes into cell count, padding, spacing, size limits and separator positions.
 * onMeasure sizes one cell from the widest glyph of an uppercase-and-digit alphabet and stores the
 * cell bounds and text baseline, which onDraw then reads, so measuring must come before drawing.
 * onTextChanged and onRestoreInstanceState keep cursorIndex, the highlighted cell, inside the
 * range 0 to cellCount - 1, and the touch and LengthFilter logic keep input appended at the end.
 */
package com.google.android.libraries.wifisetup.widget.groupededittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;

import unnamed.DeleteAwareInputConnection;
import unnamed.LayoutAttrIds;
import unnamed.SeparatorType;

public final class GroupedEditText extends AppCompatEditText {
    private static final int[] FOCUSED_STATE = {16842908};
    private static final int[] EMPTY_STATE = new int[0];
    private static final char[] EMPTY_CHARS = new char[0];
    /**
     * Cell padding in the order left, top, right, bottom; onMeasure adds slots 0 and 2 to the cell
     * width and slots 1 and 3 to the cell height.
     */
    private final int[] cellPadding;
    private final Rect cellBounds = new Rect();
    private final Rect textBounds = new Rect();
    private final TextPaint measurePaint = new TextPaint();
    private final TextPaint textPaint = new TextPaint(129);
    private final String alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private int textBaseline;
    /**
     * One advance width per alphabet character, refilled on every measure pass so the widest one
     * can set the cell width.
     */
    private final float[] charWidths = new float[this.alphabet.length()];
    /**
     * Integer.MAX_VALUE marks an unset minimum, so onMeasure applies minWidth and minHeight only
     * when a layout attribute has replaced it.
     */
    private int minWidth = Integer.MAX_VALUE;
    private int minHeight = Integer.MAX_VALUE;
    private int cellCount;
    private int dimCount;
    private int cellSpacing;
    public int cellStyle;
    private Drawable cellDrawable;
    private int separatorWidth;
    /**
     * Zero-based indices of the cells that are followed by a separator glyph.
     */
    private List separatorPositions;
    private SeparatorType separator;
    /**
     * Index of the cell drawn with the focused state while the view has focus.
     */
    private int cursorIndex;

    @Override
    protected final MovementMethod getDefaultMovementMethod() {
        return ArrowKeyMovementMethod.getInstance();
    }

    /**
     * Without an AttributeSet this constructor keeps the defaults: cell count 0, no separators and
     * the default cell drawable.
     */
    public GroupedEditText(Context context) {
        super(context);
        // Throws NullPointerException at once for a null context.
        context.getClass();
        this.cellPadding = new int[4];
        this.separatorPositions = Collections.emptyList();
        this.separator = SeparatorType.SPACE;
        this.cellStyle = 1;
        // Background and padding are cleared because onDraw paints each cell itself from
        // cellDrawable.
        setBackground(null);
        setPadding(0, 0, 0, 0);
        this.cellDrawable = AppCompatResources.getDrawable(getContext(), 2131230970);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        TextPaint textPaint = this.textPaint;
        textPaint.setTypeface(getTypeface());
        TextPaint textPaint2 = this.measurePaint;
        textPaint2.setTypeface(getTypeface());
    }

    public GroupedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        context.getClass();
        this.cellPadding = new int[4];
        this.separatorPositions = Collections.emptyList();
        this.separator = SeparatorType.SPACE;
        this.cellStyle = 1;
        setBackground(null);
        setPadding(0, 0, 0, 0);
        this.cellDrawable = AppCompatResources.getDrawable(getContext(), 2131230970);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        TextPaint textPaint = this.textPaint;
        textPaint.setTypeface(getTypeface());
        TextPaint textPaint2 = this.measurePaint;
        textPaint2.setTypeface(getTypeface());
        // Attributes are read after the defaults so that any attribute present overrides them.
        applyAttributes(attrs);
    }

    public GroupedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        context.getClass();
        this.cellPadding = new int[4];
        this.separatorPositions = Collections.emptyList();
        this.separator = SeparatorType.SPACE;
        this.cellStyle = 1;
        setBackground(null);
        setPadding(0, 0, 0, 0);
        this.cellDrawable = AppCompatResources.getDrawable(getContext(), 2131230970);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        TextPaint textPaint = this.textPaint;
        textPaint.setTypeface(getTypeface());
        TextPaint textPaint2 = this.measurePaint;
        textPaint2.setTypeface(getTypeface());
        applyAttributes(attrs);
    }

    private final void applyAttributes(AttributeSet attrs) {
        // Only the attributes actually set in the layout are visited, by their index in
        // LayoutAttrIds.layoutAttrs; the branches below dispatch on that index.
        TypedArray list = getContext().obtainStyledAttributes(attrs, LayoutAttrIds.layoutAttrs);
        list.getClass();
        IntRange indices = RangesKt.until(0, list.getIndexCount());
        ArrayList<Integer> newList2 = new ArrayList<>(list.getIndexCount());
        IntIterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            newList2.add(list.getIndex(iterator.nextInt()));
        }
        for (Integer num : newList2) {
            int attr = num.intValue();
            if (0 == attr) {
                this.cellDrawable = list.getDrawable(0);
                Drawable drawable = this.cellDrawable;
                if (drawable != null) {
                    // Before the first measure pass cellBounds is still empty, so these bounds may
                    // be zero; onMeasure sets them again from the measured cell.
                    drawable.setBounds(0, 0, this.cellBounds.width(), this.cellBounds.height());
                }
                invalidate();
            } else if (1 == attr) {
                int i = this.cellCount;
                this.cellCount = list.getInteger(1, i);
                // The length filter replaces any existing filters and stops text from growing past
                // the number of cells.
                setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.cellCount)});
                requestLayout();
            } else if (14 == attr) {
                int i2 = this.dimCount;
                this.dimCount = list.getInteger(14, i2);
                invalidate();
            } else if (3 == attr) {
                // One value sets all four paddings; an individual side attribute handled after it
                // overrides that side.
                int len = list.getDimensionPixelOffset(3, 0);
                setCellPaddingLeft(len);
                setCellPaddingTop(len);
                setCellPaddingRight(len);
                setCellPaddingBottom(len);
            } else if (5 == attr) {
                setCellPaddingLeft(list.getDimensionPixelOffset(5, 0));
            } else if (7 == attr) {
                setCellPaddingTop(list.getDimensionPixelOffset(7, 0));
            } else if (6 == attr) {
                setCellPaddingRight(list.getDimensionPixelOffset(6, 0));
            } else if (4 == attr) {
                setCellPaddingBottom(list.getDimensionPixelOffset(4, 0));
            } else if (8 == attr) {
                this.cellSpacing = list.getDimensionPixelOffset(8, 0);
                requestLayout();
            } else if (10 == attr) {
                setTextSize(0, list.getDimensionPixelSize(10, (int) getTextSize()));
            } else if (9 == attr) {
                setTextColor(list.getColor(9, -16777216));
            } else if (2 == attr) {
                this.minHeight = list.getDimensionPixelSize(2, Integer.MAX_VALUE);
            } else if (11 == attr) {
                this.minWidth = list.getDimensionPixelSize(11, Integer.MAX_VALUE);
            } else if (13 == attr) {
                // A missing string is treated as empty, which parses to no separator positions.
                String it = list.getString(13);
                if (it == null) {
                    it = "";
                }
                // Splits on every comma, so "3,,6" yields "3", "" and "6"; the empty part is later
                // dropped.
                Regex regex = new Regex(Objects.requireNonNull(Pattern.compile(",")));
                Matcher matcher = regex.toPattern().matcher(it);
                List<String> parts;
                if (!matcher.find()) {
                    parts = Collections.singletonList(it);
                } else {
                    parts = new ArrayList<>(10);
                    int start = 0;
                    do {
                        parts.add(it.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while (matcher.find());
                    parts.add(it.subSequence(start, it.length()).toString());
                }
                List<Integer> destination = new ArrayList<>();
                for (String part : parts) {
                    // Decimal int parse; malformed or overflowing entries are skipped.
                    Integer parsed = null;
                    // An empty part yields no value, and a lone sign character fails because its
                    // length is 1.
                    int length = part.length();
                    if (length != 0) {
                        char first = part.charAt(0);
                        int index = 0;
                        boolean negative = false;
                        boolean valid = true;
                        // Digits are accumulated as a negative number so that Integer.MIN_VALUE
                        // can be reached; positive input is bounded by -Integer.MAX_VALUE and
                        // negated at the end.
                        int limit = -Integer.MAX_VALUE;
                        if (Character.compare(first, '0') < 0) {
                            if (length == 1) {
                                valid = false;
                            } else if (first == '-') {
                                negative = true;
                                limit = Integer.MIN_VALUE;
                                index = 1;
                            } else if (first == '+') {
                                index = 1;
                            } else {
                                valid = false;
                            }
                        }
                        // The bound checked before multiplying starts loose and is tightened once;
                        // a value below the tighter bound would overflow when multiplied by 10, so
                        // the part is rejected.
                        int limitBeforeMultiply = -59652323;
                        int value = 0;
                        while (valid && index < length) {
                            // Any non-digit character, including a space, makes the whole part
                            // invalid so it is skipped.
                            int digit = Character.digit(part.charAt(index), 10);
                            index++;
                            if (digit < 0) {
                                valid = false;
                                break;
                            }
                            if (value < limitBeforeMultiply) {
                                if (limitBeforeMultiply != -59652323 || value < -214748364) {
                                    valid = false;
                                    break;
                                }
                                limitBeforeMultiply = -214748364;
                            }
                            value *= 10;
                            // Rejects the part if subtracting this digit would pass the
                            // sign-specific limit.
                            if (value < limit + digit) {
                                valid = false;
                                break;
                            }
                            value -= digit;
                        }
                        if (valid) {
                            // For "+12" the loop ends with value -12 and negative false, so 12 is
                            // stored.
                            parsed = negative ? value : -value;
                        }
                    }
                    if (parsed != null) {
                        destination.add(parsed);
                    }
                }
                // Positions are given 1-based and stored as 0-based cell indices.
                List<Integer> destination2 = new ArrayList<>(destination.size());
                for (Integer position : destination) {
                    // A layout value of "3,6" becomes indices 2 and 5, so separators follow the
                    // third and sixth cells.
                    destination2.add(position.intValue() - 1);
                }
                this.separatorPositions = destination2;
            } else if (12 == attr) {
                this.separatorWidth = list.getDimensionPixelOffset(12, 0);
            }
        }
        // Releases the TypedArray once every attribute has been read.
        list.recycle();
    }

    /**
     * Never returns null; a view with no text yields an empty string.
     */
    public final String getTextString() {
        Editable it = getText();
        String it2 = it == null ? null : it.toString();
        if (it2 == null) {
            return "";
        }
        return it2;
    }

    public final void setCellPaddingLeft(int value) {
        this.cellPadding[0] = value;
        // Each padding change remeasures because padding feeds the cell size.
        requestLayout();
    }

    public final void setCellPaddingTop(int value) {
        this.cellPadding[1] = value;
        requestLayout();
    }

    public final void setCellPaddingRight(int value) {
        this.cellPadding[2] = value;
        requestLayout();
    }

    public final void setCellPaddingBottom(int value) {
        this.cellPadding[3] = value;
        requestLayout();
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with measurePaint, which setTypeface and setTextSize keep in step with
        // textPaint.
        this.measurePaint.getTextWidths(this.alphabet, this.charWidths);
        TextPaint paint = this.measurePaint;
        String alphabet = this.alphabet;
        // The height of the whole alphabet's bounds becomes the text height inside a cell.
        paint.getTextBounds(alphabet, 0, alphabet.length(), this.textBounds);
        float[] widths = this.charWidths;
        widths.getClass();
        Float it = null;
        Float max = null;
        int size = widths.length;
        // Finds the widest character; with a non-empty alphabet max is always set, so the null
        // check below does not throw.
        if (size != 0) {
            max = widths[0];
            int iterator = size - 1;
            if (iterator > 0) {
                int i = 1;
                while (true) {
                    int i2 = i + 1;
                    max = Math.max(max, widths[i]);
                    if (i == iterator) {
                        break;
                    }
                    i = i2;
                }
            }
        }
        it = max;
        it.getClass();
        // Rounds up so the widest glyph fits, then clamps to the int range and rejects NaN before
        // converting.
        double rounded = Math.ceil(it.floatValue());
        if (Double.isNaN(rounded)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        if (rounded > ((double) Integer.MAX_VALUE)) {
            rounded = (double) Integer.MAX_VALUE;
        } else if (rounded < ((double) Integer.MIN_VALUE)) {
            rounded = (double) Integer.MIN_VALUE;
        }
        int width = (int) Math.round(rounded);
        int textHeight = this.textBounds.height();
        // Example: a widest glyph of 17.2 rounds up to 18, and with 10 px left and right padding
        // the cell is 38 px wide unless minWidth is larger.
        int cellWidth = (width + this.cellPadding[0] + this.cellPadding[2]);
        int i3 = this.minWidth;
        if (i3 != Integer.MAX_VALUE) {
            cellWidth = Math.max(cellWidth, i3);
        }
        int cellHeight = (textHeight + this.cellPadding[1] + this.cellPadding[3]);
        int i4 = this.minHeight;
        if (i4 != Integer.MAX_VALUE) {
            cellHeight = Math.max(cellHeight, i4);
        }
        // Example: 6 cells of 38 px, 8 px spacing, no view padding and one 16 px separator give
        // 228 + 40 + 16 = 284 px.
        int widthSize = (((this.cellCount * cellWidth) + ((this.cellCount - 1) * this.cellSpacing) + (getPaddingStart() + getPaddingEnd())) + (this.separatorWidth * this.separatorPositions.size()));
        int measuredWidth = resolveSize(widthSize, widthMeasureSpec);
        int heightSize = (getPaddingTop() + getPaddingBottom() + cellHeight);
        int measuredHeight = resolveSize(heightSize, heightMeasureSpec);
        // All cells share one bounds rectangle at the origin; onDraw translates the canvas instead
        // of moving the bounds.
        this.cellBounds.set(0, 0, cellWidth, cellHeight);
        Drawable drawable = this.cellDrawable;
        if (drawable != null) {
            drawable.setBounds(this.cellBounds);
        }
        // Overwrites textBounds only after textHeight has been read above, so the baseline uses
        // the height of "M" alone.
        this.measurePaint.getTextBounds("M", 0, 1, this.textBounds);
        // Puts the baseline half a capital height below the cell centre so capitals sit centred; a
        // 60 px cell with a 20 px "M" gives a baseline of 40.
        this.textBaseline = (this.cellBounds.height() / 2) + (this.textBounds.height() / 2);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        char[] buffer;
        canvas.getClass();
        // In the layout editor no text is drawn; otherwise a transformation method, when set,
        // decides the characters shown.
        if (isInEditMode()) {
            buffer = EMPTY_CHARS;
        } else if (getTransformationMethod() == null) {
            String text = getTextString();
            buffer = text.toCharArray();
            buffer.getClass();
        } else {
            Editable currentText = getText();
            if (currentText == null) {
                buffer = EMPTY_CHARS;
            } else {
                CharSequence transformed = getTransformationMethod().getTransformation(currentText, this);
                buffer = transformed.toString().toCharArray();
                buffer.getClass();
            }
        }
        // The padding offset and the per-cell translations are undone by the matching restore at
        // the end.
        canvas.save();
        canvas.translate(getPaddingStart(), getPaddingTop());
        int length = this.cellCount;
        for (int i = 0; i < length; i++) {
            // Only the cell at cursorIndex gets the focused drawable state, and only while the
            // view is focused.
            boolean selected = i == this.cursorIndex && isFocused();
            // The last dimCount cells form the dim range.
            int dimThreshold = this.cellCount - this.dimCount;
            int nextIndex = buffer.length;
            if (this.cellDrawable != null) {
                // Style 1 is the only value that draws the drawable; any other value throws.
                int i2 = this.cellStyle;
                int i3 = i2 - 1;
                if (i2 != 0) {
                    if (i3 == 0) {
                        Drawable cellDrawable = this.cellDrawable;
                        cellDrawable.setState(selected ? FOCUSED_STATE : EMPTY_STATE);
                        // Example: 6 cells, dimCount 2 and 3 characters give a threshold of 4, so
                        // cells 4 and 5 draw at alpha 102 unless selected, and the rest at full
                        // alpha.
                        int alpha = (i < dimThreshold || selected || i <= nextIndex) ? 255 : 102;
                        cellDrawable.setAlpha(alpha);
                        cellDrawable.draw(canvas);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    throw null;
                }
            }
            // Cells past the end of the text stay empty, which also keeps drawText inside the
            // buffer.
            if (i < nextIndex) {
                canvas.drawText(buffer, i, 1, this.cellBounds.exactCenterX(), this.textBaseline, this.textPaint);
            }
            // Moves to the next cell's left edge, past the cell and the spacing after it.
            canvas.translate(this.cellBounds.width() + this.cellSpacing, 0.0f);
            if (this.separatorPositions.contains(Integer.valueOf(i))) {
                String text2 = String.valueOf(this.separator.separator);
                // With the canvas already past the spacing, x = separatorWidth / 2 - cellSpacing /
                // 2 centres the glyph in the gap that spans the spacing and the separator width,
                // as textPaint aligns text to the centre.
                canvas.drawText(text2, ((this.separatorWidth / 2) - (this.cellSpacing / 2)) * 1, this.textBaseline, this.textPaint);
                // The extra shift matches the separator width that onMeasure added to the total
                // width.
                canvas.translate(this.separatorWidth, 0.0f);
            }
        }
        canvas.restore();
    }

    @Override
    public final void onEditorAction(int actionCode) {
        // The superclass handles the action first; the code after it acts only once every cell is
        // filled.
        super.onEditorAction(actionCode);
        String textString = getTextString();
        if (textString.length() == this.cellCount) {
            switch (actionCode) {
                case 2:
                case 4:
                case 5:
                case 6:
                    getTextString();
                    return;
                case 3:
                default:
                    return;
            }
        }
    }

    @Override
    public final void setTextColor(int color) {
        super.setTextColor(color);
        TextPaint paint = this.textPaint;
        paint.setColor(color);
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface tf, int style) {
        super.setTypeface(tf, style);
        TextPaint textPaint = this.textPaint;
        // The null checks matter if this runs from the superclass constructor, before the paint
        // fields are initialised.
        if (textPaint != null) {
            textPaint.setTypeface(tf);
        }
        TextPaint textPaint2 = this.measurePaint;
        if (textPaint2 == null) {
            return;
        }
        textPaint2.setTypeface(tf);
    }

    @Override
    public final void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Both paints take the resolved pixel size from getTextSize, whatever unit was passed.
        this.measurePaint.setTextSize(getTextSize());
        this.textPaint.setTextSize(getTextSize());
    }

    @Override
    public final void setTextSize(float size) {
        super.setTextSize(size);
        this.measurePaint.setTextSize(getTextSize());
        this.textPaint.setTextSize(getTextSize());
    }

    @Override
    public final void scrollTo(int x, int y) {
        // Vertical scrolling is always dropped, so the row of cells never shifts up or down.
        super.scrollTo(x, 0);
    }

    @Override
    protected final void onTextChanged(CharSequence text, int i, int i2, int i3) {
        text.getClass();
        // A newline is removed by replacing the text, which fires this callback again with clean
        // text, and the caret moves to the end.
        if (text.toString().contains("\n")) {
            setText(text.toString().replace("\n", ""));
            setSelection(getTextString().length());
            return;
        }
        super.onTextChanged(text, i, i2, i3);
        // When the text fills every cell, cursorIndex keeps its old value; with 6 cells, typing
        // the sixth character leaves it at 5, the last cell.
        if (text.length() < this.cellCount) {
            this.cursorIndex = text.length();
            invalidate();
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Clamped to the last cell so a restored full text highlights cell cellCount - 1, as
        // onTextChanged does.
        this.cursorIndex = Math.min(getTextString().length(), this.cellCount - 1);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        event.getClass();
        boolean it = super.onTouchEvent(event);
        // For every action code other than 2, the selection is moved to the end, so touches cannot
        // place the caret inside the text.
        boolean isDrag = event.getAction() != 2;
        if (isDrag) {
            setSelection(getTextString().length(), getTextString().length());
        }
        return it;
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.getClass();
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // A null connection from the superclass is returned as is; only a real connection is
        // wrapped.
        if (connection == null) {
            return null;
        }
        return new DeleteAwareInputConnection(this, connection);
    }
}
