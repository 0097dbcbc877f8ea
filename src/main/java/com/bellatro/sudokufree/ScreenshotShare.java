/*
 * Renders the Sudoku board into an off-screen bitmap with a one-line text footer, saves it as a
 * PNG in an "attachments" folder on external storage, and returns a FileProvider content Uri for
 * that file. createShareFile calls createScreenshot, which reads the board size from
 * SudokuBoardView and draws through Main.boardView, so both must be set up first. Any exception
 * while writing the file or getting the Uri is printed and gives a null result.
 */
package com.bellatro.sudokufree;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * Screenshot sharing functions
 */
final class ScreenshotShare {

    /**
     * Create the file to receive a screenshot of the game board
     */
    static Uri createShareFile(final String fileName) {
        Uri imageUri;
        try {
            final String path = Environment.getExternalStorageDirectory().toString();
            final File dir = new File(path, "attachments");
            dir.mkdir();
            final File file = new File(dir, fileName);
            // createNewFile returns false when the file already exists; the FileOutputStream below
            // then truncates and overwrites it.
            file.createNewFile();
            final FileOutputStream os = new FileOutputStream(file);
            final Bitmap bitmap = createScreenshot();
            // PNG is lossless, so the quality value of 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, os);
            os.close();

            imageUri = FileProvider.getUriForFile(
                    ActivityRef.getCurrentActivity().get(), "com.bellatro.sudokufree.Main", file);
        } catch (Exception e) {
            imageUri = null;
            e.printStackTrace();
        }
        return imageUri;
    }

    /**
     * Create a screenshot of the sudoku board.
     */
    static Bitmap createScreenshot () {

        // The board width plus one pixel, e.g. boardWidth 540.0 gives 541; the extra 20 pixels of
        // height hold the footer text.
        final Bitmap bitmap =
            Bitmap.createBitmap(
                (int) (SudokuBoardView.boardWidth + 1.0),
                (int) (SudokuBoardView.boardHeight + 20.0),
                Bitmap.Config.RGB_565
            );

        final Canvas canvas = new Canvas();
        // Binding the canvas to the bitmap makes drawBoard render into the image instead of the
        // screen.
        canvas.setBitmap(bitmap);

        // render the board in the bitmap canvas
        Main.boardView.drawBoard(canvas, true);

        // render the footer in the bitmap canvas
        final Paint footerPaint = new Paint();
        footerPaint.setColor(Color.WHITE);
        // Calendar.getInstance uses the default time zone, so the footer shows the current local
        // year.
        final Calendar calendar = Calendar.getInstance();
        final String footerText =
                StringHelper.getResourceString(R.string.en_company_name) + " " +
                StringHelper.getResourceString(R.string.sudokufree_app_name) + "  " +
                Main.getTitleText() + "           Example Studio (c) Copyright " + calendar.get(Calendar.YEAR)
        ;
        final float x = 1.0f;
        // The footer baseline sits 12 pixels below layoutHeight.
        final float y = Main.boardView.layoutHeight + 12.0f;
        canvas.drawText(
                footerText,
                x,
                y,
                footerPaint
        );
        return bitmap;
    }
}
