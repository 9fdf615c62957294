package app.ui.callback;

/**
 * Only the signatures live here; what each call does is up to the implementer.
 */
public interface ItemActionCallback {
    void onItemClick(int position);

    void onCancel();

    void onPause();

    void onQualityChanged(int index);
}
