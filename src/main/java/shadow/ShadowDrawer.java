/*
 * Holds the paints and color stops for drawing a fading shadow from one base color. setBaseColor
 * derives three shades of that color with falling opacity, and the edge paint takes the strongest.
 * The shadow paint starts as a copy of the filled, dithered corner paint.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class ShadowDrawer {
	/**
	 * Zero-filled at creation; the position arrays beside them hold the gradient offsets for three
	 * and four stops.
	 */
	public static final int[] THREE_STOP_COLORS = new int[3];
	public static final float[] THREE_STOP_POSITIONS = {0f, 0.5f, 1f};

	public static final int[] FOUR_STOP_COLORS = new int[4];
	/**
	 * The first two stops share offset 0, which gives a hard step at the start of a four-color
	 * gradient.
	 */
	public static final float[] FOUR_STOP_POSITIONS = {0f, 0f, 0.5f, 1f};

	public final Path path = new Path();
	public Paint backgroundPaint = new Paint();
	public final Paint shadowPaint;
	public final Paint edgePaint = new Paint();
	public final Paint cornerPaint = new Paint(Paint.DITHER_FLAG);
	public int startAlpha, endAlpha, middleAlpha;
	{
		cornerPaint.setStyle(Paint.Style.FILL);
		shadowPaint = new Paint(cornerPaint);
	}

	public ShadowDrawer() {
		setBaseColor(Color.BLACK);
		backgroundPaint.setColor(Color.TRANSPARENT);
	}

	public void setBaseColor(int color) {
		// Alpha values run from 0 to 255. With black, 68 gives 0x44000000, 20 gives 0x14000000,
		// and 0 gives fully transparent black.
		startAlpha = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 68);
		middleAlpha = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 20);
		endAlpha = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 0);
		edgePaint.setColor(startAlpha);
	}
}
