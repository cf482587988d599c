// Stand-in for AnimatedPieView (not served by any registry here): only the members this app calls;
// keeps the data it is given and draws a plain shape.
package com.razerdp.widget.animatedpieview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AnimatedPieView extends View {

    private final Paint paint = new Paint();
    private AnimatedPieViewConfig config = new AnimatedPieViewConfig();

    public AnimatedPieView(Context context) {
        super(context);
    }

    public AnimatedPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedPieViewConfig getConfig() {
        return config;
    }

    public void applyConfig(AnimatedPieViewConfig config) {
        this.config = config;
    }

    public void start() {
        invalidate();
    }

    /** One plain circle in the first slice's color. */
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(config.getDatas().isEmpty() ? Color.GRAY : config.getDatas().get(0).getColor());
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
