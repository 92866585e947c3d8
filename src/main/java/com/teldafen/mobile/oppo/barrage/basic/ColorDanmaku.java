/*
 * Holds one barrage's display data for the danmaku stuffers to measure and draw; the message
 * itself stays in BaseDanmaku's text field. The colours are packed ARGB ints such as Color.YELLOW,
 * and the bitmaps and header URL are only stored and returned here, never built or loaded.
 */
package com.teldafen.mobile.oppo.barrage.basic;

import android.graphics.Bitmap;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** A danmaku with a coloured nickname, level badge, message colour, background and avatar. */
public class ColorDanmaku extends BaseDanmaku {
    private String name;
    private int nameColor;
    /**
     * Paired with levelColor, which gives the badge's colour.
     */
    private int level;
    private int levelColor;
    private int messageColor;
    private int background;
    /**
     * BarrageTest expects the barrage component to fill this once it adds the danmaku and to set
     * it back to null after the host stops.
     */
    private Bitmap tempLevelBitmap;
    /**
     * Like headerUrl, only stored here; nothing in this class creates or recycles it.
     */
    private Bitmap tempBitmap;
    private String headerUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNameColor() {
        return nameColor;
    }

    public void setNameColor(int nameColor) {
        this.nameColor = nameColor;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevelColor() {
        return levelColor;
    }

    public void setLevelColor(int levelColor) {
        this.levelColor = levelColor;
    }

    public int getMessageColor() {
        return messageColor;
    }

    public void setMessageColor(int messageColor) {
        this.messageColor = messageColor;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public Bitmap getTempLevelBitmap() {
        return tempLevelBitmap;
    }

    public void setTempLevelBitmap(Bitmap tempLevelBitmap) {
        this.tempLevelBitmap = tempLevelBitmap;
    }

    public Bitmap getTempBitmap() {
        return tempBitmap;
    }

    public void setTempBitmap(Bitmap tempBitmap) {
        this.tempBitmap = tempBitmap;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }
}
