/*
 * Vertical container that shows a source text clamped to a configured number of lines, with a
 * toggle label beneath it, and animates its height between collapsed and expanded states. setText
 * marks the view for remeasure. onMeasure then measures the text unclamped, records its full
 * height, clamps it again while collapsed, and posts HeightMeasureTask to capture the collapsed
 * heights after layout. ExpandClickListener uses these heights as animation targets, and
 * ToggleAnimationListener sets animating, which blocks touches to the children.
 */
package com.soldavel.visitcard.widget.expandable;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bluestone.bondai.R;

public class ExpandableTextView extends LinearLayout {
    TextView sourceTextView;
    TextView expandTextView;
    OnExpandListener listener;
    int collapsedLines = 0;
    int duration = 0;
    boolean needsRemeasure = false;
    int textHeight = 0;
    boolean collapsed = true;
    int expandedHeight = 0;
    int extraHeight = 0;
    boolean animating = false;
    private int updateColor;
    private String updateText = "";

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        TypedArray a = context
                .obtainStyledAttributes(attrs, R.styleable.ExpandableTextViewAttr);
        // index 1: collapsed line count, index 0: animation duration
        collapsedLines = a.getInteger(1, 10);
        // Defaults are 10 lines and 500 milliseconds when the attributes are absent.
        duration = a.getInteger(0, 500);
        a.recycle();
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        sourceTextView = findViewById(R.id.id_source_textview);
        expandTextView = findViewById(R.id.id_expand_textview);
        expandTextView.setOnClickListener(new ExpandClickListener(this));
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true while animating keeps the children, including the toggle label, from
        // receiving touches mid-animation.
        return animating;
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if ((getVisibility() == GONE) || (!needsRemeasure)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        needsRemeasure = false;
        expandTextView.setVisibility(View.GONE);
        // Removing the line limit lets the next measure report the full line count. With 14 lines
        // and collapsedLines 10, the text is later clamped to 10 and the label shown; with 8 lines
        // the method returns early and the label stays hidden.
        sourceTextView.setMaxLines(2147483647);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (sourceTextView.getLineCount() <= collapsedLines) {
            return;
        }
        textHeight = measureTextHeight(sourceTextView);
        if (collapsed) {
            sourceTextView.setMaxLines(collapsedLines);
            expandTextView.setVisibility(View.VISIBLE);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (collapsed) {
            // Posted so the heights are read after layout has assigned real sizes.
            sourceTextView.post(new HeightMeasureTask(this));
        }
    }


    /**
     * Needs a non-null layout, which exists once the text view has been measured. The top of the
     * line after the last one gives the full text height, and the vertical compound padding is
     * added to it.
     */
    private int measureTextHeight(TextView textView) {
        Layout layout = textView.getLayout();
        return layout.getLineTop(textView.getLineCount()) + textView.getCompoundPaddingBottom()
                + textView.getCompoundPaddingTop();
    }

    public void setText(String text) {
        needsRemeasure = true;
        int lengthStr = 0;
        if (updateText != null) {
            lengthStr = updateText.length();
        }
        // Colors the first updateText.length() characters, but only when a prefix and a nonzero
        // color are set and the text is longer than the prefix. For a prefix of length 3,
        // characters 0 to 2 are colored whether or not they match the prefix.
        if (updateText != null
                && lengthStr > 0
                && updateColor != 0
                && text.length() > lengthStr) {
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(updateColor);
            spannableString.setSpan(colorSpan, 0, lengthStr, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sourceTextView.setText(spannableString);
        } else {
            sourceTextView.setText(text);
        }
    }

    public void setText(String text, boolean collapsed) {
        this.collapsed = collapsed;
        if (collapsed) {
            expandTextView.setText("全文");
        } else {
            expandTextView.setText("收起");
        }
        // Cancels any running size animation. Setting the height to WRAP_CONTENT (-2) drops the
        // fixed height the animation left behind.
        clearAnimation();
        setText(text);
        getLayoutParams().height = -2;
    }

    public void setListener(OnExpandListener listener) {
        this.listener = listener;
    }

    public void setUpdateStr(String strUpdate, int colorText) {
        // A null prefix keeps the previous one; a color of 0 turns highlighting off.
        if (strUpdate != null) {
            updateText = strUpdate;
        }
        updateColor = colorText;
    }

    public interface OnExpandListener {
        void onExpandStateChanged(boolean isExpand);
    }

    class SizeAnimation extends Animation {
        int startHeight = 0;
        int endHeight = 0;

        public SizeAnimation(int startHeight, int endHeight) {
            setDuration(duration);
            this.startHeight = startHeight;
            this.endHeight = endHeight;
        }

        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Interpolates the height linearly between the two ends. From 200 to 500 at time 0.5
            // this gives 350, and the text view is capped at 350 minus extraHeight.
            int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            sourceTextView.setMaxHeight(newHeight - extraHeight);
            getLayoutParams().height = newHeight;
            requestLayout();
        }

        public boolean willChangeBounds() {
            return true;
        }
    }

}
