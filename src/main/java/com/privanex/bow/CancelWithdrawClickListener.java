/*
 * Dialog click handler with an empty body; a click runs nothing here.
 */
package com.privanex.bow;

import android.content.DialogInterface;

final class CancelWithdrawClickListener implements DialogInterface.OnClickListener { public final void onClick(DialogInterface dialog, int which) {}
}
