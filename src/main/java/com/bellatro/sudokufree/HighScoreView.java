/*
 * Draws the leaderboard as a table of rank, name, score, location and date, laid out in fixed 420
 * by 320 units and scaled to fit the view. The rows, per-column character caps and highlighted row
 * all come from Leaderboard's static fields. Column positions are measured first, and then each
 * row's text is truncated and drawn. The paints and the scale factors are static, so every
 * instance shares them, and the last instance constructed decides the text size.
 */
package com.bellatro.sudokufree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

final class HighScoreView extends View {
	private final static Rect clipBounds = new Rect();
	private static float drawScaleX, drawScaleY;
	/**
	 * The scale is worked out from the clip bounds on the first draw after it is set, and then
	 * reused until resetScale marks it stale again.
	 */
	private static boolean scaleDirty = true;
	private static Paint textPaint;
	private static Paint highlightPaint;

	/**
	 * Text size depends on the screen class: 14 on sw720dp, 12 on other sw600dp screens, 13 in
	 * portrait and 10 in landscape.
	 */
	HighScoreView(Context context) {
		super(context);
		int textSize = 10;
		if (Main.isSw600dp)
			textSize = Main.isSw720dp ? 14 : 12;
		else if (!Main.isPortrait)
			textSize = 10;
		else
			textSize = 13;

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
		textPaint.setColor(Main.fullScreenTextColor);
		textPaint.setTextSize(textSize);

		highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
		highlightPaint.setColor(Color.RED);
		highlightPaint.setTextSize(textSize);
	}

	/**
	 * Must be called when the view's size changes, or onDraw keeps the factors it measured for the
	 * old bounds.
	 */
	void resetScale() {
		scaleDirty = true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The table is laid out on a 420 x 320 grid and scaled to the view
		if (scaleDirty) {
			canvas.getClipBounds(clipBounds);
			// The 5 units subtracted leave a small margin, so for a 845-pixel-wide clip the factor
			// is 840 / 420 = 2.
			drawScaleX = (float) (clipBounds.right - clipBounds.left - 5) / 420;
			drawScaleY = (float) (clipBounds.bottom - clipBounds.top - 5) / 320;

			scaleDirty = false;
		}
		canvas.scale(drawScaleX, drawScaleY);

		// When Leaderboard.hasData is set, only the R.string.empty text is drawn at (40, 80). The
		// table is drawn only when that flag is clear and leaderboardShown is set.
		if (Leaderboard.hasData)
			canvas.drawText(StringHelper.getResourceString(R.string.empty), 40,
					80, textPaint);
		else if (Leaderboard.leaderboardShown)
			drawScoreTable(canvas);
	}

	/**
	 * Joins two parts with ", " and skips whichever part is empty, so ("", "B") gives "B" and
	 * ("A", "B") gives "A, B".
	 */
	private String joinNonEmpty(String s1, String s2) {
		if (s1.length() <= 0)
			return s2;
		if (s2.length() > 0)
			return s1 + ", " + s2;
		return s1;
	}

	private String joinFields(String s1, String s2, String s3) {
		return joinNonEmpty(joinNonEmpty(s1, s2), s3);
	}

	/**
	 * x holds each column's left edge. The first pass stores each column's widest measured text in
	 * it, starting from the header widths for rank and name. The second pass draws every row at
	 * baseline i * 18 + 38.
	 */
	private void drawScoreTable(Canvas canvas) {
		int rankWidth = (int) textPaint.measureText(StringHelper
				.getResourceString(R.string.rankw));
		int nameWidth = (int) textPaint.measureText(StringHelper
				.getResourceString(R.string.name));
		int[] x = { 0, rankWidth, nameWidth, 0, 0, 0 };

		for (int i = 0; i < Leaderboard.rowCount; i++) {
			if (i == Leaderboard.highlightRow) {
				// Highlight band behind the player's own row
				int row = Leaderboard.highlightRow + 1;
				Path path = new Path();
				float top = row * 18 + 7;
				path.moveTo(0, top);
				float bottom = (row + 1) * 18 + 7;
				path.lineTo(0, bottom);
				path.lineTo(420, bottom);
				path.lineTo(420, top);
				path.close();
				canvas.drawPath(path, highlightPaint);
			}

			x[1] = Math.max(x[1],
					(int) textPaint.measureText(Leaderboard.rows[i][0]));
			x[2] = Math.max(x[2],
					(int) textPaint.measureText(Leaderboard.rows[i][1]));
			x[3] = Math.max(x[3],
					(int) textPaint.measureText(Leaderboard.rows[i][2]));
			String location = joinFields(Leaderboard.rows[i][3],
					Leaderboard.rows[i][4], Leaderboard.rows[i][5]);
			x[4] = Math.max(x[4], (int) textPaint.measureText(location));
			x[5] = Math.max(x[5],
					(int) textPaint.measureText(Leaderboard.rows[i][6]));
		}
		// Turns widths into left edges with 5-unit gaps. With widths rank 30, name 80, score 40
		// and date 60, this gives x1 = 35, x2 = 120, x3 = 165 and a date column at 360, which
		// leaves the location column 195 units wide.
		x[1] += 5;
		x[2] += x[1] + 5;
		x[3] += x[2] + 5;
		int locationWidth = 420 - x[5] - x[3];
		// The date column is right-aligned against the 420-unit edge, and the location column
		// takes whatever space is left.
		x[4] = 420 - x[5];

		for (int i = 0; i < Leaderboard.rowCount; i++) {
			int[] columnWidths = new int[7];
			int countryLen = StringHelper.displayWidth(Leaderboard.rows[i][3]);

			int regionLen = StringHelper.displayWidth(Leaderboard.rows[i][4]);

			int townLen = StringHelper.displayWidth(Leaderboard.rows[i][5]);

			// The character caps come from Leaderboard.columnWidths. The three location parts are
			// instead capped at their StringHelper.displayWidth value.
			System.arraycopy(Leaderboard.columnWidths, 0, columnWidths, 0, 7);

			columnWidths[3] = countryLen;
			columnWidths[4] = regionLen;
			columnWidths[5] = townLen;
			// Headers are drawn once, before the first row. Name and location sit at y 10 and the
			// others at y 22, so neighbouring labels are staggered.
			if (i == 0) {
				canvas.drawText(StringHelper.getResourceString(R.string.rankw), 0,
						22, textPaint);
				canvas.drawText(StringHelper.getResourceString(R.string.name),
						x[1], 10, textPaint);
				canvas.drawText(StringHelper.getResourceString(R.string.score),
						x[2], 22, textPaint);
				canvas.drawText(StringHelper.getResourceString(R.string.location),
						x[3], 10, textPaint);
				canvas.drawText(StringHelper.getResourceString(R.string.date), x[4],
						22, textPaint);
			}
			// Each field is cut to the smaller of its cap and its own length, so a short string is
			// never cut past its end.
			int temp_count = Math.min(columnWidths[0],
					Leaderboard.rows[i][0].length());
			String temp_string = Leaderboard.rows[i][0].substring(0, temp_count);
			canvas.drawText(temp_string, 0, i * 18 + 38, textPaint);

			temp_count = Math.min(columnWidths[1],
					Leaderboard.rows[i][1].length());
			temp_string = Leaderboard.rows[i][1].substring(0, temp_count);
			canvas.drawText(temp_string, x[1], i * 18 + 38, textPaint);

			temp_count = Math.min(columnWidths[2],
					Leaderboard.rows[i][2].length());
			temp_string = Leaderboard.rows[i][2].substring(0, temp_count);
			canvas.drawText(temp_string, x[2], i * 18 + 38, textPaint);

			temp_count = Math.min(columnWidths[3],
					Leaderboard.rows[i][3].length());
			String country = Leaderboard.rows[i][3].substring(0, temp_count);

			temp_count = Math.min(columnWidths[4],
					Leaderboard.rows[i][4].length());
			String region = Leaderboard.rows[i][4].substring(0, temp_count);
			String countryRegion = joinNonEmpty(country, region);

			temp_count = Math.min(columnWidths[5],
					Leaderboard.rows[i][5].length());
			String town = Leaderboard.rows[i][5].substring(0, temp_count);

			String location = joinNonEmpty(countryRegion, town);
			// Shorten the location until it fits its column
			for (int len = location.length(); len > 0; len--) {
				String shortened = location.substring(0, len);
				int textWidth = (int) textPaint.measureText(shortened);
				// Tries ever shorter prefixes and draws the first one that is strictly narrower
				// than the column. If nothing fits, or the location is empty, no location text is
				// drawn.
				if (locationWidth <= textWidth)
					continue;
				canvas.drawText(shortened, x[3], i * 18 + 38, textPaint);
				break;
			}
			temp_count = Math.min(columnWidths[6],
					Leaderboard.rows[i][6].length());
			String date = Leaderboard.rows[i][6].substring(0, temp_count);
			canvas.drawText(date, x[4], i * 18 + 38, textPaint);
		}
	}
}
