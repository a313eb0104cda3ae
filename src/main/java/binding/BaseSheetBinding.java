/*
 * Empty abstract ViewBinding base; any concrete subclass has to provide getRoot() itself.
 */
package binding;

import androidx.viewbinding.ViewBinding;

public abstract class BaseSheetBinding implements ViewBinding {}
