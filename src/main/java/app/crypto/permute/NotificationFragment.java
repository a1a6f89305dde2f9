package app.crypto.permute;

/**
 * The notifications screen, opened over the pages; nothing in the app opens it yet.
 */
public class NotificationFragment extends BaseFragment {
}
