/*
 * Tap handler that hands the sheet's video and position, read at tap time rather than
 * construction, to onCopyUrl and then dismisses the sheet.
 */
package app.ui.dialog;

public final class CopyUrlClickListener implements android.view.View.OnClickListener {
	public final app.ui.dialog.SavedVideoBottomSheet sheet;
	
	public CopyUrlClickListener(app.ui.dialog.SavedVideoBottomSheet sheet) {
		this.sheet = sheet;
	}
	@Override
	public void onClick(android.view.View view) {
		sheet.actionListener.onCopyUrl(sheet.video, sheet.position);
		sheet.dismiss();
	}
}
