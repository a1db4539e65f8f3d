/*
 * A vertical LinearLayout built in code from two TextViews and a line one dip high. Every setter
 * stores its value and calls update, which recomputes all three children from placeholder, text,
 * error and canSelect, so the setters may run in any order. attrs go only to the superclass, and
 * no custom attributes are read.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ru.eshop.theox.R;

/**
 * A field of the order form that opens a selector (city, shop, date, time): the placeholder above, the
 * selected value (or the placeholder while nothing is selected) and an underline that turns red on error.
 * Written in Java so that Kotlin callers can use both {@code setText(...)} and {@code text = ...}.
 */
public class OrderSelectorView extends LinearLayout {

    private final TextView placeholderView;
    private final TextView valueView;
    private final View underlineView;

    private CharSequence placeholder;
    private CharSequence text;
    private boolean isError = false;
    private boolean canSelect = true;

    public OrderSelectorView(Context context) {
        this(context, null);
    }

    public OrderSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = dip(8);
        setPadding(0, padding, 0, padding);
        // Clickable from the start; setCanSelect does not change this and only greys the value.
        setClickable(true);

        placeholderView = new TextView(context);
        placeholderView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(placeholderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        valueView = new TextView(context);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        valueView.setPadding(0, dip(4), 0, dip(8));
        addView(valueView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        underlineView = new View(context);
        addView(underlineView, new LayoutParams(LayoutParams.MATCH_PARENT, dip(1)));

        // Runs once the children exist. With no text yet, the value line shows the placeholder,
        // which is null here and so empty, and the label above is hidden.
        update();
    }

    public CharSequence getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(CharSequence placeholder) {
        this.placeholder = placeholder;
        update();
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
        update();
    }

    public void setError(boolean isError) {
        this.isError = isError;
        update();
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
        update();
    }

    private void update() {
        // Null text and empty text both count as no value.
        boolean hasValue = !TextUtils.isEmpty(text);
        int inactive = ContextCompat.getColor(getContext(), R.color.shoppingCart_orderBlockInactive);
        placeholderView.setText(placeholder);
        // The small label above appears only when there is a value; without one, the placeholder
        // moves into the value line instead.
        placeholderView.setVisibility(hasValue ? VISIBLE : GONE);
        placeholderView.setTextColor(inactive);
        valueView.setText(hasValue ? text : placeholder);
        // The value is black only when it is selectable; a placeholder or a locked value uses the
        // inactive color.
        valueView.setTextColor(hasValue && canSelect ? Color.BLACK : inactive);
        underlineView.setBackgroundColor(isError ? ContextCompat.getColor(getContext(), R.color.shoppingCart_order_error) : inactive);
    }

    private int dip(int value) {
        // The float result is truncated: at density 2.75, dip(8) gives 22 and dip(1) gives 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
