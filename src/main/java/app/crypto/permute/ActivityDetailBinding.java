/*
 * Looks up the detail screen's three views once, so DetailActivity reads these fields instead of
 * calling findViewById again.
 */
package app.crypto.permute;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnotix.geine.R;

/**
 * The views of activity_detail that DetailActivity uses.
 */
public class ActivityDetailBinding {

    public final LinearLayout adContainer;
    public final ImageView backButton;
    public final WebView webView;

    /**
     * Package-private, so only code in this package, such as BindingUtil, builds it. An id absent
     * from the layout leaves its field null.
     */
    ActivityDetailBinding(View root) {
        adContainer = root.findViewById(R.id.ad_container);
        backButton = root.findViewById(R.id.back_button);
        webView = root.findViewById(R.id.web_view);
    }
}
