package app.crypto.permute;

public class NavItem implements TabEntry {

    public String title;
    public int selectedIcon;
    public int unselectedIcon;
    /**
     * icon is stored as the selected icon and iconActive as the unselected one.
     */
    public NavItem(String title, int icon, int iconActive) {
        this.title = title;
        this.selectedIcon = icon;
        this.unselectedIcon = iconActive;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getUnselectedIcon() {
        return unselectedIcon;
    }
}
