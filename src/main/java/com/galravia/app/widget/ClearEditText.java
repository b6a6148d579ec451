/*
 * An edit text whose right compound drawable works as a clear button. Focus and text changes
 * decide whether the dot is set, and a tap over it empties the field.
 */
package com.galravia.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galravia.app.R;
import com.galravia.app.util.DensityUtil;

/**
 * 带清除图标的输入框：获得焦点且有内容时右侧显示清除图标，点击图标清空内容并通知监听。
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    private OnTextClearListener clearListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passes the appcompat edit text style, so the view looks like a plain AppCompatEditText.
        this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 清除图标：一个灰色圆点
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(ContextCompat.getColor(context, R.color.text_tips));
        int size = DensityUtil.dpToPx(context, 16);
        // setCompoundDrawables uses the drawable's own bounds, and a GradientDrawable with no size
        // has none, so the bounds are set here.
        dot.setBounds(0, 0, size, size);
        clearDrawable = dot;
        setClearIconVisible(false);
    }

    public void setOnTextClearListener(OnTextClearListener listener) {
        this.clearListener = listener;
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and replaces only the right one.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // onTextChanged can run during the superclass constructor, before clearDrawable is
        // assigned. The constructor hides the icon afterwards.
        if (clearDrawable != null) {
            setClearIconVisible(hasFocus() && text.length() > 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            // The empty text then re-enters onTextChanged, which removes the icon.
            setText("");
            if (clearListener != null) {
                clearListener.onClear();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnTextClearListener {
        void onClear();
    }
}
