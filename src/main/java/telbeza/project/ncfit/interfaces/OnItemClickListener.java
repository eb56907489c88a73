/*
 * Callback contract that receives a clicked child View and its position index.
 */
package telbeza.project.ncfit.interfaces;

import android.view.View;

public interface OnItemClickListener {

    public void  onItemClick(View child, int position);
}
