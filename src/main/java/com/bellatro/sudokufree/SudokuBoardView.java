/*
 * Draws a 9x9 Sudoku board from the shared GameState and turns touches into cell selections. Each
 * draw first measures ten column and row boundaries from the canvas clip when needsLayout is set.
 * It then rebuilds the cellColors grid in layers (theme base, fixed cells, selection tint,
 * same-value hints) by overwriting or blending, and only then paints backgrounds, grid lines,
 * digits or notes, the selected cell's border and, when Main.highlightDirty is set, right or wrong
 * marks against the solution. Geometry and colour arrays are static, so every instance shares
 * them; cells are indexed 1..9.
 */
package com.bellatro.sudokufree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class SudokuBoardView extends View {
	/**
	 * One row per theme, indexed by GameState.theme, so the theme must be 0..5. Slots: 0 cell
	 * base, 1 given cell, 2 selection, 3 given or flagged digit, 4 user digit and notes, 6 grid
	 * lines, 7 selected cell.
	 */
	private static final int[][] themeColors = {
		{ Color.WHITE, -2039584, Color.GREEN, Color.BLACK, Color.BLUE, Color.RED, Color.BLACK, Color.GREEN},
		{ Color.WHITE, -2039584, Color.GREEN, Color.BLACK, Color.BLUE, Color.RED, Color.BLACK, Color.GREEN},
		{ Color.WHITE, -2039584, Color.GREEN, Color.BLACK, Color.BLUE, Color.RED, Color.BLACK, Color.GREEN},
		{ Color.WHITE, -16181,   Color.GREEN, Color.BLACK, Color.BLUE, Color.RED, Color.BLACK, Color.GREEN},
		{ Color.WHITE, -7876870, Color.GREEN, Color.BLACK, Color.BLUE, Color.RED, Color.BLACK, Color.GREEN},
		{ Color.BLACK, -7303024, Color.GREEN, Color.WHITE, -7876870, Color.RED, Color.WHITE, Color.GREEN}
	};
	/**
	 * Alpha per theme slot, matching themeColors; 255 makes setCellColor and fillCells overwrite a
	 * cell colour and anything lower blends it in, so theme 2 paints the selection solid.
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
	 * Boundaries in pixels, ten each, so cell c spans colX[c-1]..colX[c]; all 0 until drawBoard
	 * first measures the canvas.
	 */
	private static final float[] colX = new float[10];
	private static final float[] rowY = new float[10];
	private static final Rect clipRect = new Rect();
	/**
	 * Note offsets for digits 1..9 (index 0 unused); drawNumbers overwrites these starting values
	 * on every call.
	 */
	private static final float[] digitX = { 0, 7, 22, 37, 7, 22, 37, 7, 22, 37};
	private static final float[] digitY = { 0, 15, 15, 15, 29, 29, 29, 43, 43, 43};
	static float boardWidth = 0.0f;
	static float boardHeight = 0.0f;
	private static float cellWidth = 44.0f;
	private static float cellHeight = 32.0f;
	/**
	 * Fill colour per cell for the current draw, rows and columns 1..9, rebuilt by resetCellColors
	 * at the start of each drawBoard.
	 */
	private static final int[][] cellColors = new int[10][10];
	/**
	 * Static, so invalidateLayout on any instance makes the next drawBoard re-measure.
	 */
	private static boolean needsLayout = true;
	private final Paint pL = new Paint(); //thin line paint
	private final Paint pT = new Paint(); //thick line paint
	private final Paint pN = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG); //number paint
	private final Paint pC = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG); //cross paint
	/**
	 * cP and hP are reused for every cell fill.
	 */
	private final Paint cP = new Paint(); //cell paint
	private final Path hP = new Path();   //cell background path
	/**
	 * Starts at 9 * 32 = 288 from the default cell height and becomes the measured board height on
	 * each layout.
	 */
	float layoutHeight = cellHeight * 9;
	private final int largeTextSize = getResources().getDimensionPixelSize(R.dimen.myFontSizeLarge);
	private final int mediumTextSize = getResources().getDimensionPixelSize(R.dimen.myFontSizeMedium);
	private final int smallTextSize = getResources().getDimensionPixelSize(R.dimen.myFontSizeSmall);
	
	SudokuBoardView(Context context) {
		super(context);
	}
	
	/**
	 * Returns the 1-based row whose band [rowY[i-1], rowY[i]) holds y, giving 1 above the board
	 * and 9 at or below its bottom edge. With 50 px rows, y = 120 gives row 3 and y = 450 gives 9.
	 * Before any layout every boundary is 0, so y maps to 1 or 9.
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
	
	/**
	 * Every theme has alpha 255 in slot 1, so fixed cells take the given-cell colour outright
	 * rather than a tint.
	 */
	private void drawFixedCellHighlights() {
		for (int i = 1; i <= 9; i++) {
			for (int j = 1; j <= 9; j++) {
				if (GameState.gameState.fixed[i][j]) {
					fillCells(i, j, i + 1, j + 1, 
							themeColors[GameState.theme][1], 
							themeAlphas[GameState.theme][1]);
				}
			}
		}
	}
	
	/**
	 * Called only when the selected cell holds a single value. Other cells containing that value
	 * turn opaque yellow when highlightSameValue is on; the selected cell gets the selection tint,
	 * and gets it again in the loop when it contains the value.
	 */
	private void drawHintsForSelected() {
		int selectedRow = GameState.gameState.selectedRow;
		int selectedCol = GameState.gameState.selectedCol;
		int value = GameState.gameState.getValue(selectedRow, selectedCol);
		setCellColor(selectedRow, selectedCol, 
				themeColors[GameState.theme][2], 
				themeAlphas[GameState.theme][2]);
		for (int i = 1; i <= 9; i++) {
			for (int j = 1; j <= 9; j++) {
				if (GameState.gameState.containsValue(i, j, value)) {
					if (i == selectedRow && j == selectedCol) {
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
	
	/**
	 * Must run first in each draw: blends read the current cellColors entry, so without this reset
	 * tints would compound across redraws.
	 */
	private void resetCellColors() {
		for (int row = 1; row <= 9; row++) {
			for (int col = 1; col <= 9; col++) {
				cellColors[row][col] = themeColors[GameState.theme][0];
			}
		}
	}
	
	/**
	 * Only sets the flag; the measuring happens in the next drawBoard.
	 */
	void invalidateLayout() {
		needsLayout = true;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
        drawBoard(canvas, false);
    }
	
	/**
	 * Clears Main.highlightDirty so the next draw shows selection highlights instead of tick
	 * marks. Returning true for every event keeps the view receiving the MOVE and UP events that
	 * follow a DOWN.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Main.highlightDirty = false;
		int action = event.getAction();
		int col = colAt(event.getX());
		int row = rowForY(event.getY());
		if (col < 1 || col > 9 || row < 1 || row > 9) {
			return true;
		}
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Main.removeAds is called only when neither isSw600dp nor isSw720dp is set.
			if (!Main.isSw600dp && !Main.isSw720dp) {
				Main.removeAds(ActivityRef.getCurrentActivity().get());
			}
			Main.setSelectionAndStart(row, col);
			Main.boardView.invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			Main.selectCell(row, col);
			break;
		case MotionEvent.ACTION_UP:
			// UP uses this view's selectCell, which also refreshes the board through the current
			// activity; MOVE only calls Main.selectCell.
			selectCell(row, col);
			Main.boardView.invalidate();
			break;
		}
        return true;
    }
	
	/**
	 * isHighlighting true suppresses the selection layer, the selected-cell border and tick marks;
	 * onDraw always passes false.
	 */
	void drawBoard(Canvas canvas, boolean isHighlighting) {
		if (needsLayout) {
			// A 540 x 540 clip gives 60 px cells and boundaries 0, 60, ..., 540.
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
		// With highlightSource the whole row, column and box of the selection are tinted;
		// otherwise only the selected cell is blended with green at alpha 80.
		if (!isHighlighting && !Main.highlightDirty) {
			if (GameState.highlightSource) {
				drawSelectionLines();
			} else {
				int selectedRow = GameState.gameState.selectedRow;
				int selectedCol = GameState.gameState.selectedCol;
				fillCells(selectedRow, selectedCol, selectedRow + 1, selectedCol + 1, Color.GREEN, 80);
			}
		}
		if (GameState.gameState.candidateCount(GameState.gameState.selectedRow, 
				GameState.gameState.selectedCol) == 1) {
			if (!Main.highlightDirty) {
				drawHintsForSelected();
			}
		}
		// cellColors must be complete before backgrounds paint; digits then draw over the grid
		// lines, and the border over the digits.
		drawCellBackgrounds(canvas);
		drawGrid(canvas);
		drawNumbers(canvas);
		if (!isHighlighting) {
			drawBoxBorder(canvas, GameState.gameState.selectedRow, 
					GameState.gameState.selectedCol);
		}
		// Tick marks depend on the same Main.highlightDirty flag that hides the selection layer,
		// and a touch clears it.
		if (Main.highlightDirty) {
			if (!isHighlighting)
				drawTicks(canvas);
		}
	}
	
	/**
	 * Blends three overlapping bands. For row 5, column 2 the box starts at (5-1)/3*3 + 1 = 4 and
	 * (2-1)/3*3 + 1 = 1, covering rows 4..6 and columns 1..3. Blends accumulate, so cells in two
	 * bands get a deeper tint.
	 */
	private void drawSelectionLines() {
		int selectedRow = GameState.gameState.selectedRow;
		int selectedCol = GameState.gameState.selectedCol;
		fillCells(selectedRow, 1, selectedRow + 1, 10, 
				themeColors[GameState.theme][2], 
				themeAlphas[GameState.theme][2]);
		fillCells(1, selectedCol, 10, selectedCol + 1, 
				themeColors[GameState.theme][2], 
				themeAlphas[GameState.theme][2]);
		int boxRow = (selectedRow - 1)/3*3;
		int boxCol = (selectedCol - 1)/3*3;
		fillCells(boxRow + 1, boxCol + 1, boxRow + 4, boxCol + 4, 
				themeColors[GameState.theme][2], 
				themeAlphas[GameState.theme][2]);
		// Applied last, over the row, column and box tints already blended into this cell.
		setCellColor(GameState.gameState.selectedRow, GameState.gameState.selectedCol,
				themeColors[GameState.theme][7], 
				themeAlphas[GameState.theme][7]);
	}
	
	/**
	 * True when the cell contains value and shares a row, column or box with the selected cell;
	 * the selected cell itself counts only when Main.sameValueHighlight is set.
	 */
	private boolean isConflicting(int row, int col, int value) {
		boolean sharesUnitWithSelected = (
				row == GameState.gameState.selectedRow ||
				col == GameState.gameState.selectedCol || 
				GameState.gameState.getBox(row, col) == GameState.gameState.getBox(
					GameState.gameState.selectedRow, GameState.gameState.selectedCol));
		return (GameState.gameState.containsValue(row, col, value) && 
				sharesUnitWithSelected &&
				(row != GameState.gameState.selectedRow ||
				col != GameState.gameState.selectedCol ||
				Main.sameValueHighlight));
	}
	
	/**
	 * Paints each cell's precomputed colour as a one-cell rectangle.
	 */
	private void drawCellBackgrounds(Canvas canvas) {
		for (int i = 1; i <= 9; i++) {
			for (int j = 1; j <= 9; j++) {
				fillCellRect(i, j, i + 1, j + 1, cellColors[i][j], canvas);
			}
		}
	}
	
	/**
	 * selectedValue is the selected cell's value when that cell has state 1, otherwise 0. A cell
	 * in state 1 shows one large digit; any other state shows notes.
	 */
	private void drawNumbers(Canvas canvas) {
		float cellX;
		int selectedValue = 0;
		if (GameState.gameState.candidateCount(
				GameState.gameState.selectedRow, GameState.gameState.selectedCol) 
				== 1) {
			selectedValue = GameState.gameState.getValue(
					GameState.gameState.selectedRow, GameState.gameState.selectedCol);
		}
		// Places the notes in thirds of the cell. For a 70x70 cell: stepX = stepY = 20, x
		// positions 10, 30, 50, y positions 21, 42, 63.
		float stepX = cellWidth / 7 * 2;
		float stepY = cellHeight / 7 * 2;
		float noteX1 = stepX / 2.0f;
		float noteY1 = stepY + 1.0f;
		float noteX2 = noteX1 + stepX;
		float noteX3 = noteX1 + stepX * 2;
		digitX[7] = noteX1;
		digitX[4] = noteX1;
		digitX[1] = noteX1;
		digitX[8] = noteX2;
		digitX[5] = noteX2;
		digitX[2] = noteX2;
		digitX[9] = noteX3;
		digitX[6] = noteX3;
		digitX[3] = noteX3;
		digitY[3] = noteY1;
		digitY[2] = noteY1;
		digitY[1] = noteY1;
		float noteY2 = noteY1 + stepY + 1.0f;
		digitY[6] = noteY2;
		digitY[5] = noteY2;
		digitY[4] = noteY2;
		float noteY3 = noteY1 + stepY * 2 + 2.0f;
		digitY[9] = noteY3;
		digitY[8] = noteY3;
		digitY[7] = noteY3;
		for (int row = 1; row <= 9; row++) {
			float cellY = rowY[row-1];
			for (int col = 1; col <= 9; col++) {
				cellX = colX[col-1];
				boolean isDigitSelected = (GameState.gameState.selectedRow == row &&
						GameState.gameState.selectedCol == col);
				int cellState = GameState.gameState.candidateCount(row, col);
				if (cellState == 1) {
					pN.setTextSize(largeTextSize);
					String digit = Integer.toString(GameState.gameState.getValue(row, col));
					// Colour precedence: conflict red, then same-value green for cells other than
					// the selection, then user digits in slot 4, else given digits in slot 3.
					// setAlpha always follows setColor, because setColor also replaces the paint's
					// alpha.
					if (GameState.highlightErrors &&
							isConflicting(row, col, selectedValue)) {
						pN.setFakeBoldText(true);
						pN.setColor(Color.RED);
						pN.setAlpha(themeAlphas[GameState.theme][3]);
					} else if (GameState.highlightSameValue && 
							GameState.gameState.getValue(row, col) == selectedValue &&
							!isDigitSelected) {
						pN.setFakeBoldText(true);
						pN.setColor(Color.GREEN);
						pN.setAlpha(themeAlphas[GameState.theme][3]);
					} else if (!GameState.gameState.fixed[row][col]) {
						pN.setFakeBoldText(false);
						pN.setColor(themeColors[GameState.theme][4]);
						pN.setAlpha(themeAlphas[GameState.theme][4]);
					} else {
						pN.setFakeBoldText(true);
						pN.setColor(themeColors[GameState.theme][3]);
						pN.setAlpha(themeAlphas[GameState.theme][3]);
					}
					// Centred horizontally on the measured width; the baseline sits two thirds of
					// that width below the cell's middle.
					float textWidth = pN.measureText(digit);
					canvas.drawText(digit, 
							cellX + cellWidth/2 - textWidth/2, 
							cellY + cellHeight/2 + textWidth * 2 / 3, 
							pN);
				} else {
					pN.setTextSize(smallTextSize);
					pN.setFakeBoldText(true);
					for (int j = 1; j <= 9; j++) {
						// Bit j-1 marks note j: notes = 5 (binary 101) draws 1 at the top left and
						// 3 at the top right.
						if ((GameState.gameState.notes[row][col] & 1 << j - 1) > 0) {
							if (GameState.highlightErrors && 
									isConflicting(row, col, selectedValue) && 
									selectedValue == j) {
								pN.setFakeBoldText(true);
								pN.setColor(Color.RED);
								pN.setAlpha(themeAlphas[GameState.theme][3]);
							} else if (GameState.highlightSameValue && 
									j == selectedValue) {
								pN.setColor(Color.GREEN);
								pN.setAlpha(themeAlphas[GameState.theme][3]);
							} else {
								pN.setColor(themeColors[GameState.theme][4]);
								pN.setAlpha(themeAlphas[GameState.theme][4]);
							}
							canvas.drawText(Integer.toString(j), 
									cellX + digitX[j], 
									cellY + digitY[j], 
									pN);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Marks only non-fixed cells holding one value. A match with solution draws the tick string in
	 * green at the large size, starting at the cell's horizontal middle; otherwise the red cross
	 * string at medium size goes near the lower right, at x + 43 and y + 50 for a 60 px cell.
	 */
	private void drawTicks(Canvas canvas) {
		pN.setTextSize(largeTextSize);
		pC.setTextSize(mediumTextSize);		
		for (int row = 1; row <= 9; row++) {
			float y = rowY[row - 1];
			for (int col = 1; col <= 9; col++) {
				float x = colX[col - 1];
				if (!GameState.gameState.fixed[row][col] &&
						GameState.gameState.candidateCount(row, col) 
						== 1) {
					if (GameState.gameState.getValue(row, col) ==
						GameState.gameState.solution[row][col]) {
						String tick = StringHelper.getResourceString(R.string.en_tick);
						pN.setColor(Color.GREEN);
						float textWidth = pN.measureText(tick);
						canvas.drawText(tick, 
								x + cellWidth/2, 
								y + cellHeight/2 + textWidth * 2 / 3, 
								pN);
					} else {
						String cross = StringHelper.getResourceString(R.string.en_cross);
						pC.setColor(Color.RED);
						canvas.drawText(cross, 
								x + cellWidth * 2 / 3 + 3, 
								y + cellHeight * 5 / 6, 
								pC);
					}
				}
			}
		}
	}
	
	/**
	 * Same lookup as rowForY over colX: with 60 px columns, x = 130 gives column 3, x below 0
	 * gives 1, and x at or past the right edge gives 9.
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
	
	/**
	 * The current activity must be a Main, since it is cast to refresh the board after the
	 * selection changes.
	 */
	private void selectCell(int row, int col) {
		Main.setSelection(row, col);
		((Main) ActivityRef.getCurrentActivity().get()).refreshBoard();
	}
	
	/**
	 * Draws ten horizontal then ten vertical boundaries; i = 4 and 7 (boundaries 3 and 6) use the
	 * 3 px paint for box edges, and the outer edges stay thin. pT's width is reset here because
	 * drawBoxBorder leaves it changed.
	 */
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
	 * Each stroke is 2w wide and centred w inside the cell edge, so it runs from the edge inward:
	 * w = 1.5 gives a 3 px border, and 4 px when isSw600dp or isSw720dp is set.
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
	 * Alpha 255 replaces the entry outright; any other alpha blends over what earlier layers left.
	 */
	private void setCellColor(int row, int col, int color, int alpha) {
		if (alpha == 255) {
			cellColors[row][col] = color;
		} else {
			cellColors[row][col] = blendColor(cellColors[row][col], color, alpha);
		}
	}
	
	/**
	 * Fills rows startRow..endRow-1 and columns startCol..endCol-1, so an end of 10 reaches the
	 * last cell. Indices above 9 are skipped.
	 */
	private void fillCells(int startRow, int startCol, int endRow, int endCol, int color, int alpha) {
		for (int i = startRow; i < endRow; i++) {
			for (int j = startCol; j < endCol; j++) {
				if (i <= 9 && j <= 9) {
					if (alpha == 255) {
						cellColors[i][j] = color;
					} else {
						cellColors[i][j] = blendColor(cellColors[i][j], color, alpha);
					}
				}
			}
		}
	}
	
	/**
	 * Mixes the red, green and blue channels separately with blendChannel.
	 */
	private int blendColor(int baseColor, int blendColor, int alpha) {
		int r0 = Color.red(baseColor);
		int g0 = Color.green(baseColor);
		int b0 = Color.blue(baseColor);
		int r1 = Color.red(blendColor);
		int g1 = Color.green(blendColor);
		int b1 = Color.blue(blendColor);
		r0 = blendChannel(r0, r1, alpha);
		g0 = blendChannel(g0, g1, alpha);
		b0 = blendChannel(b0, b1, alpha);
		// packed without an alpha byte; the paint's alpha is set when drawing
		return (r0 & 0xff) << 16 | (g0 & 0xff) << 8 | b0 & 0xff;
	}
	
	/**
	 * Start indices pick the cell's left and top edges, and end indices the edge after the last
	 * cell, so (r, c, r+1, c+1) is one cell. setAlpha(255) makes every fill opaque whatever alpha
	 * byte the colour holds.
	 */
	private void fillCellRect(int startRow, int startCol, int endRow, int endCol, int color, Canvas canvas) {
		float left = colX[startCol - 1];
		float right = colX[endCol - 1];
		float top = rowY[startRow - 1];
		float bottom = rowY[endRow - 1];
		hP.reset();
		hP.moveTo(left, top);
		hP.lineTo(right, top);
		hP.lineTo(right, bottom);
		hP.lineTo(left, bottom);
		hP.close();
		cP.setColor(color);
		cP.setAlpha(255);
		canvas.drawPath(hP, cP);
	}
	
	/**
	 * Linear mix with integer division: c0 = 255 toward c1 = 0 at a = 48 gives 255 - 48 + 0 = 207;
	 * a = 255 yields c1 and a = 0 yields c0.
	 */
	private int blendChannel(int c0, int c1, int a) {
		return (c0 - a * c0 / 255) + (c1 * a / 255);
	}
}
