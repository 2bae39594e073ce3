/*
 * Single-method callback that receives the clicked MenuItem and returns a boolean.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemClickListener {

    public boolean onMenuItemClick(MenuItem item);
}
