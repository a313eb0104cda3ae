package engine;

/** The engine a WorkHandle drives. */
public final class Engine {
}
