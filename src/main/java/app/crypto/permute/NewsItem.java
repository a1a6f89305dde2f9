/*
 * An immutable value for one drawer row. label and icon are read back through getters, and type is
 * stored alongside them.
 */
package app.crypto.permute;

/**
 * One row of the navigation drawer: its type, its label and its icon.
 */
public class NewsItem {

    private final int type;
    private final String label;
    private final int icon;

    public NewsItem(int type, String label, int icon) {
        this.type = type;
        this.label = label;
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public int getIcon() {
        return icon;
    }
}
