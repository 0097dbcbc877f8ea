package com.bellatro.sudokufree;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the 9x9 board. Rows and columns are numbered 1..9, and index 0 of the per-cell arrays is
 * unused. Layout arrays are static, so every instance shares one layout.
 */
class SudokuBoardView extends View {
	/**
	 * One row per theme, indexed by GameState.theme, so the theme must be 0..5. Slots: 0 cell
	 * base, 1 given cell, 2 selection, 3 given or flagged digit, 4 user digit and notes, 6 grid
	 * lines, 7 selected cell.
	 */
	private static final int[][] themeColors = {
		{ -1,       -2039584,  -16711936, -16777216, -16776961, -65536, -16777216, -16711936},
		{ -1,       -2039584,  -16711936, -16777216, -16776961, -65536, -16777216, -16711936},
		{ -1,       -2039584,  -16711936, -16777216, -16776961, -65536, -16777216, -16711936},
		{ -1,       -16181,    -16711936, -16777216, -16776961, -65536, -16777216, -16711936},
		{ -1,       -7876870,  -16711936, -16777216, -16776961, -65536, -16777216, -16711936},
		{ -16777216, -7303024, -16711936, -1,        -7876870, -65536, -1,        -16711936}
	};
	/**
	 * Alphas match themeColors slot for slot. A value of 255 overwrites the cell color; any lower
	 * value blends into it.
	 */
	private static final int[][] themeAlphas = {
		{255, 255, 48, 255, 255,  48, 255,  80},
		{255, 255, 48, 255, 255,   0, 255, 112},
		{255, 255,255, 255, 255, 255, 255, 255},
		{255, 255, 48, 255, 255,  48, 255,  80},
		{255, 255, 48, 255, 255,  48, 255,  80},
		{255, 255,255, 255, 255,  80, 255,  48}
	};
	/**
	 * Ten grid boundaries each: cell c spans colX[c-1]..colX[c], and row r spans
	 * rowY[r-1]..rowY[r].
	 */
	private static final float[] colX = new float[10];
	private static final float[] rowY = new float[10];
	private static final Rect clipRect = new Rect();
	/**
	 * Offsets of the nine note digits inside a cell, in a 3x3 pattern. drawNumbers overwrites
	 * these starting values on every draw.
	 */
	private static final float[] digitX = { 0, 7, 22, 37, 7, 22, 37, 7, 22, 37};
	private static final float[] digitY = { 0, 15, 15, 15, 29, 29, 29, 43, 43, 43};
	static float boardWidth = 0.0f;
	static float boardHeight = 0.0f;
	private static float cellWidth = 44.0f;
	private static float cellHeight = 32.0f;
	private static final int[][] cellColors = new int[10][10];
	private static boolean needsLayout = true;
	private final Paint pL = new Paint(); //thin line paint
	private final Paint pT = new Paint(); //thick line paint
	private final Paint pN = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG); //number paint
	private final Paint pC = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG); //cross paint
	private final Paint cP = new Paint(); //cell paint
	private final Path hP = new Path();   //cell background path
	float layoutHeight = cellHeight * 9;
	private final int largeTextSize = getResources().getDimensionPixelSize(R.dimen.myFontSizeLarge);
	private final int mediumTextSize = getResources().getDimensionPixelSize(R.dimen.myFontSizeMedium);
	private final int smallTextSize = getResources().getDimensionPixelSize(R.dimen.myFontSizeSmall);
	
	SudokuBoardView(Context context) {
		super(context);
	}
	
	/**
	 * Maps a y coordinate to row 1..9. Points above the board clamp to 1; any other unmatched
	 * point gives 9.
	 */
	private int rowForY(float y) {
		for (int i = 1; i <= 9; i++) {
			if (rowY[i - 1] <= y && rowY[i] > y) {
				return i;
			}
		}
		if (y < rowY[0]) {
			return 1;
		} else {
			return 9;
		}
	}
	
	private void drawFixedCellHighlights() {
		for (int i = 1; i <= 9; i++) {
			for (int j = 1; j <= 9; j++) {
				if (GameState.gameState.given[i][j]) {
					fillCells(i, j, i + 1, j + 1, 
							themeColors[GameState.theme][1], 
							themeAlphas[GameState.theme][1]);
				}
			}
		}
	}
	
	/**
	 * Colors the selected cell with slot 2. Other cells holding the same value turn yellow only
	 * when highlightSameValue is on.
	 */
	private void drawHintsForSelected() {
		int n = GameState.gameState.selectedRow;
		int m = GameState.gameState.selectedCol;
		int value = GameState.gameState.getValue(n, m);
		setCellColor(n, m, 
				themeColors[GameState.theme][2], 
				themeAlphas[GameState.theme][2]);
		for (int i = 1; i <= 9; i++) {
			for (int j = 1; j <= 9; j++) {
				if (GameState.gameState.containsValue(i, j, value)) {
					if (i == n && j == m) {
						setCellColor(i, j, 
								themeColors[GameState.theme][2], 
								themeAlphas[GameState.theme][2]);
					} else if (GameState.highlightSameValue) {
						setCellColor(i, j, 
								Color.YELLOW, 
								255);
					}
				}
			}
		}		
	}
	
	private void resetCellColors() {
		for (int row = 1; row <= 9; row++) {
			for (int col = 1; col <= 9; col++) {
				cellColors[row][col] = themeColors[GameState.theme][0];
			}
		}
	}
	
	/**
	 * Forces the next draw to rebuild the grid from the canvas clip bounds; call it when the view
	 * size may have changed.
	 */
	void invalidateLayout() {
		needsLayout = true;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
        drawBoard(canvas, false);
    }
	
	/**
	 * Always returns true so the view keeps receiving the move and up events of a gesture.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Main.highlightDirty = false;
		int a = event.getAction();
		int c = colAt(event.getX());
		int r = rowForY(event.getY());
		if (c < 1 || c > 9 || r < 1 || r > 9) {
			return true;
		}
		switch (a) {
		case MotionEvent.ACTION_DOWN:
			// Ads are removed on touch only on screens narrower than sw600dp.
			if (!Main.isSw600dp && !Main.isSw720dp) {
				Main.removeAds((Activity) ActivityRef.getCurrentActivity().get());
			}
			Main.setSelectionAndStart(r, c);
			Main.boardView.invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			Main.selectCell(r, c);
			break;
		case MotionEvent.ACTION_UP:
			selectCell(r, c);
			Main.boardView.invalidate();
			break;
		}
        return true;
    }
	
	/**
	 * Step order matters: cell colors are reset, then blended layer by layer, and only then
	 * painted. Drawing before the color steps would show the previous frame's colors.
	 */
	void drawBoard(Canvas canvas, boolean isHighlighting) {
		// Layout is computed once from the clip bounds. Until then colX and rowY are all zero.
		if (needsLayout) {
			canvas.getClipBounds(clipRect);
			boardWidth = Math.abs(clipRect.left - clipRect.right);
			boardHeight = Math.abs(clipRect.bottom - clipRect.top);
			cellWidth = boardWidth / 9;
			cellHeight = boardHeight / 9;
			layoutHeight = boardHeight;
			for (int i = 0; i <= 9; i++) {
				colX[i] = i * cellWidth; 
				rowY[i] = i * cellHeight;
			}
			needsLayout = false;
		}
		resetCellColors();
		drawFixedCellHighlights();
		// With isHighlighting set, or while highlightDirty is set, no selection is marked, no
		// border is drawn and no ticks are drawn.
		if (!isHighlighting && !Main.highlightDirty) {
			if (GameState.highlightSource) {
				drawSelectionLines();
			} else {
				int n = GameState.gameState.selectedRow;
				int m = GameState.gameState.selectedCol;
				fillCells(n, m, n + 1, m + 1, Color.GREEN, 80);
			}
		}
		if (GameState.gameState.getCellState(GameState.gameState.selectedRow, 
				GameState.gameState.selectedCol) == 1) {
			if (!Main.highlightDirty) {
				drawHintsForSelected();
			}
		}
		drawCellBackgrounds(canvas);
		drawGrid(canvas);
		drawNumbers(canvas);
		if (!isHighlighting) {
			drawBoxBorder(canvas, GameState.gameState.selectedRow, 
					GameState.gameState.selectedCol);
		}
		if (Main.highlightDirty) {
			if (!isHighlighting)
				drawTicks(canvas);
		}
	}
	
	/**
	 * Blends the selected row, column and box with slot 2. Cells where these overlap are blended
	 * twice and come out stronger. Box start example: row 5 gives (5-1)/3*3 = 3, so rows 4..6.
	 */
	private void drawSelectionLines() {
		int n = GameState.gameState.selectedRow;
		int m = GameState.gameState.selectedCol;
		fillCells(n, 1, n + 1, 10, 
				themeColors[GameState.theme][2], 
				themeAlphas[GameState.theme][2]);
		fillCells(1, m, 10, m + 1, 
				themeColors[GameState.theme][2], 
				themeAlphas[GameState.theme][2]);
		int n2 = (n - 1)/3*3;
		int m2 = (m - 1)/3*3;
		fillCells(n2 + 1, m2 + 1, n2 + 4, m2 + 4, 
				themeColors[GameState.theme][2], 
				themeAlphas[GameState.theme][2]);
		// Set last so the selected cell shows slot 7 over the three blends.
		setCellColor(GameState.gameState.selectedRow, GameState.gameState.selectedCol,
				themeColors[GameState.theme][7], 
				themeAlphas[GameState.theme][7]);
	}
	
	/**
	 * True when the cell holds value and shares a row, column or box with the selected cell. The
	 * selected cell itself counts only when Main.sameValueHighlight is set.
	 */
	private boolean isConflicting(int row, int col, int value) {
		boolean isSameValueAsSelected = (
				row == GameState.gameState.selectedRow ||
				col == GameState.gameState.selectedCol || 
				GameState.gameState.getBox(row, col) == GameState.gameState.getBox(
					GameState.gameState.selectedRow, GameState.gameState.selectedCol));
		return (GameState.gameState.containsValue(row, col, value) && 
				isSameValueAsSelected &&
				(row != GameState.gameState.selectedRow ||
				col != GameState.gameState.selectedCol ||
				Main.sameValueHighlight));
	}
	
	private void drawCellBackgrounds(Canvas canvas) {
		for (int i = 1; i <= 9; i++) {
			for (int j = 1; j <= 9; j++) {
				fillCellRect(i, j, i + 1, j + 1, cellColors[i][j], canvas);
			}
		}
	}
	
	/**
	 * nS is the selected cell's value when that cell has state 1, otherwise 0. A cell in state 1
	 * shows one large digit; any other state shows notes.
	 */
	private void drawNumbers(Canvas canvas) {
		float f;
		int nS = 0;
		if (GameState.gameState.getCellState(
				GameState.gameState.selectedRow, GameState.gameState.selectedCol) 
				== 1) {
			nS = GameState.gameState.getValue(
					GameState.gameState.selectedRow, GameState.gameState.selectedCol);
		}
		// Places the notes in thirds of the cell. For a 70x70 cell: f1 = f2 = 20, x positions 10,
		// 30, 50, y positions 21, 42, 63.
		float f1  = cellWidth / 7 * 2;
		float f2  = cellHeight / 7 * 2;
		float f4  = f1 / 2.0f;
		float f5  = f2 + 1.0f;
		float f6  = f4 + f1;
		float f8  = f4 + f1 * 2;
		digitX[7] = f4;
		digitX[4] = f4;
		digitX[1] = f4;
		digitX[8] = f6;
		digitX[5] = f6;
		digitX[2] = f6;
		digitX[9] = f8;
		digitX[6] = f8;
		digitX[3] = f8;
		digitY[3] = f5;
		digitY[2] = f5;
		digitY[1] = f5;
		float f9  = f5 + f2 + 1.0f;
		digitY[6] = f9;
		digitY[5] = f9;
		digitY[4] = f9;
		float f10 = f5 + f2 * 2 + 2.0f;
		digitY[9] = f10;
		digitY[8] = f10;
		digitY[7] = f10;
		for (int i2 = 1; i2 <= 9; i2++) {
			float f3 = rowY[i2-1];
			for (int i3 = 1; i3 <= 9; i3++) {
				f = colX[i3-1];
				boolean isDigitSelected = (GameState.gameState.selectedRow == i2 &&
						GameState.gameState.selectedCol == i3);
				int itemType = GameState.gameState.getCellState(i2, i3);
				// pN is shared across cells, so every branch sets its own color, alpha and bold
				// state.
				if (itemType == 1) {
					pN.setTextSize(largeTextSize);
					String digit = Integer.toString(GameState.gameState.getValue(i2, i3));
					if (GameState.highlightErrors &&
							isConflicting(i2, i3, nS)) {
						pN.setFakeBoldText(true);
						pN.setColor(Color.RED);
						pN.setAlpha(themeAlphas[GameState.theme][3]);
					} else if (GameState.highlightSameValue && 
							GameState.gameState.getValue(i2, i3) == nS &&
							!isDigitSelected) {
						pN.setFakeBoldText(true);
						pN.setColor(Color.GREEN);
						pN.setAlpha(themeAlphas[GameState.theme][3]);
					} else if (!GameState.gameState.given[i2][i3]) {
						pN.setFakeBoldText(false);
						pN.setColor(themeColors[GameState.theme][4]);
						pN.setAlpha(themeAlphas[GameState.theme][4]);
					} else {
						pN.setFakeBoldText(true);
						pN.setColor(themeColors[GameState.theme][3]);
						pN.setAlpha(themeAlphas[GameState.theme][3]);
					}
					// The measured text width stands in for text height when centering vertically.
					float f7 = pN.measureText(digit);
					canvas.drawText(digit, 
							(float)(f + cellWidth/2 - f7/2), 
							(float)(f3 + cellHeight/2 + f7 * 2 / 3), 
							pN);
				} else {
					pN.setTextSize(smallTextSize);
					pN.setFakeBoldText(true);
					for (int j = 1; j <= 9; j++) {
						// Notes form a bitmask where bit j-1 marks digit j; notes 0b101 show
						// digits 1 and 3.
						if ((GameState.gameState.notes[i2][i3] & 1 << j - 1) > 0) {
							if (GameState.highlightErrors && 
									isConflicting(i2, i3, nS) && 
									nS == j) {
								pN.setFakeBoldText(true);
								pN.setColor(Color.RED);
								pN.setAlpha(themeAlphas[GameState.theme][3]);
							} else if (GameState.highlightSameValue && 
									j == nS) {
								pN.setColor(Color.GREEN);
								pN.setAlpha(themeAlphas[GameState.theme][3]);
							} else {
								pN.setColor(themeColors[GameState.theme][4]);
								pN.setAlpha(themeAlphas[GameState.theme][4]);
							}
							canvas.drawText(Integer.toString(j), 
									(float)(f + digitX[j]), 
									(float)(f3 + digitY[j]), 
									pN);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Marks each placed, non-given value with a green tick if it equals solution, otherwise a red
	 * cross. Given cells get no mark.
	 */
	private void drawTicks(Canvas canvas) {
		pN.setTextSize(largeTextSize);
		pC.setTextSize(mediumTextSize);		
		for (int row = 1; row <= 9; row++) {
			float y = rowY[row - 1];
			for (int col = 1; col <= 9; col++) {
				float x = colX[col - 1];
				if (!GameState.gameState.given[row][col] &&
						GameState.gameState.getCellState(row, col) 
						== 1) {
					if (GameState.gameState.getValue(row, col) ==
						GameState.gameState.solution[row][col]) {
						String tick = StringHelper.getResourceString(R.string.en_tick);
						pN.setColor(Color.GREEN);
						float f = pN.measureText(tick);
						canvas.drawText(tick, 
								(float)(x + cellWidth/2), 
								(float)(y + cellHeight/2 + f * 2 / 3), 
								pN);
					} else {
						String cross = StringHelper.getResourceString(R.string.en_cross);
						pC.setColor(Color.RED);
						canvas.drawText(cross, 
								(float)(x + cellWidth * 2 / 3 + 3), 
								(float)(y + cellHeight * 5 / 6), 
								pC);
					}
				}
			}
		}
	}
	
	/**
	 * Maps an x coordinate to column 1..9 with the same clamping as rowForY.
	 */
	private int colAt(float x) {
		for (int i = 1; i <= 9; i++) {
			if (colX[i - 1] <= x && colX[i] > x) {
				return i;
			}
		}
		if (x < colX[0]) {
			return 1;
		} else {
			return 9;
		}
	}
	
	private void selectCell(int row, int col) {
		Main.setSelection(row, col);
		((Main) ActivityRef.getCurrentActivity().get()).refreshBoard();
	}
	
	private void drawGrid(Canvas canvas) {
		pL.setColor(themeColors[GameState.theme][6]);
		pL.setAlpha(themeAlphas[GameState.theme][6]);
		pT.setColor(themeColors[GameState.theme][6]);
		pT.setAlpha(themeAlphas[GameState.theme][6]);
		pT.setStrokeWidth(3);
		for (int i = 1; i <= 10; i++) {
			Paint lP = pL;
			if (i == 4 || i == 7) {
				lP = pT;
			}
			canvas.drawLine(colX[0], rowY[i - 1], colX[9], rowY[i - 1], lP);
		}
		for (int i = 1; i <= 10; i++) {
			Paint lP = pL;
			if (i == 4 || i == 7) {
				lP = pT;
			}
			canvas.drawLine(colX[i - 1], rowY[0], colX[i - 1], rowY[9], lP);
		}
	}
	
	/**
	 * Each line is inset by w so its 2w-wide stroke stays inside the selected cell.
	 */
	private void drawBoxBorder(Canvas canvas, int row, int col) {
		float w = 1.5f;
		if (Main.isSw600dp || Main.isSw720dp) {
			w = 2.0f;
		}
		
		pT.setColor(themeColors[GameState.theme][6]);
		pT.setAlpha(themeAlphas[GameState.theme][6]);
		pT.setStrokeWidth(w * 2);
		canvas.drawLine(colX[col - 1], rowY[row - 1] + w, colX[col], rowY[row - 1] + w, pT); //top
		canvas.drawLine(colX[col - 1] + w, rowY[row - 1], colX[col - 1] + w, rowY[row], pT); //left
		canvas.drawLine(colX[col - 1], rowY[row] - w, colX[col], rowY[row] - w, pT); //bottom
		canvas.drawLine(colX[col] - w, rowY[row], colX[col] - w, rowY[row - 1], pT); //right
	}
	
	/**
	 * Callers pass row and col in 1..9; there is no bounds check here.
	 */
	private void setCellColor(int row, int col, int c, int a) {
		if (a == 255) {
			cellColors[row][col] = c;
		} else {
			cellColors[row][col] = blendColor(cellColors[row][col], c, a);
		}
	}
	
	/**
	 * Fills rows i1..i3-1 and columns i2..i4-1, so an end of 10 reaches the last cell. Indices
	 * above 9 are skipped.
	 */
	private void fillCells(int i1, int i2, int i3, int i4, int c, int a) {
		for (int i = i1; i < i3; i++) {
			for (int j = i2; j < i4; j++) {
				if (i <= 9 && j <= 9) {
					if (a == 255) {
						cellColors[i][j] = c;
					} else {
						cellColors[i][j] = blendColor(cellColors[i][j], c, a);
					}
				}
			}
		}
	}
	
	private int blendColor(int baseColor, int blendColor, int alpha) {
		int a0 = baseColor;
		int r0 = Color.red(a0);
		int g0 = Color.green(a0);
		int b0 = Color.blue(a0);
		int a1 = blendColor;
		int r1 = Color.red(a1);
		int g1 = Color.green(a1);
		int b1 = Color.blue(a1);
		r0 = blendChannel(r0, r1, alpha);
		g0 = blendChannel(g0, g1, alpha);
		b0 = blendChannel(b0, b1, alpha);
		// packed without an alpha byte; the paint's alpha is set when drawing
		return (r0 & 0xff) << 16 | (g0 & 0xff) << 8 | b0 & 0xff;
	}
	
	/**
	 * Row and column ends are exclusive boundary numbers, as in fillCells. Alpha is forced to 255
	 * because blended colors carry no alpha byte.
	 */
	private void fillCellRect(int i1, int j1, int i2, int j2, int c, Canvas canvas) {
		float w = colX[j1 - 1];
		float x = colX[j2 - 1];
		float y = rowY[i1 - 1];
		float z = rowY[i2 - 1];
		hP.reset();
		hP.moveTo(w, y);
		hP.lineTo(x, y);
		hP.lineTo(x, z);
		hP.lineTo(w, z);
		hP.close();
		cP.setColor(c);
		cP.setAlpha(255);
		canvas.drawPath(hP, cP);
	}
	
	/**
	 * Computes c0 + (c1 - c0) * a / 255 with integer division, for example white 255 under black
	 * at alpha 80 gives 255 - 80 + 0 = 175.
	 */
	private int blendChannel(int c0, int c1, int a) {
		return (c0 - a * c0 / 255) + (c1 * a / 255);
	}
}
