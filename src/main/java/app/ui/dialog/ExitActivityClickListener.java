/*
 * Tap handler that dismisses the exit sheet and finishes its host activity.
 */
package app.ui.dialog;

import android.app.Activity;

public final class ExitActivityClickListener implements android.view.View.OnClickListener {
	public final app.ui.dialog.ExitBottomSheet sheet;
	
	public ExitActivityClickListener(app.ui.dialog.ExitBottomSheet sheet) {
		this.sheet = sheet;
	}
	@Override
	public void onClick(android.view.View view) {
		Activity activity = sheet.getActivity();
		// Closes the sheet and leaves the app
		if (activity != null && !activity.isFinishing()) {
			sheet.dismiss();
			activity.finish();
		}
	}
}
