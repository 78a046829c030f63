/*
 * Adapts a MenuItem.OnActionExpandListener. Each expand or collapse callback passes the platform
 * item through the owner's a method, forwards the result to the wrapped listener and returns that
 * listener's answer unchanged.
 */
package unnamed;

import android.view.MenuItem;

final class MenuExpandListener implements MenuItem.OnActionExpandListener {
    final fe owner;
    private final MenuItem.OnActionExpandListener listener;

    public MenuExpandListener(fe menuOwner, MenuItem.OnActionExpandListener listener) {
        this.owner = menuOwner;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        eo menuItemWrapper = this.owner;
        return this.listener.onMenuItemActionCollapse(menuItemWrapper.a(menuItem));
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        eo menuItemWrapper = this.owner;
        return this.listener.onMenuItemActionExpand(menuItemWrapper.a(menuItem));
    }
}
