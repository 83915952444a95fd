/*
 * Turns a floating action button into an on-screen joystick drawn at the giant size, with two
 * gestures. A press near the centre drags the icon inside the circle and reports the offset to a
 * move listener. When rotatable, a press on the outer ring turns a smaller copy of the icon around
 * an orbit and reports an angle limited to -90..90 degrees. onTouchEvent keeps the mode, drag
 * offset and angle in fields, and each change rebuilds the whole layered background through
 * updateBackground and createLayerDrawable. Release or cancel zeroes that state, redraws, and
 * calls end on the listener of the active mode.
 */
package com.github.clans.fab;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class JoyStick extends FloatingActionButton {
    /**
     * Gesture mode chosen on ACTION_DOWN: -1 before any touch, 0 for dragging the icon, 1 for
     * rotating; reset() reads it to pick which listener gets end().
     */
    private int action = -1;
    /**
     * Where the finger went down, in view coordinates; drag offsets are measured from this point,
     * and ACTION_UP compares against it to detect a tap.
     */
    private float x = 0f;
    private float y = 0f;
    /**
     * Drag offset of the icon from centre in pixels, already clamped to the circle;
     * updateBackground shifts the icon layer by it.
     */
    private int mIconOffsetX = 0;
    private int mIconOffsetY = 0;

    /**
     * Half the 48-pixel side of the orbiting icon copy, so subtracting it centres that copy on its
     * orbit point.
     */
    private static final int mSecondIconSize = 24;
    /**
     * Rotation in degrees, kept within -90..90: 0 puts the copy straight above centre, 90 to the
     * right and -90 to the left.
     */
    private float mAngle = 0f;
    private JoyStickMoveListener mJoyStickMoveListener = null;
    private JoystickRotateListener mJoyStickRotateListener = null;

    /**
     * When false, every touch drags, and the background has no ring or orbiting copy.
     */
    private boolean mRotatable = true;

    public interface JoyStickMoveListener {
        public void start();
        public void move(int x, int y);
        public void end();
    }

    public interface JoystickRotateListener {
        public void start();
        public void rotate(double angle);
        public boolean reset();
        public void end();
    }

    public JoyStick(Context context) {
        super(context);
    }

    public JoyStick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JoyStick(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public JoyStick(final Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Keeps the vector's direction but shortens it to radius when it is longer; e.g. (30, 40) with
     * radius 25 has length 50 and becomes (15, 20).
     */
    private PointF clampAtCircle(float x, float y, int radius) {
        double z = Math.sqrt(x*x + y*y);
        if (z > radius){
            double rad = Math.atan2(y, x);
            return new PointF((float)(Math.cos(rad)*radius), (float)(Math.sin(rad)*radius));
        }else{
            return new PointF(x,y);
        }
    }

    /**
     * E.g. clamp(120, -90, 90) gives 90, and clamp(-30, -90, 90) gives -30.
     */
    static float clamp(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    private Drawable createRotateCircleDrawable(int color) {
        ShapeDrawable w = new RotateCircleDrawable(new OvalShape());
        w.getPaint().setColor(color);
        w.getPaint().setStyle(Paint.Style.STROKE);
        return w;
    }

    /**
     * Called on release or cancel: recentres the icon, returns the copy to the top, redraws, then
     * ends the active mode's listener; while action is still -1, the move listener is the one
     * ended.
     */
    private void reset() {
        mIconOffsetX = 0;
        mIconOffsetY = 0;
        mAngle = 0f;

        updateBackground();
        if (action == 1) {
            if (mJoyStickRotateListener != null) mJoyStickRotateListener.end();
        } else if (mJoyStickMoveListener != null) {
            mJoyStickMoveListener.end();
        }
    }

    /**
     * The library draws its background (shadow, fill, icon) for its own button sizes, which it keeps
     * to itself: the joystick draws its own for its giant size, its icon moved by the drag.
     */
    @Override
    void updateBackground() {
        // The layer order must match getIconIndex and getRotateIconIndex, which supply the indices
        // used below.
        LayerDrawable layerDrawable = createLayerDrawable();
        int insetX = hasShadow() ? mShadowRadius + Math.abs(mShadowXOffset) : 0;
        int insetY = hasShadow() ? mShadowRadius + Math.abs(mShadowYOffset) : 0;
        // Inset that centres the icon inside the circle; e.g. a circle of 200 and an icon of 40
        // give 80.
        int offset = (getCircleSize() - getIconSize()) / 2;
        // When there is a shadow it is layer 0, so the fill circle is layer 1; otherwise the fill
        // is layer 0.
        layerDrawable.setLayerInset(hasShadow() ? 1 : 0, insetX, insetY, insetX, insetY);
        // Left and top gain the drag offset while right and bottom lose it, so the icon keeps its
        // size and slides; e.g. inset 5, offset 80 and drag 30 give left 115 and right 55.
        layerDrawable.setLayerInset(getIconIndex(), getIconOffsetX(insetX + offset), getIconOffsetY(insetY + offset),
                insetX + offset - mIconOffsetX, insetY + offset - mIconOffsetY);
        setBackground(layerDrawable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints: the view is always the giant circle plus room for the
        // shadow.
        setMeasuredDimension(calculateMeasuredWidth(), calculateMeasuredHeight());
    }

    private int calculateMeasuredWidth() {
        return getCircleSize() + calculateShadowWidth();
    }

    private int calculateMeasuredHeight() {
        return getCircleSize() + calculateShadowHeight();
    }

    /** The icon's size (the library keeps its own to itself). */
    private int getIconSize() {
        Drawable icon = getIconDrawable();
        // Uses the larger intrinsic side, floored at 0, because drawables without an intrinsic
        // size report -1.
        return Math.max(0, Math.max(icon.getIntrinsicWidth(), icon.getIntrinsicHeight()));
    }

    /** The button's circle in its normal colour. */
    private Drawable createFillDrawable() {
        ShapeDrawable fill = new ShapeDrawable(new OvalShape());
        fill.getPaint().setColor(getColorNormal());
        return fill;
    }

    /** The library's shadow layer (its Shadow class is private to it). */
    private Drawable createShadow() {
        // Lets the library build and set its own background only to take its first layer; this
        // runs only when hasShadow() holds, and setBackground in updateBackground then replaces
        // that background.
        super.updateBackground();
        return ((LayerDrawable) getBackground()).getDrawable(0);
    }

    private LayerDrawable createLayerDrawable() {
        LayerDrawable layerDrawable;
        if (!mRotatable) {
            Drawable icon = getIconDrawable();
            return hasShadow() ? new LayerDrawable(new Drawable[]{createShadow(), createFillDrawable(), icon})
                    : new LayerDrawable(new Drawable[]{createFillDrawable(), icon});
        }

        int color = getResources().getColor(android.R.color.darker_gray);
        Drawable icon = getIconDrawable();

        if (hasShadow()) {
            layerDrawable = new LayerDrawable(new Drawable[]{  // order is important!
                    createShadow(),
                    createFillDrawable(),
                    createRotateCircleDrawable(color),
                    resize(getResources(), icon, 48, 48),
                    icon
            });
        } else {
            layerDrawable = new LayerDrawable(new Drawable[]{  // order is important!
                    createFillDrawable(),
                    createRotateCircleDrawable(color),
                    resize(getResources(), icon, 48, 48),
                    icon
            });
        }

        int width = calculateMeasuredWidth();
        int height = calculateMeasuredHeight();
        // Distance from the circle's centre to the copy's centre: 0 degrees gives (0, radius),
        // which the subtraction in offsetY puts above centre, while 90 degrees puts the copy to
        // the right.
        double orbitRadius = getCircleSize() / 2.0 - mSecondIconSize;
        double positionX = -1 * orbitRadius * Math.sin(Math.toRadians(mAngle));
        double positionY = orbitRadius * Math.cos(Math.toRadians(mAngle));

        // Top-left of the 48-pixel copy, with the right and bottom insets below keeping the layer
        // exactly 48 wide and high; e.g. width 200, radius 76, angle 0 give offsetX 76 and offsetY
        // 100 - 76 - 24 = 0.
        double offsetX = width / 2.0 - positionX - mSecondIconSize;
        double offsetY = height / 2.0 - positionY - mSecondIconSize;
        layerDrawable.setLayerInset(getRotateIconIndex(),
                (int)Math.round(offsetX),
                (int)Math.round(offsetY),
                (int)Math.round(width - offsetX - 48),
                (int)Math.round(height - offsetY - 48));
        return layerDrawable;
    }

    protected int getRotateIconIndex() {
        // Index of the resized 48-pixel copy, which comes after the shadow, fill and ring.
        return hasShadow() ? 3 : 2;
    }

    public Drawable resize(Resources r, Drawable image, int width, int height) {
        // image must be a BitmapDrawable, or the cast throws ClassCastException; the scaled copy
        // is made without filtering.
        Bitmap b = ((BitmapDrawable)image).getBitmap();
        Bitmap bitmapResized = Bitmap.createScaledBitmap(b, width, height, false);
        return new BitmapDrawable(r, bitmapResized);
    }

    private int getCircleSize() {
        return getResources().getDimensionPixelSize(R.dimen.fab_size_giant);
    }

    protected int getIconIndex() {
        if (!mRotatable) {
            // The non-rotatable stack is shadow, fill, icon; the rotatable one adds the ring and
            // the resized copy before the icon, so the icon is last either way.
            return hasShadow() ? 2 : 1;
        }

        return hasShadow() ? 4 : 3;
    }

    /** The icon's left (top) inset: the centred one, moved by the drag. */
    protected int getIconOffsetX(int centred) {
        return centred + mIconOffsetX;
    }

    protected int getIconOffsetY(int centred) {
        return centred + mIconOffsetY;
    }

    private class RotateCircleDrawable extends ShapeDrawable {
        private int circleInsetHorizontal;
        private int circleInsetVertical;

        private RotateCircleDrawable(Shape s) {
            super(s);

            // The ring is inset by the shadow margin plus 24 on each side.
            circleInsetHorizontal = hasShadow() ? mShadowRadius + Math.abs(mShadowXOffset) + JoyStick.mSecondIconSize : JoyStick.mSecondIconSize;
            circleInsetVertical = hasShadow() ? mShadowRadius + Math.abs(mShadowYOffset) + JoyStick.mSecondIconSize : JoyStick.mSecondIconSize;
        }

        private RotateCircleDrawable() {}

        @Override
        public void draw(Canvas canvas) {
            // Bounds are recomputed on every draw from the measured size, overriding whatever
            // bounds the LayerDrawable assigned.
            setBounds(circleInsetHorizontal,
                    circleInsetVertical,
                    calculateMeasuredWidth() - circleInsetHorizontal,
                    calculateMeasuredHeight() - circleInsetVertical);
            super.draw(canvas);
        }
    }

    public JoyStickMoveListener getJoyStickMoveListener() {
        return mJoyStickMoveListener;
    }

    public JoystickRotateListener getJoyStickRotateListener() {
        return mJoyStickRotateListener;
    }

    public void setJoyStickMoveListener(JoyStickMoveListener joyStickMoveListener) {
        mJoyStickMoveListener = joyStickMoveListener;
    }

    public void setJoyStickRotateListener(JoystickRotateListener joyStickRotateListener) {
        mJoyStickRotateListener = joyStickRotateListener;
    }

    public void setRotatable(boolean rotatable) {
        mRotatable = rotatable;
        // Rebuilds the layer stack at once, since the number of layers changes with the mode.
        updateBackground();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth();
        int height = getHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                x = event.getX();
                y = event.getY();

                // Distance from the view centre: within 3/8 of the circle size (e.g. 75 pixels for
                // a 200-pixel circle) the touch drags, and beyond it the touch rotates.
                double dist = Math.sqrt(((x-width/2.0)*(x-width/2.0)+(y-height/2.0)*(y-height/2.0)));
                if (mRotatable && !(dist < 3.0*getCircleSize()/8.0)) {
                    action = 1;
                    if (mJoyStickRotateListener != null) mJoyStickRotateListener.start();
                } else {
                    action = 0;
                    if (mJoyStickMoveListener != null) mJoyStickMoveListener.start();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (action == 0) {
                    // Largest drag that keeps the icon inside the circle; e.g. a circle of 200 and
                    // an icon of 40 give 80, so a drag of (100, 0) moves the icon by (80, 0) while
                    // the listener still receives (100, 0).
                    int circleRadius = getCircleSize() / 2 - getIconSize() / 2;

                    float changeX = event.getX() - x;
                    float changeY = event.getY() - y;
                    PointF clampedPoint = clampAtCircle(changeX, changeY, circleRadius);
                    mIconOffsetX = Math.round(clampedPoint.x);
                    mIconOffsetY = Math.round(clampedPoint.y);

                    updateBackground();
                    if (mJoyStickMoveListener != null) mJoyStickMoveListener.move(Math.round(changeX), Math.round(changeY));
                } else {
                    // atan2 of (dx, -dy) measures the angle clockwise from straight up, because
                    // screen y grows downward; a finger right of centre gives 90, and one directly
                    // below gives 180, which is clamped to 90.
                    double angle = Math.atan2(event.getX() - width/2.0, -(event.getY() - height/2.0));

                    mAngle = (float)Math.toDegrees(angle);
                    mAngle = clamp(mAngle, -90f, 90f);
                    updateBackground();
                    if (mJoyStickRotateListener != null) mJoyStickRotateListener.rotate(mAngle);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release at exactly the press point counts as a tap and asks the rotate
                // listener to reset, whichever mode was active.
                if (event.getX() == x && event.getY() == y && mJoyStickRotateListener != null) mJoyStickRotateListener.reset();
                reset();
                break;
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }

        // Passing the event on keeps the button's own press and click handling.
        return super.onTouchEvent(event);
    }
}
