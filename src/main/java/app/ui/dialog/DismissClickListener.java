package app.ui.dialog;

/**
 * Each tap dismisses the sheet passed in at construction.
 */
public final class DismissClickListener implements android.view.View.OnClickListener {
	public final app.ui.dialog.VideoDownloadSheet sheet;
	
	public DismissClickListener(app.ui.dialog.VideoDownloadSheet sheet) {
		this.sheet = sheet;
	}
	@Override
	public void onClick(android.view.View view) {
		sheet.dismiss();
	}
}
