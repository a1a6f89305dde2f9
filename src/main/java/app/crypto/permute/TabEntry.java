/*
 * Read by the tab strip for each tab's title and for the icon that matches its selection state.
 */
package app.crypto.permute;

/**
 * One tab of the main screen's tab strip: its title and its icons when selected and not.
 */
public interface TabEntry {

    String getTitle();

    int getSelectedIcon();

    int getUnselectedIcon();
}
