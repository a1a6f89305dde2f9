/*
 * Holds the main screen's views after one lookup each. BindingUtil builds it right after setting
 * activity_main, and MainActivity keeps it instead of searching the view tree again.
 */
package app.crypto.permute;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnotix.geine.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * The views of activity_main that MainActivity uses.
 */
public class ActivityMainBinding {

    public final DrawerLayout drawerLayout;
    public final ViewPager viewPager;
    public final CommonTabLayout tabLayout;
    public final ImageView imgMenu;
    public final LinearLayout linHeaderBalance;
    public final RecyclerView recyclerView;

    /**
     * root is the content frame, so the lookups search only the layout just set. findViewById
     * returns null for an id it can't find. Because the fields are final, a view replaced later is
     * not seen here.
     */
    ActivityMainBinding(View root) {
        drawerLayout = root.findViewById(R.id.drawer_layout);
        viewPager = root.findViewById(R.id.view_pager);
        tabLayout = root.findViewById(R.id.common_tab_layout);
        imgMenu = root.findViewById(R.id.img_menu);
        linHeaderBalance = root.findViewById(R.id.lin_headerBalance);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
