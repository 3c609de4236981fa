/*
 * Image view that, once selected, can be dragged and pinch-zoomed inside a FrameLayout parent by
 * rewriting its own layout margins and size, then saves the final box to its Image model.
 * setSelect(true) must run first: it captures the layout params, parent and base size that the
 * touch listener reads, and switches the listener into drag mode. The listener and the outer class
 * share the touch-down coordinates, starting margins and pinch center. While unselected, touches
 * pass through, except a release that moved more than 5 pixels, which is consumed.
 */
package com.soldavel.visitcard.widget.imageview;

import app.common.LogUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.soldavel.visitcard.model.Image;
import com.bluestone.bondai.R;

public class MatrixImageView extends ImageView {

    private ViewGroup parentView;
    private FrameLayout.LayoutParams imageParams;
    private DragZoomTouchListener touchListener;

    /**
     * Width over height, taken at selection; height is always derived from width with it, so
     * zooming keeps the aspect ratio.
     */
    private float ratio;
    private int minWidth;
    private int maxWidth;
    private int baseWidth;
    private int baseHeight;
    private Context context;
    private boolean selected;

    /**
     * Raw screen coordinates of the first finger; raw values are used because the view itself
     * moves while dragging, so view-local coordinates would shift under the finger.
     */
    private float touchDownRawX;
    private float touchDownRawY;

    private float startLeftMargin;
    private float startTopMargin;

    /**
     * Center of the box when a second finger lands; pinch scaling and the release clamp both keep
     * this point fixed.
     */
    private float centerX;
    private float centerY;
    private Image image;

    public MatrixImageView(Context context, Image image) {
        super(context);
        this.context = context;
        this.image = image;
        this.touchListener = new DragZoomTouchListener();
        setOnTouchListener(touchListener);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only a selected view gets the 5 px border in the main_dark color.
        if (selected) {
            Rect rec = canvas.getClipBounds();
            // Rect right and bottom are exclusive, so pulling them in by one keeps the stroke's
            // right and bottom edges on drawable pixels.
            rec.bottom--;
            rec.right--;
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(context.getResources().getColor(R.color.main_dark));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(5);
            canvas.drawRect(rec, paint);
        }
    }

    public void setSelect(boolean select) {
        this.selected = select;
        if (selected) {
            // Base sizes are recaptured on each selection, so the zoom limits are relative to the
            // size at selection time.
            initSizes();
            touchListener.setDragMode();
            invalidate();
        } else {
            touchListener.setIdleMode();
            invalidate();
        }
    }

    /**
     * Needs FrameLayout.LayoutParams with explicit positive pixel width and height, since ratio
     * and limits come from them; a 300 px base width gives minWidth 100 and maxWidth 900.
     */
    private void initSizes() {
        imageParams = (FrameLayout.LayoutParams) getLayoutParams();
        parentView = (ViewGroup) getParent();
        baseWidth = imageParams.width;
        baseHeight = imageParams.height;
        ratio = 1.0f * baseWidth / baseHeight;
        //设置最小宽度为初始宽度的1/3
        minWidth = (int) (baseWidth / 3.0f);
        //设置最大宽度为初始宽度的3倍
        maxWidth = (int) (baseWidth * 3.0f);
        Log.e("MatrixImageView", "图片宽：" + baseWidth + "  图片高：" + baseHeight + " 宽高比：" + ratio);
    }

    /**
     * 拖动与缩放
     */
    private class DragZoomTouchListener implements OnTouchListener {

        /**
         * MODE_DEFAULT means unselected, MODE_DRAG moves the view by margins, MODE_MATRIX scales
         * it with two fingers.
         */
        private final static int MODE_DEFAULT = 3;
        private final static int MODE_DRAG = 1;
        private final static int MODE_MATRIX = 2;

        private int mMode = MODE_DEFAULT;

        public void setIdleMode() {
            mMode = MODE_DEFAULT;
        }

        public void setDragMode() {
            mMode = MODE_DRAG;
        }

        /**
         * 最后一次两指触屏时距离
         */
        private float lastPinchDistance;

        private int downRawX;
        private int downRawY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Unselected: return false so normal handling proceeds, but consume a release farther
            // than 5 px from its press; down at (100,100) and up at (104,103) gives distance 5, so
            // it stays a tap.
            if (MODE_DEFAULT == mMode) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    downRawX = (int) event.getRawX();
                    downRawY = (int) event.getRawY();
                } else if (action == MotionEvent.ACTION_UP) {
                    int deltaX = (int) event.getRawX() - downRawX;
                    int deltaY = (int) event.getRawY() - downRawY;
                    int distance = (int) Math.sqrt((deltaX * deltaX) + (deltaY * deltaY));
                    return distance > 5;
                }
                return false;
            }

            // The masked action is needed so a second finger's ACTION_POINTER_DOWN is recognized
            // whatever its pointer index.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Each new gesture starts as a drag, resetting a MODE_MATRIX left over from
                    // the previous gesture.
                    mMode = MODE_DRAG;
                    touchDownRawX = event.getRawX();
                    touchDownRawY = event.getRawY();
                    startLeftMargin = imageParams.leftMargin;
                    startTopMargin = imageParams.topMargin;
                    Log.e("MatrixImageView", "xInScreen=" + touchDownRawX + "   yInScreen=" + touchDownRawY + "  xDownInScreen=" + startLeftMargin + "  yDownInScreen=" + startTopMargin);
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (mMode == MODE_DEFAULT) {
                        return true;
                    }
                    mMode = MODE_MATRIX;
                    // 计算两指之间的距离
                    lastPinchDistance = pointerDistance(event);
                    centerX = imageParams.leftMargin + imageParams.width / 2;
                    centerY = imageParams.topMargin + imageParams.height / 2;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mMode == MODE_MATRIX) {
                        scaleOnPinch(event);
                    } else if (mMode == MODE_DRAG) {
                        // The offset from the press is added to the starting margins instead of
                        // being accumulated per move, so integer rounding does not build up.
                        int dx = (int) (event.getRawX() - touchDownRawX);
                        int dy = (int) (event.getRawY() - touchDownRawY);
                        Log.e("MatrixImageView", "dx=" + dx + "   dy=" + dy);
                        imageParams.leftMargin = (int) (startLeftMargin + dx);
                        imageParams.topMargin = (int) (startTopMargin + dy);
                        parentView.updateViewLayout(v, imageParams);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // After a pinch, width is clamped to minWidth..maxWidth, height is recomputed
                    // from ratio and the box is re-centered; a plain drag skips this.
                    if (mMode == MODE_MATRIX) {
                        if (imageParams.width <= minWidth) {
                            imageParams.width = minWidth;
                        } else if (imageParams.width >= maxWidth) {
                            imageParams.width = maxWidth;
                        }
                        imageParams.height = (int) (imageParams.width / ratio);
                        imageParams.topMargin = (int) (centerY - imageParams.height / 2);
                        imageParams.leftMargin = (int) (centerX - imageParams.width / 2);
                        setLayoutParams(imageParams);
                        setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                    LogUtils.e("x=" + imageParams.leftMargin + "  y=" + imageParams.topMargin + "  width:" + imageParams.width + "   height:" + imageParams.height);
                    // Each release or cancel, whether drag or pinch, writes the final margins and
                    // size to the model.
                    image.updatePosition(imageParams.leftMargin, imageParams.topMargin, imageParams.width, imageParams.height);
                    break;
            }
            // While selected, every touch is consumed.
            return true;
        }

        /**
         * Scale is the current finger distance over the previous move's distance, and
         * lastPinchDistance is updated each time, so scaling compounds step by step: 200 px then
         * 250 px gives 1.25, taking width 300 to 375 and, with ratio 1.5, height to 250.
         */
        private void scaleOnPinch(MotionEvent event) {
            if (event.getPointerCount() < 2) {
                return;
            }
            float distance = pointerDistance(event);
            if (distance > 10f) { // 避免手指太靠近时点偏移
                float scale = distance / lastPinchDistance; // 当前两指距离与原始距离比
                lastPinchDistance = distance;
                // The compound assignment truncates the scaled width back to int; no min or max
                // limit applies until release.
                imageParams.width *= scale;
                imageParams.height = (int) (imageParams.width / ratio);
                imageParams.topMargin = (int) (centerY - imageParams.height / 2);
                imageParams.leftMargin = (int) (centerX - imageParams.width / 2);
                setLayoutParams(imageParams);
                setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }

        // 勾股定理算出
        private float pointerDistance(MotionEvent event) {
            // Uses pointer indices 0 and 1 in view-local coordinates; callers reach here only with
            // at least two pointers down.
            float deltaX = event.getX(1) - event.getX(0);
            float deltaY = event.getY(1) - event.getY(0);
            return (float) Math.sqrt((deltaX * deltaX) + (deltaY * deltaY));
        }
    }

    public void setUrl(String url) {
        // With no model this call does nothing; otherwise only the model's URL changes.
        if (image != null) {
            image.setUrl(url);
        }
    }

}
