package app.crypto.permute;

/**
 * The subscribe screen, opened over the pages; nothing in the app opens it yet.
 */
public class SubscribeFragment extends BaseFragment {
}
