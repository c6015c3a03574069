package net.renraria.sahifenoor;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
