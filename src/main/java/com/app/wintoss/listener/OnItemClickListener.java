/*
 * Callback for a click on a list item, given the view and its position.
 */
package com.app.wintoss.listener;

import android.view.View;

public interface OnItemClickListener {
    public void onClick(View view, int position);
}
