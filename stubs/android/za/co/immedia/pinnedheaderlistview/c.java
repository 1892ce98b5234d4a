// Stand-in for PinnedHeaderListView's sectioned adapter (named c in the shrunk library): lays sections out flat, each as a header row followed by its item rows.
package za.co.immedia.pinnedheaderlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class c extends BaseAdapter {
    static final int TYPE_HEADER = 0;
    static final int TYPE_ITEM = 1;

    public c() {
    }

    /** Number of sections. */
    public abstract int a();

    /** Number of items in a section. */
    public abstract int a(int section);

    public abstract Object a(int section, int position);

    public abstract long b(int section, int position);

    /** Item view. */
    public abstract View a(int section, int position, View convertView, ViewGroup parent);

    /** Section header view. */
    public abstract View a(int section, View convertView, ViewGroup parent);

    @Override
    public final int getCount() {
        int count = 0;
        for (int section = 0; section < a(); section++) {
            count += a(section) + 1;
        }
        return count;
    }

    /**
     * Returns {section, position in section}, the position being -1 for the section's header row.
     * A position past the end maps into the last section.
     */
    private int[] locate(int flatPosition) {
        int start = 0;
        int sections = a();
        for (int section = 0; section < sections; section++) {
            int rows = a(section) + 1;
            if (flatPosition < start + rows || section == sections - 1) {
                return new int[]{section, flatPosition - start - 1};
            }
            start += rows;
        }
        return new int[]{0, -1};
    }

    public int getSectionForPosition(int flatPosition) {
        return locate(flatPosition)[0];
    }

    /** Item rows of a section, not counting its header row. */
    public int getSectionCount(int section) {
        return a(section);
    }

    @Override
    public final Object getItem(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? null : a(at[0], at[1]);
    }

    @Override
    public final long getItemId(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? -1 : b(at[0], at[1]);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int[] at = locate(position);
        return at[1] < 0 ? a(at[0], convertView, parent) : a(at[0], at[1], convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
    }
}
