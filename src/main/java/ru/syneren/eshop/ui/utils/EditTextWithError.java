package ru.syneren.eshop.ui.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import ru.eshop.theox.R;

/**
 * An input field whose underline turns red while its content is marked wrong (a wrong SMS code, say); the screen
 * shows the error text itself. Written in Java so that Kotlin callers can use both {@code setError(true)} and
 * {@code isError = false}.
 */
public class EditTextWithError extends AppCompatEditText {

    private boolean isError = false;
    /**
     * The tint from construction is what clearing the error restores. A tint set later elsewhere
     * is overwritten.
     */
    private ColorStateList normalTint;

    public EditTextWithError(Context context) {
        this(context, null);
    }

    public EditTextWithError(Context context, AttributeSet attrs) {
        // Uses the platform EditText style, so the field looks like a plain EditText.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithError(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalTint = ViewCompat.getBackgroundTintList(this);
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean isError) {
        // Repeating the current state does nothing, so the tint is only reapplied on a real
        // change.
        if (this.isError == isError) return;
        this.isError = isError;
        ViewCompat.setBackgroundTintList(this, isError
                ? ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.shoppingCart_order_error))
                : normalTint);
    }
}
