// Stand-in for the Baidu Map SDK (com.baidu.mapapi), which is not served: the text label of a marker.
package com.baidu.mapapi.map;

public class TitleOptions {
    private String text;

    public TitleOptions text(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }
}
