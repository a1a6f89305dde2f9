/*
 * Tab entry holding a title and two icon ints, one for the selected and one for the unselected
 * state; the fields are public, so each getter returns whatever was last assigned.
 */
package app.crypto.permute;

public class NavItem implements TabEntry {

    public String title;
    public int selectedIcon;
    public int unselectedIcon;
    public NavItem(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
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
