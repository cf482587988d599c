// Stand-in for AnimatedPieView (not served by any registry here): only the members this app calls;
// keeps the data it is given and draws a plain shape.
package com.razerdp.widget.animatedpieview;

import com.razerdp.widget.animatedpieview.callback.OnPieSelectListener;
import com.razerdp.widget.animatedpieview.data.IPieInfo;

import java.util.ArrayList;
import java.util.List;

/** Keeps the slices; the look and feel setters are accepted and have no effect here. */
public class AnimatedPieViewConfig {

    private final List<IPieInfo> datas = new ArrayList<>();

    public AnimatedPieViewConfig addData(IPieInfo info, boolean autoDesc) {
        datas.add(info);
        return this;
    }

    public List<IPieInfo> getDatas() {
        return datas;
    }

    public AnimatedPieViewConfig setStartAngle(float startAngle) {
        return this;
    }

    public AnimatedPieViewConfig setDrawText(boolean drawText) {
        return this;
    }

    public AnimatedPieViewConfig setDuration(long duration) {
        return this;
    }

    public AnimatedPieViewConfig setTextLineStrokeWidth(int width) {
        return this;
    }

    public AnimatedPieViewConfig setTextSize(int textSize) {
        return this;
    }

    public AnimatedPieViewConfig setPieRadiusScale(float scale) {
        return this;
    }

    public <T extends IPieInfo> AnimatedPieViewConfig setOnPieSelectListener(OnPieSelectListener<T> listener) {
        return this;
    }

    public AnimatedPieViewConfig setSplitAngle(float splitAngle) {
        return this;
    }

    public AnimatedPieViewConfig setFocusAlphaType(int focusAlphaType) {
        return this;
    }

    public AnimatedPieViewConfig setDrawStrokeOnly(boolean strokeOnly) {
        return this;
    }
}
