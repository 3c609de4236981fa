package app.config.build;

/**
 * Build switches of the app; this is the debug build, so logging is on.
 */
public class AppBuildConfig {
    public static final boolean DEBUG = true;
}
