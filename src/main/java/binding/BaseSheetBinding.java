package binding;

import w1.a_2;

/**
 * Common base with no members of its own; subclasses still implement getRoot.
 */
public abstract class BaseSheetBinding implements a_2 {}
