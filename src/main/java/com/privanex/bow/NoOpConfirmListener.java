/*
 * Dialog click handler whose body is empty, so clicking runs nothing.
 */
package com.privanex.bow;

import android.content.DialogInterface;

final class NoOpConfirmListener implements DialogInterface.OnClickListener { public final void onClick(DialogInterface dialog, int which) {}
}
