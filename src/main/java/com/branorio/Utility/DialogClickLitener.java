/*
 * Callback for a dialog click, carrying the clicked view, a service number and any extra values.
 */
package com.branorio.Utility;

import android.view.View;

public interface DialogClickLitener {
    void onClick(View view, String serviceNo, Object... values);
}
