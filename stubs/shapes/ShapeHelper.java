// Stand-in for the ad library's outside drawable helper: a rounded button shape, darker stroke when pressed.
package shapes;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public final class ShapeHelper {
    public static Drawable create(int fill, int stroke, int pressedStroke, int strokeWidth, int radius) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed}, shape(fill, pressedStroke, strokeWidth, radius));
        states.addState(new int[0], shape(fill, stroke, strokeWidth, radius));
        return states;
    }

    private static GradientDrawable shape(int fill, int stroke, int strokeWidth, int radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(fill);
        shape.setStroke(strokeWidth, stroke);
        shape.setCornerRadius(radius);
        return shape;
    }
}
