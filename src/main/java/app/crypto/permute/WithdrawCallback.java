package app.crypto.permute;

/**
 * What WithdrawFragment may be given to report to; nothing calls a member of it.
 */
public interface WithdrawCallback {
}
