// Stand-in for AnimatedPieView (not served by any registry here): only the members this app calls;
// keeps the data it is given and draws a plain shape.
package com.razerdp.widget.animatedpieview.data;

public interface IPieInfo {

    double getValue();

    int getColor();

    String getDesc();
}
