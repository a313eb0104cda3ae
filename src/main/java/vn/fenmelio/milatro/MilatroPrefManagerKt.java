package vn.fenmelio.milatro;

public final class MilatroPrefManagerKt {
    /**
     * Must match the file name opened in MilatroPrefManager, or the two refer to different
     * stores.
     */
    public static final String MILATRO_SHARED_PREFERENCES_NAME = "connectycube_messenger";
}
