/*
 * Supplies the options menu's entries to an ExpandableListView as localized group titles, each
 * drawn as a plain TextView built in code. Titles are read from string resources once, when the
 * adapter is constructed. Child rows come from a separate table whose seven listed groups are all
 * empty. Ids are the positions themselves.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

class OptionsListAdapter extends BaseExpandableListAdapter {

    /**
     * Nineteen titles, and the order here is the position each menu entry has in the list.
     */
    private final String[] groupTitles;
    private final String[][] childItems;

    OptionsListAdapter() {
        // On API 19 the share entry shows " - " instead of its text but keeps its slot, so the
        // entries after it keep their positions.
        groupTitles = new String[] {
                StringHelper.getResourceString(R.string.settingsview), StringHelper.getResourceString(R.string.select_theme), StringHelper.getResourceString(R.string.newgame), StringHelper.getResourceString(R.string.savegame), StringHelper.getResourceString(R.string.loadgame),
                StringHelper.getResourceString(R.string.restartpuzzle), StringHelper.getResourceString(R.string.validate), StringHelper.getResourceString(R.string.autofill), StringHelper.getResourceString(R.string.instructionsview),
                (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT ? " - " : StringHelper.getResourceString(R.string.sharegame)), StringHelper.getResourceString(R.string.rankview), StringHelper.getResourceString(R.string.leaderboardview), StringHelper.getResourceString(R.string.stats),
                StringHelper.getResourceString(R.string.feedback), StringHelper.getResourceString(R.string.rate), StringHelper.getResourceString(R.string.website), StringHelper.getResourceString(R.string.ourapps), StringHelper.getResourceString(R.string.savescore),
                StringHelper.getResourceString(R.string.loadscore)};
        // One array per group from position 0 to 6, all empty, so getChildrenCount returns 0 for
        // those groups.
        childItems = new String[][] {
                new String[] {
                },
                new String[] {
                },
                new String[] {
                },
                new String[] {
                },
                new String[] {
                },
                new String[] {
                },
                new String[] {
                },
        };
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childItems[groupPosition][childPosition];
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new view is made on every call and convertView is not reused.
        View child = createChildView(parent);
        TextView tv = (TextView) child.findViewById(R.id.name);
        tv.setText(getChild(groupPosition, childPosition).toString());
        return child;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childItems[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles[groupPosition];
    }

    @Override
    public int getGroupCount() {
        return groupTitles.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The position doubles as the id, which hasStableIds can report as stable because the
        // titles never change after construction.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView tv = createGroupView();
        if (tv != null) {
            tv.setText(getGroup(groupPosition).toString());
        }
        return tv;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    View createChildView(ViewGroup parent) {
        // With attachToRoot true, inflate returns parent itself, so getChildView looks up the name
        // TextView through parent.
        return Main.layoutInflater.inflate(R.layout.list_item, parent, true);
    }

    private TextView createGroupView() {
        // Large screens (sw600dp) get 60 and 30 rather than 40 and 20; the row height is scaled
        // through ScaleUtils and reused as the left padding.
        int rowHeight = (Main.isSw600dp ? 60 : 40);
        int fontSize = (Main.isSw600dp ? 30 : 20);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScaleUtils.scale(rowHeight));
        // With no current activity this returns null, and getGroupView then returns null too.
        Activity activity = ActivityRef.getCurrentActivity().get();

        if (activity != null) {
            TextView tv = new TextView(activity);
            tv.setLayoutParams(layoutParams);
            int padding = ScaleUtils.scale(rowHeight);
            tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tv.setTextColor(Main.fullScreenTextColor);
            // setTextSize with a plain number uses scaled pixels, so the font also follows the
            // user's text size setting.
            tv.setTextSize(fontSize);
            tv.setPadding(padding, 0, 0, 0);
            return tv;
        } else {
            return null;
        }
    }

}
