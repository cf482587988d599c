// Stand-in for AnimatedPieView (not served by any registry here): only the members this app calls;
// keeps the data it is given and draws a plain shape.
package com.razerdp.widget.animatedpieview.callback;

import com.razerdp.widget.animatedpieview.data.IPieInfo;

public interface OnPieSelectListener<T extends IPieInfo> {

    void onSelectPie(T pieInfo, boolean isFloatUp);
}
