/*
 * Represents one entry of the channel grid: an item type, the channel text, the view that shows
 * it, its current on-screen point and the point it held before its last real move. Equality looks
 * only at the channel text, so list contains and indexOf calls match entries by text; ordering
 * compares type.
 */
package com.brirenor.mw.myapplication.widget.channel;

import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.view.View;

import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.utils.ZzTool;

public class ChannelAttr implements MyBaseRvAdapter.MultiItemEntity, Comparable<ChannelAttr> {
    static final int TITLE = 1;
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChannelAttr that = (ChannelAttr) o;
        // Type, view and both coordinates play no part in equality.
        return ZzTool.equals(channel,that.channel);
    }

    static final int CHANNEL = 2;
    int type;
    String channel;
    View      view;
    @Override
    public int compareTo(@NonNull ChannelAttr o) {
        // Subtracting types puts smaller types first, e.g. TITLE 1 against CHANNEL 2 gives -1.
        return type - o.type;
    }

    public void setY(float y) {
        setCoordinate(new PointF(coordinate.x, y));
    }

    public void setX(float x) {
        setCoordinate(new PointF(x, coordinate.y));
    }

    public View getView() {
        return view;
    }

    public void setView(final View view) {
        this.view = view;
    }

    public PointF getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(PointF coordinate) {
        // Only a real change moves the old point into lastcoordinate, so setting the same point
        // twice keeps the earlier previous point that MyChannelView reads when it shifts entries
        // along.
        if (this.coordinate.x != coordinate.x || this.coordinate.y != coordinate.y) {//真的不相等
            this.lastcoordinate = this.coordinate;
            this.coordinate = coordinate;
        }
    }

    @Override
    public int getItemType() {
        return type;
    }

    public ChannelAttr(int type, String channel) {
        this.type = type;
        this.channel = channel;
    }

    private PointF coordinate     = new PointF();

    public PointF getLastcoordinate() {
        return lastcoordinate;
    }

    public void setLastcoordinate(PointF lastcoordinate) {
        this.lastcoordinate = lastcoordinate;
    }

    private PointF lastcoordinate = new PointF();

}
