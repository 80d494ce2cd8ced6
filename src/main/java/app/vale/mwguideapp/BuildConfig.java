package app.vale.mwguideapp;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
