/*
 * Builds its row of EditText cells in code from dimensions read once in the constructor. Each cell
 * gets a TextWatcher and a key listener that call back with the cell's index, into onCellChanged
 * or the delete handling. Every write the view makes itself goes through setCell, which raises the
 * updating flag so the watchers skip it. Each change a user makes ends in notifyListener, which
 * rebuilds the code from the cells with getResult.
 */
package com.tordenex.bus.viewholder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tordenex.bus.R;

/**
 * A row of one-digit cells for an SMS code. Typing a digit moves the focus to the next cell,
 * delete on an empty cell goes back and clears the one before it, and a pasted run of digits is
 * spread over the cells from the current one on.
 *
 * <p>The attributes of R.styleable.VerificationCodeView: vCodeDataLength (number of cells, 4 by
 * default), vCodeWidth and vCodeHeight (cell size, 40dp by default), vCodeMargin (space between
 * cells, 8dp), vCodeTextSize (18sp), vCodeTextColor (black), vCodeBackgroundNormal and
 * vCodeBackgroundFocus (cell background; a grey and a blue outline when not given).
 *
 * <p>The listener hears verificationCodeComplete when the last empty cell is filled and
 * verificationCodeIncomplete with the digits so far whenever a cell changes and not all are
 * filled.
 */
public class VerificationCodeView extends LinearLayout {

    public interface OnVerificationCodeCompleteListener {
        void verificationCodeComplete(String code);

        void verificationCodeIncomplete(String code);
    }

    /**
     * The constructor and setDataLength keep this at 1 or more, so cells.length - 1, used to cap
     * the focus, is never negative.
     */
    private int dataLength = 4;
    private int cellWidth;
    private int cellHeight;
    private int cellMargin;
    private float textSizePx;
    private int textColor = Color.BLACK;
    /**
     * Null until an attribute or the outline defaults after the attribute read fill it.
     * cellBackground gives each cell copies of these where the drawable allows.
     */
    private Drawable backgroundNormal;
    private Drawable backgroundFocus;

    /**
     * Empty until buildCells runs in the constructor, so the public methods see a full row from
     * then on.
     */
    private EditText[] cells = new EditText[0];
    private OnVerificationCodeCompleteListener listener;
    /** Set while the view itself changes cell texts, so that the watchers do not act on them. */
    private boolean updating;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Defaults in pixels for this display: 40dp at density 2.0 gives 80px. The attributes
        // below replace them only when set.
        cellWidth = dp(40);
        cellHeight = dp(40);
        cellMargin = dp(8);
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView, defStyleAttr, 0);
            try {
                // A length of 0 or below becomes 1, so there is always at least one cell.
                dataLength = Math.max(1, a.getInt(R.styleable.VerificationCodeView_vCodeDataLength, dataLength));
                cellWidth = a.getDimensionPixelSize(R.styleable.VerificationCodeView_vCodeWidth, cellWidth);
                cellHeight = a.getDimensionPixelSize(R.styleable.VerificationCodeView_vCodeHeight, cellHeight);
                cellMargin = a.getDimensionPixelSize(R.styleable.VerificationCodeView_vCodeMargin, cellMargin);
                textSizePx = a.getDimension(R.styleable.VerificationCodeView_vCodeTextSize, textSizePx);
                textColor = a.getColor(R.styleable.VerificationCodeView_vCodeTextColor, textColor);
                backgroundNormal = a.getDrawable(R.styleable.VerificationCodeView_vCodeBackgroundNormal);
                backgroundFocus = a.getDrawable(R.styleable.VerificationCodeView_vCodeBackgroundFocus);
            } finally {
                a.recycle();
            }
        }
        // Used when no attributes were given at all, or the background attributes were absent.
        if (backgroundNormal == null) backgroundNormal = outline(Color.parseColor("#CCCCCC"));
        if (backgroundFocus == null) backgroundFocus = outline(Color.parseColor("#1E88E5"));
        buildCells();
    }

    /**
     * Converts dp to whole pixels with rounding: 8dp at density 1.5 gives 12px.
     */
    private int dp(float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()));
    }

    private GradientDrawable outline(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setColor(Color.WHITE);
        d.setCornerRadius(dp(4));
        // The stroke is at least 1px, even on a display where 1dp rounds to 0.
        d.setStroke(Math.max(1, dp(1)), color);
        return d;
    }

    /**
     * The first matching entry wins, so the focused entry must come before the empty state set,
     * which matches every state.
     */
    private Drawable cellBackground() {
        StateListDrawable d = new StateListDrawable();
        d.addState(new int[]{android.R.attr.state_focused}, copy(backgroundFocus));
        d.addState(new int[]{}, copy(backgroundNormal));
        return d;
    }

    /**
     * Views that share a drawable also share its state, so each cell gets a new mutated instance
     * from the constant state. A drawable with no constant state is returned as it is and then
     * shared.
     */
    private static Drawable copy(Drawable d) {
        Drawable.ConstantState s = d.getConstantState();
        return s != null ? s.newDrawable().mutate() : d;
    }

    private void buildCells() {
        // Drops the earlier row so that setDataLength can rebuild; the old cells' text goes with
        // them.
        removeAllViews();
        cells = new EditText[dataLength];
        for (int i = 0; i < dataLength; i++) {
            // Captured per cell so the listeners know their position.
            final int index = i;
            EditText cell = new EditText(getContext());
            LayoutParams lp = new LayoutParams(cellWidth, cellHeight);
            // Margins go only between cells, none before the first, so the row centres on its own
            // width.
            if (i > 0) lp.leftMargin = cellMargin;
            cell.setLayoutParams(lp);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 0, 0, 0);
            cell.setSingleLine(true);
            // No caret is drawn, but setCell and focusCell keep the selection at the end, so a
            // digit typed into a full cell lands after the one already there.
            cell.setCursorVisible(false);
            cell.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Room for a pasted run of digits; afterTextChanged spreads it over the cells.
            cell.setFilters(new InputFilter[]{new InputFilter.LengthFilter(dataLength)});
            cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            cell.setTextColor(textColor);
            cell.setBackground(cellBackground());
            cell.addTextChangedListener(new TextWatcher() {
                // The cell's text just before the change. onCellChanged uses it to tell a digit
                // typed after an existing one from a paste.
                private String before = "";

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    before = s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Changes made through setCell are skipped here, so spreading digits does not
                    // re-enter onCellChanged for each cell it writes.
                    if (!updating) onCellChanged(index, before, s.toString());
                }
            });
            cell.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Handles only a delete on a cell that is already empty and not the first. A
                    // delete on a cell holding a digit goes to the EditText, and its watcher then
                    // sees the shorter text. Only ACTION_DOWN counts, so one press acts once.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && cells[index].getText().length() == 0 && index > 0) {
                        setCell(index - 1, "");
                        cells[index - 1].requestFocus();
                        notifyListener();
                        // Consuming the event keeps the empty cell from handling the delete as
                        // well.
                        return true;
                    }
                    return false;
                }
            });
            cells[i] = cell;
            addView(cell);
        }
    }

    private void onCellChanged(int index, String before, String text) {
        // With 4 cells, say cell 1 holds "5" and the user types 7, so before is "5" and text is
        // "57". appended is true, cell 1 is reset to "5", "7" goes to cell 2 and the focus moves
        // to cell 3.
        if (text.length() > 1) {
            // A digit typed after the one already there, or a pasted run: the new digits go one
            // per cell from here on, and what does not fit is dropped.
            boolean appended = before.length() == 1 && text.startsWith(before);
            // Otherwise the whole new text is spread from this cell on and overwrites what it
            // held; pasting "1234" into an empty cell 0 of 4 fills all four.
            String digits = appended ? text.substring(1) : text;
            int i = index;
            if (appended) {
                setCell(index, before);
                i = index + 1;
            }
            // Stops after the last cell and drops the remaining digits: 4 digits pasted into cell
            // 2 of 4 fill only cells 2 and 3.
            for (int k = 0; k < digits.length() && i < cells.length; k++, i++) {
                setCell(i, digits.substring(k, k + 1));
            }
            // i is one past the last written cell, so it is capped, and a run that fills the row
            // leaves the focus on the last cell.
            focusCell(Math.min(i, cells.length - 1));
        } else if (text.length() == 1 && index + 1 < cells.length) {
            focusCell(index + 1);
        }
        // Runs after every change the user makes, deletes included, so the listener also hears
        // when the code becomes incomplete again.
        notifyListener();
    }

    private void setCell(int index, String text) {
        // The flag stays raised for the whole setText so the cell's own watcher skips it. The
        // finally clears it even if setText throws; a flag left raised would make the view ignore
        // every later edit.
        updating = true;
        try {
            cells[index].setText(text);
            // Keeps the selection after the text so the next typed digit is appended, which the
            // startsWith check in onCellChanged relies on.
            cells[index].setSelection(cells[index].getText().length());
        } finally {
            updating = false;
        }
    }

    private void focusCell(int index) {
        cells[index].requestFocus();
        // Gives a cell that is focused but not rewritten the same end-of-text selection.
        cells[index].setSelection(cells[index].getText().length());
    }

    private void notifyListener() {
        // With no listener set, the code is not even built.
        if (listener == null) return;
        String code = getResult();
        // Complete means one character per cell. Empty cells add nothing, so any gap makes the
        // code shorter: cells "1", "", "3", "4" give "134", which goes to
        // verificationCodeIncomplete.
        if (code.length() == cells.length) {
            listener.verificationCodeComplete(code);
        } else {
            listener.verificationCodeIncomplete(code);
        }
    }

    public void setOnVerificationCodeCompleteListener(OnVerificationCodeCompleteListener listener) {
        this.listener = listener;
    }

    /** The digits entered so far, cell by cell; empty cells are skipped. */
    public String getResult() {
        StringBuilder sb = new StringBuilder();
        for (EditText cell : cells) sb.append(cell.getText().toString().trim());
        return sb.toString();
    }

    /** Fills the cells from the first one with the digits of code (extra characters are dropped). */
    public void setResult(String code) {
        String c = code == null ? "" : code;
        // Each cell gets one character of code or is emptied, so an earlier entry past code's
        // length is cleared; null counts as empty.
        for (int i = 0; i < cells.length; i++) setCell(i, i < c.length() ? c.substring(i, i + 1) : "");
        // The focus goes to the first cell past the filled ones, or to the last cell once code
        // fills the row: with 4 cells, "12" focuses cell 2 and "123456" focuses cell 3.
        focusCell(Math.min(c.length(), cells.length - 1));
        // setCell kept the watchers quiet, so the listener is told once, here.
        notifyListener();
    }

    /** Empties every cell and puts the focus on the first. */
    public void clear() {
        // Unlike setResult, clear does not call notifyListener, so the listener hears nothing of
        // the now empty code.
        for (int i = 0; i < cells.length; i++) setCell(i, "");
        focusCell(0);
    }

    public int getDataLength() {
        return dataLength;
    }

    /** Rebuilds the row with another number of cells; what was entered is lost. */
    public void setDataLength(int length) {
        dataLength = Math.max(1, length);
        // The new row replaces the old EditTexts and their text; the listener field is kept.
        buildCells();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling a ViewGroup does not disable its children, so each cell is switched as well,
        // or the cells would still take input.
        for (EditText cell : cells) cell.setEnabled(enabled);
    }
}
