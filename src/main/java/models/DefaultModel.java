package models;

/** The model made when no other is asked for. */
public final class DefaultModel {
}
