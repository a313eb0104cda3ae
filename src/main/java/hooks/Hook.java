package hooks;

/** Marks an object that is hooked into a library's start-up. */
public interface Hook {
}
