/*
 * Immutable event holding one flag, hide. Equal flags give equal events.
 */
package app.event;

import unnamed.LayoutInflaterUtils;

public final class ChangeBottomNavVisibility {
    public final boolean hide;

    public ChangeBottomNavVisibility(boolean hide) {
        this.hide = hide;
    }

    @Override
    public String toString() {
        return LayoutInflaterUtils.appendAndClose(new StringBuilder("ChangeBottomNavVisibility(hide="), this.hide, ')');
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChangeBottomNavVisibility)) return false;
        ChangeBottomNavVisibility hide = (ChangeBottomNavVisibility) obj;
        if (this.hide != hide.hide) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0. This agrees with equals, which compares only hide.
        return (hide ? 1 : 0);
    }
}
