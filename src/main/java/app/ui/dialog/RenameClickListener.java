/*
 * Tap handler that passes the sheet's current video and position to onRename, then dismisses the
 * sheet; the fields are read on each tap.
 */
package app.ui.dialog;

public final class RenameClickListener implements android.view.View.OnClickListener {
	public final app.ui.dialog.SavedVideoBottomSheet sheet;
	
	public RenameClickListener(app.ui.dialog.SavedVideoBottomSheet sheet) {
		this.sheet = sheet;
	}
	@Override
	public void onClick(android.view.View view) {
		sheet.actionListener.onRename(sheet.video, sheet.position);
		sheet.dismiss();
	}
}
