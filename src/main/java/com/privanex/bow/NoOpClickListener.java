/*
 * Dialog button handler with an empty body. The dialog still closes through AlertDialog's default
 * dismissal.
 */
package com.privanex.bow;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(final DialogInterface dialog,
                              final int which)
    {
    }
}
