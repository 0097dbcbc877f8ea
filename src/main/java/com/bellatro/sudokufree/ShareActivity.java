/*
 * Runs the share screen. onCreate wires radio buttons for share type, grid format and destination,
 * plus a rank-scope spinner, to listeners that change GameState and call updateLayout.
 * updateLayout shows or hides option groups and fills the message field and the static shareText
 * from GameState.shareType and shareDestination, rendering a screenshot preview for the grid type.
 * Sending uses a plain-text ACTION_SEND intent, or shareGrid for images, which temporarily blanks
 * non-fixed cells when the initial puzzle is shared. Static helpers sign and send shrink and
 * expand requests for puzzle links through Volley.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShareActivity extends Activity {

	static String linkText;
	
	static String sharePrefix = "";
	static String shareText;
	static String shareSuffix = "";
	
	/**
	 * Selected rank scope: 0 city, 1 region, 2 country, 3 world. It matches both the spinner order
	 * and the cases in appendRankText, and is reset to 0 in every onCreate.
	 */
	static int rankIndex;
	
	static StringBuilder sb;
	
	private LinearLayout rankOptions;
	LinearLayout formatOptions;
	
	TextView previewText;
	private ImageView previewImage;
	EditText messageField;
	
	private RadioButton twitterButton;
	private RadioButton emailButton;
	
	/**
	 * Appended after "?p=" by buildShareText. It starts empty.
	 */
	static String puzzleId = "";

	/**
	 * Sends the message through the system share sheet as plain text. It does nothing if
	 * ActivityRef holds no current activity.
	 */
	static void shareByIntent(String message) {
		startShareIntent(message);
	}

	/**
	 * Only the first '*' is replaced with the app name: "Try * now" becomes "Try " + app name + "
	 * now". The string must contain '*', because otherwise indexOf returns -1 and substring(0, -1)
	 * throws StringIndexOutOfBoundsException.
	 */
	private static String replaceAsterisk(String string) {
		int index = string.indexOf('*');
		String before = string.substring(0, index);
		String after = string.substring(index + 1);
		return before + Main.getAppName() + after;
	}

	/**
	 * Builds the download prompt with the app name filled in, followed on the next line by the
	 * store link. It is appended to the email body for grid shares.
	 */
	private static String buildDownloadText() {
		String destination = replaceAsterisk(StringHelper.getResourceString(R.string.downloadlinktext));
		String link = StoreLinks.getStoreUrl();
		
		return destination + "\n" + link;
	}
			
	/**
	 * Returns the user's editable text followed by the shareText suffix set by updateLayout, so
	 * editing the field never alters that suffix.
	 */
	final String getMessage() {
		return messageField.getText()
				+ shareText;
	}
	
	/**
	 * Starts with a newline so the link part begins on its own line after the user's message. A
	 * link carrying puzzleId follows, then a blank line and a store line.
	 */
	static String buildShareText() {
		return "\n"
				+ replaceAsterisk(StringHelper.getResourceString(R.string.sharetext2))
				+ " http://www.puzzlehub.example/sudokushare?p="
				+ puzzleId + "\n\n"
				+ replaceAsterisk(StringHelper.getResourceString(R.string.sharetext3))
				+ " " + StoreLinks.getStoreUrl();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shareview);
        
        ActivityRef.setSecondaryActivity(this);
        
        // Every new share screen starts with the city scope selected.
        rankIndex = 0;
        
        formatOptions = (LinearLayout) findViewById(R.id.share_format_options);
        rankOptions = (LinearLayout) findViewById(R.id.share_rank_options);
        previewText = (TextView) findViewById(R.id.preview);
        previewImage = (ImageView) findViewById(R.id.preview_image);
        
        messageField = (EditText) findViewById(R.id.message);
        
        // Each button is checked from the GameState value it stands for, so reopening the screen
        // restores the last choice. shareType codes are 0 loadable game, 1 image grid, 2 link and
        // 3 rank.
        RadioButton radioButton = (RadioButton) findViewById(R.id.loadable_game);
        radioButton.setChecked(GameState.shareType == 0);
        radioButton.setOnClickListener(new ShareChoiceZeroListener(this, this));
        
        radioButton = (RadioButton) findViewById(R.id.image_grid);
        radioButton.setChecked(GameState.shareType == 1);
        radioButton.setOnClickListener(new ShareChoiceOneListener(this, this));
        
        radioButton = (RadioButton) findViewById(R.id.share_link);
        radioButton.setChecked(GameState.shareType == 2);
        radioButton.setOnClickListener(new ShareChoiceTwoListener(this, this));
        
        radioButton = (RadioButton) findViewById(R.id.share_rank);
        radioButton.setChecked(GameState.shareType == 3);
        radioButton.setOnClickListener(new ShareChoiceThreeListener(this, this));
        
        // shareFormat 0 shares the initial puzzle and 1 shares the current partly completed grid,
        // as handled in shareGrid.
        radioButton = (RadioButton) findViewById(R.id.initial_game);
        radioButton.setChecked(GameState.shareFormat == 0);
        radioButton.setOnClickListener(new ShareInitialGameListener(this, this));
        
        radioButton = (RadioButton) findViewById(R.id.part_completed);
        radioButton.setChecked(GameState.shareFormat == 1);
        radioButton.setOnClickListener(new ShareCurrentGridListener(this, this));

        Spinner spinner = (Spinner) findViewById(R.id.text1_spin);
        setupRankSpinner(this, spinner);
        
        // Destination codes are 0 email, 3 other and 2 for the twitter button. No button here uses
        // 1.
        emailButton = (RadioButton) findViewById(R.id.email);
        emailButton.setChecked(GameState.shareDestination == 0);
        emailButton.setOnClickListener(new EmailShareClickListener(this, this));
        
        radioButton = (RadioButton) findViewById(R.id.other);
        radioButton.setChecked(GameState.shareDestination == 3);
        radioButton.setOnClickListener(new OtherShareClickListener(this, this));
        
        twitterButton = (RadioButton) findViewById(R.id.twitter);
        twitterButton.setChecked(GameState.shareDestination == 2);
        twitterButton.setOnClickListener(new TwitterShareClickListener(this, this));

        Button button = (Button) findViewById(R.id.Back);
        button.setOnClickListener(new FinishClickListener(this));
        
        button = (Button) findViewById(R.id.share);
        button.setOnClickListener(new ShareClickListener(this));
        
        // Called last, after every view field is assigned, because updateLayout dereferences them
        // all.
        updateLayout(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Menu creation is delegated to ActivityRef's current activity. It returns false if that
		// reference has been cleared.
		Activity activity = ActivityRef.getCurrentActivity().get();
		
		if (activity != null) {
			return activity.onCreateOptionsMenu(menu);
		}
		
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// finish() runs before delegating, so this screen closes whichever item is chosen.
		finish();
		
		Activity activity = ActivityRef.getCurrentActivity().get();
		
		if (activity != null) {
			return activity.onOptionsItemSelected(item);
		}
		
		return false;
	}
	
	private static void startShareIntent(String shareText) {
		Activity activity = ActivityRef.getCurrentActivity().get();
		
		if (activity != null) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_TEXT,shareText);
			intent.setType("text/plain");
			
			// startActivity throws when no app can handle the intent. The failure is only logged.
			try {
				activity.startActivity(intent);
			} catch (Exception e) {
				Log.i("SU", "Unable to start activity for share");				
			}
		}		                   		
	}

	/**
	 * Returns everything after the first "?p=", so "...share?p=abc12" gives "abc12". Without the
	 * marker, indexOf gives -1 and the string is returned from index 2.
	 */
	private static String extractPuzzleId(String fullLinkText) {
		int index = fullLinkText.indexOf("?p=");
		return fullLinkText.substring(index + 3);
	}

	/**
	 * Builds the rank sentence for the current rankIndex and writes it into the message field
	 * found on the given activity. Nothing is written when the activity or the field is missing.
	 */
	static void fillMessageField(Activity activity) {
		StringBuilder sb = new StringBuilder();
		appendRankText(sb, ShareActivity.rankIndex);

		if (activity != null) {
			EditText messageField = (EditText) activity.findViewById(R.id.message);
			
			if (messageField != null) {
				messageField.setText(sb.toString());
			}
		}
	}
	
	static void expandAndShare(Activity activity, String fullLinkText) {
		if (activity != null) {
			// The BoardRefreshCallback is handed on to the response handler as the step to run
			// after the server replies.
			requestExpand(activity, extractPuzzleId(fullLinkText), new BoardRefreshCallback(activity));
		}
	}

	private static void requestExpand(Activity activity, String puzzleId, ResultCallback shareStep) {
		final String salt = "REQUEST_SALT_PLACEHOLDER";

		// Converts milliseconds to whole seconds: 12345678 ms becomes 12345.
		long ts = (new Date()).getTime() / 1000;
		String t = Long.toString(ts);

		// The signature is the SHA-1 hex of id, salt and timestamp. The same string t is sent as
		// g, so the signed input and the query carry identical values.
		String input = puzzleId + salt + t;

		String signature = StringHelper.sha1Hex(input);

		// Here the id goes into the URL unencoded, whereas requestShrink URL-encodes it.
		String url = Main.baseUrl + "uexpand.php?a=" + puzzleId + "&f=" + signature + "&g=" + t;

		// A response goes to ActivityShareResponseHandler with the next step, and a network
		// failure goes to ConnectFailListener.
		StringRequest request = new StringRequest(Request.Method.GET,
				url, new ActivityShareResponseHandler(activity, shareStep), new ConnectFailListener(activity));

		RequestQueueHolder.getInstance().send(request);
	}

	/**
	 * Signs the request the same way as requestExpand, but against ushrink.php. The view's context
	 * must be an Activity, or the cast for the failure listener throws ClassCastException.
	 */
	static void requestShrink(View view, String puzzleId, ResultCallback shareStep) {
		final String salt = "REQUEST_SALT_PLACEHOLDER";

		long ts = (new Date()).getTime() / 1000;
		String t = Long.toString(ts);

		String input = puzzleId + salt + t;

		String signature = StringHelper.sha1Hex(input);

		String url = Main.baseUrl + "ushrink.php?a=" + StringHelper.urlEncode(puzzleId) + "&f=" + signature + "&g=" + t;

		StringRequest request = new StringRequest(Request.Method.GET,
				url, new ShareResponseHandler(view, shareStep), new ConnectFailListener((Activity) view.getContext()));

		RequestQueueHolder.getInstance().send(request);
	}

	/**
	 * Each scope 0-3 pairs a place name with its stored rank from RankManager, and any other index
	 * appends nothing. ". " is appended even when formatRankLine returns an empty string, which
	 * leaves just ". ".
	 */
	private static void appendRankText(StringBuilder sb, int rankIndex) {
		switch (rankIndex) {
		case 0:
			// City
			sb.append(formatRankLine(GameState.town, RankManager.townRank, 
					StringHelper.getResourceString(R.string.totalscore) + " " + StringHelper.getResourceString(R.string.of) + " " + Main.getTotalScore()));
			sb.append(". ");
			break;
		case 1:
			// Region
			sb.append(formatRankLine(GameState.region, RankManager.regionRank, 
					StringHelper.getResourceString(R.string.totalscore) + " " + StringHelper.getResourceString(R.string.of) + " " + Main.getTotalScore()));
			sb.append(". ");
			break;
		case 2:
			// Country
			sb.append(formatRankLine(GameState.country, RankManager.countryRank, 
					StringHelper.getResourceString(R.string.totalscore) + " " + StringHelper.getResourceString(R.string.of) + " " + Main.getTotalScore()));
			sb.append(". ");
			break;			
		case 3:
			// World
			sb.append(formatRankLine(StringHelper.getResourceString(R.string.world), RankManager.worldRank, 
					StringHelper.getResourceString(R.string.totalscore) + " " + StringHelper.getResourceString(R.string.of) + " " + Main.getTotalScore()));
			sb.append(". ");
			break;
		}
	}

	/**
	 * An empty location falls back to the localized "unknown" word. Only a positive rank produces
	 * text: rank 1234 is passed as "1234" to formatThousands and followed by its ordinal suffix,
	 * the place, company and app name, and the total. A rank of 0 or below returns "".
	 */
	private static String formatRankLine(String location, int rank, String total) {
		if (location.length() == 0) {
			location = StringHelper.getResourceString(R.string.unknown);
		}
		
		String rankText = "";

		if (rank > 0) {
			rankText = StringHelper.getResourceString(R.string.ranked) + " "
					+ StringHelper.formatThousands(Integer.toString(rank))
					+ OrdinalSuffixes.getOrdinalSuffix(rank) + " " + StringHelper.getResourceString(R.string.in) + " " + location + " "
					+ StringHelper.getResourceString(R.string.at) + " " + StringHelper.getResourceString(R.string.en_company_name) + " " + Main.getAppName() + " " + StringHelper.getResourceString(R.string.with)
					+ " " + total;
		}

		return rankText;
	}

	/**
	 * Entries are added in city, region, country, world order, so a spinner position equals
	 * rankIndex and the case numbers in appendRankText.
	 */
	private void setupRankSpinner(Activity activity, Spinner spinner) {
        List<String> items = new ArrayList<String>();
        
        items.add(StringHelper.getResourceString(R.string.city) + " " + StringHelper.getResourceString(R.string.score) + " " + StringHelper.getResourceString(R.string.rank));
        items.add(StringHelper.getResourceString(R.string.region) + " " + StringHelper.getResourceString(R.string.score) + " " + StringHelper.getResourceString(R.string.rank));
        items.add(StringHelper.getResourceString(R.string.country) + " " + StringHelper.getResourceString(R.string.score) + " " + StringHelper.getResourceString(R.string.rank));
        items.add(StringHelper.getResourceString(R.string.worldstr) + " " + StringHelper.getResourceString(R.string.score) + " " + StringHelper.getResourceString(R.string.rank));
        
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity,
                R.layout.spinner_item, items);

        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        
        spinner.setSelection(rankIndex);
        spinner.setOnItemSelectedListener(new ShareSpinnerListener(this, activity));
	}
	
	void shareGrid(String textContent, boolean isPreview) {
		Board board = GameState.gameState;
		// The selection is moved to cell 0,0 while the image is made and restored afterwards.
		int oldRow = board.selectedRow;
		int oldColumn = board.selectedCol;
		board.selectedRow = 0;
		board.selectedCol = 0;
		// The backups are 10x10 to match the 0..9 loops below. Entries for fixed cells stay 0 and
		// are never written back.
		int[][] answerSet = new int[10][10];
		int[][] noteSet = new int[10][10];
		
		// For the initial puzzle, each non-fixed cell's value and notes are saved and cleared, so
		// only fixed cells remain when the image is made.
		if (GameState.shareFormat == 0) {
			for (int i = 0; i <= 9; ++i) {
				for (int j = 0; j <= 9; ++j) {
					if (!GameState.gameState.fixed[i][j]) {
						answerSet[i][j] = GameState.gameState.values[i][j];
						GameState.gameState.values[i][j] = 0;
						noteSet[i][j] = GameState.gameState.notes[i][j];
						GameState.gameState.notes[i][j] = 0;
					}
				}
			}
		}
		
		// Redraws so the screenshot taken next shows the altered board.
		Main.invalidateBoard();

		// A preview only renders into previewImage and sends nothing.
		if (isPreview) {
			Bitmap screenshot = ScreenshotShare.createScreenshot();
			previewImage.setImageBitmap(screenshot);
		}
		else {
			int destination = GameState.shareDestination;
			
			if (destination == 0) {
				// Email attaches the PNG, sets a subject, and puts the text plus download prompt
				// in the body. Read permission on the file URI is granted to the receiving app.
				Uri uri = ScreenshotShare.createShareFile("Sudoku.png");
				
				if (uri != null) {
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					emailIntent.setType("message/rfc822");
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, StringHelper.getResourceString(R.string.sudoku) + " " + StringHelper.getResourceString(R.string.grid));
					emailIntent.putExtra(Intent.EXTRA_TEXT, textContent + "\n" + buildDownloadText());
					emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
					emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					
					Activity activity = ActivityRef.getCurrentActivity().get();
					
					if (activity != null) {
						try {
							activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
						}
						catch (Exception e) {
							Log.i("SU", "Unable to start activity");
						}
					}
				}
			}
			else if (destination == 3) {
				// The "other" destination sends only the image through a chooser, and textContent
				// is not attached. Destinations other than 0 or 3 send nothing.
				Uri uri = ScreenshotShare.createShareFile(StringHelper.getResourceString(R.string.sudoku) + ".png");
				
				if (uri != null) {
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("image/png");
					intent.putExtra(Intent.EXTRA_STREAM, uri);
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					
					Activity activity = ActivityRef.getCurrentActivity().get();
					
					if (activity != null) {
						try {
							activity.startActivity(Intent.createChooser(intent, StringHelper.getResourceString(R.string.send_image_using) + "..."));
						}
						catch (Exception e) {
							Log.i("SU", "Unable to start activity");
						}
					}
				}
			}
		}
		
		// The selection, and for format 0 the saved values and notes, are restored whether or not
		// sending worked, because the catch blocks above stop startActivity failures from skipping
		// this step.
		GameState.gameState.selectedRow = oldRow;
		GameState.gameState.selectedCol = oldColumn;
		
		if (GameState.shareFormat == 0) {
			for (int i = 0; i <= 9; ++i) {
				for (int j = 0; j <= 9; ++j) {
					if (!GameState.gameState.fixed[i][j]) {
						GameState.gameState.values[i][j] = answerSet[i][j];
						GameState.gameState.notes[i][j] = noteSet[i][j];
					}
				}
			}
		}
		
		// Redraws again so the live board shows the restored state.
		Main.invalidateBoard();
	}

	void updateLayout(Activity activity) {
		messageField.setVisibility(View.VISIBLE);
		
		// Destination 2 applies only to the link type. With any other type it falls back to email
		// and the radio buttons are updated to match.
		if (GameState.shareDestination == 2 && GameState.shareType != 2) {
			GameState.shareDestination = 0;
			twitterButton.setChecked(false);
			emailButton.setChecked(true);
		}
				
		switch (GameState.shareType) {
		case 0:
			twitterButton.setVisibility(View.GONE);
			formatOptions.setVisibility(View.VISIBLE);
			rankOptions.setVisibility(View.GONE);
			previewImage.setVisibility(View.GONE);
			// For a loadable game the message starts empty, and the link text lives in shareText,
			// where the preview shows it.
			messageField.setText("");
			shareText = buildShareText();
			break;
		case 1:
			twitterButton.setVisibility(View.GONE);
			formatOptions.setVisibility(View.VISIBLE);
			rankOptions.setVisibility(View.GONE);
			// Renders the preview screenshot in the current format. The board is restored before
			// shareGrid returns.
			shareGrid("", true);
			previewImage.setVisibility(View.VISIBLE);
			
			// Email gets a default note saying the grid is attached. Destination 3 hides the
			// message field, since that path sends the image alone.
			if (GameState.shareDestination == 0) {
				messageField.setText(StringHelper.getResourceString(R.string.sentsudokugrid)
						+ " (" + StringHelper.getResourceString(R.string.attached) + ")\n");
			}
			else if (GameState.shareDestination == 3) {
				messageField.setVisibility(View.GONE);
			}
			
			shareText = "";
			break;
		case 2:
			formatOptions.setVisibility(View.GONE);
			rankOptions.setVisibility(View.GONE);
			twitterButton.setVisibility(View.VISIBLE);
			previewImage.setVisibility(View.GONE);
			
			// Both branches use the same store-link suffix, and only the recommendation wording
			// differs by destination.
			if (GameState.shareDestination == 2) {
				messageField.setText(replaceAsterisk(StringHelper.getResourceString(R.string.recommendationtexttweet)) + "\n");
				shareText = StoreLinks.getStoreUrl() + "\n";
			}
			else {
				messageField.setText(replaceAsterisk(StringHelper.getResourceString(R.string.recommendationtext)) + "\n");
				shareText = StoreLinks.getStoreUrl() + "\n";
			}
			
			break;
		case 3:
			formatOptions.setVisibility(View.GONE);
			rankOptions.setVisibility(View.VISIBLE);
			twitterButton.setVisibility(View.GONE);
			previewImage.setVisibility(View.GONE);
			// If the total score differs from the score the ranks were last fetched for, rankings
			// are requested with pending action 7 and the message is not filled here. Otherwise
			// the stored ranks are formatted at once.
			if (GameState.totalScore != RankManager.lastScore) {
				RankManager.pendingAction = 7;
				RankManager.fetchRankings(activity, messageField.getContext());
			}
			else {
				fillMessageField(activity);
			}
			shareText = "";
			break;
		}
		
		// The preview shows only the suffix, not the editable message. It is empty for the grid
		// and rank types.
		previewText.setText(shareText);
	}
}
