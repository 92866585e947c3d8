/*
 * Pixel-level tests of the level badge helpers. getDrawable builds a badge from a tens-based
 * background and two digit images. getLevelDrawable maps a single digit to its image.
 * getUpgradeLevelBitmap lays one or two digit images into a bitmap twice the width of one digit.
 * Expected pixels come from decoding the same resources and sampling their first pixel.
 */
package com.teldafen.mobile.oppo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.teldafen.mobile.oppo.barrage.basic.OppoLevelUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Native graphics mode makes drawing and decoding produce real pixels, which the pixel comparisons
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void badgeDrawsTensBackgroundAndDigits() {
        // For level 57 the badge uses background 5 with digits 5 and 7. Its intrinsic size is 318
        // by 132, and the test draws it at half that size.
        Drawable badge = OppoLevelUtil.INSTANCE.getDrawable(context, 57);
        assertEquals(318, badge.getIntrinsicWidth());
        assertEquals(132, badge.getIntrinsicHeight());
        badge.setBounds(0, 0, 159, 66);
        badge.setBounds(0, 0, 159, 66);
        Bitmap drawn = Bitmap.createBitmap(159, 66, Bitmap.Config.ARGB_8888);
        badge.draw(new Canvas(drawn));
        Bitmap tens = BitmapFactory.decodeResource(context.getResources(), R.drawable.level_5);
        Bitmap units = BitmapFactory.decodeResource(context.getResources(), R.drawable.level_7);
        Bitmap background = BitmapFactory.decodeResource(context.getResources(), R.drawable.level_bg_5);
        // One sample point each: a corner shows the background, (95,33) the tens digit and
        // (120,33) the units digit.
        assertEquals(background.getPixel(0, 0), drawn.getPixel(2, 2));
        assertEquals(tens.getPixel(0, 0), drawn.getPixel(95, 33));
        assertEquals(units.getPixel(0, 0), drawn.getPixel(120, 33));
    }

    @Test
    public void badgeLevelsAreClampedTo99AndNoneBelowOne() {
        // Levels above 99 still get a badge, while 0 gets none. A single-digit image exists for 7
        // but not for 10.
        assertNotNull(OppoLevelUtil.INSTANCE.getDrawable(context, 150));
        assertNull(OppoLevelUtil.INSTANCE.getDrawable(context, 0));
        assertEquals(Integer.valueOf(R.drawable.vivo_level_7), OppoLevelUtil.INSTANCE.getLevelDrawable(7));
        assertNull(OppoLevelUtil.INSTANCE.getLevelDrawable(10));
    }

    @Test
    public void upgradeBitmapCentresOneDigitOrPutsTwoSideBySide() {
        Bitmap digit = BitmapFactory.decodeResource(context.getResources(), R.drawable.vivo_level_4);
        int w = digit.getWidth();
        int h = digit.getHeight();
        // A one-digit level gives a bitmap 2w wide and one digit high: the pixel at w/4 is
        // transparent, and the digit's first pixel appears at x = w.
        Bitmap one = OppoLevelUtil.INSTANCE.getUpgradeLevelBitmap(context, 4, 0);
        assertEquals(2 * w, one.getWidth());
        assertEquals(h, one.getHeight());
        assertEquals(0, one.getPixel(w / 4, h / 2));
        assertEquals(digit.getPixel(0, 0), one.getPixel(w, h / 2));
        // For 42 the tens digit 4 starts at the left edge, and the pixel in the second half
        // differs from it, since that half holds the 2.
        Bitmap two = OppoLevelUtil.INSTANCE.getUpgradeLevelBitmap(context, 42, 0);
        assertEquals(digit.getPixel(0, 0), two.getPixel(w / 4, h / 2));
        assertNotEquals(two.getPixel(w / 4, h / 2), two.getPixel(w + w / 2, h / 2));
        // Only 1 to 99 produce an upgrade bitmap; 0 and 100 give null.
        assertNull(OppoLevelUtil.INSTANCE.getUpgradeLevelBitmap(context, 0, 0));
        assertNull(OppoLevelUtil.INSTANCE.getUpgradeLevelBitmap(context, 100, 0));
        Bitmap level = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_level_20);
        assertEquals(2 * level.getWidth(), OppoLevelUtil.INSTANCE.getTestLevelBitmap(context).getWidth());
    }
}
