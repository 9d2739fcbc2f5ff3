/*
 * Declares a bottom-sheet dialog type with one protected no-argument constructor.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.ui.dialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ExitDialog extends BottomSheetDialog {
  protected ExitDialog() {
    super(null);
  }
}
