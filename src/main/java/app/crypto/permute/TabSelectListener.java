/*
 * A callback that receives the tapped tab's index, split by whether that tab was already selected.
 */
package app.crypto.permute;

/**
 * Told when a tab is tapped: onTabSelected for another tab, onTabReselected for the current one.
 */
public interface TabSelectListener {

    void onTabSelected(int position);

    void onTabReselected(int position);
}
